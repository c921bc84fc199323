package com.xx.servicecar.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps itself for getInstance and the open activities, so that log-out and the
 * second back press can close them all.
 */
public class SCApplication extends Application {
    private static SCApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static SCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        // Finished activities are dropped here, so the list only grows with open screens.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

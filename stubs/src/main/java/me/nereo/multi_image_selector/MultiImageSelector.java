// Stand-in for the multi-image-selector library, which no registry here serves.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/** Builds the request for MultiImageSelectorActivity, which answers with "select_result". */
public class MultiImageSelector {
    private boolean showCamera;
    private int count;
    private ArrayList<String> origin;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** The picker always lets several images be chosen, up to count. */
    public MultiImageSelector multi() {
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(MultiImageSelectorActivity.EXTRA_COUNT, count)
                .putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_ORIGIN, origin), requestCode);
    }
}

package com.xx.servicecar.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * The one loading dialog of the app: show puts it over the given screen with a message, dismiss
 * takes it away from whatever screen it is on.
 */
public class LoadDialog {
    private static Dialog dialog;

    public static void show(Context context, String msg) {
        dismiss(context);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new Dialog(context);
        TextView text = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(msg);
        dialog.setContentView(text);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss(Context context) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}

// Stand-in for the Umeng social share SDK, which no registry here serves.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * open() lists the display platforms; the chosen one gets the link through Android's share sheet.
 */
public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        platforms = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) names[i] = platforms[i].toString();
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(platforms[which]);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null && platforms.length > 0) {
                            listener.onStart(platforms[0]);
                            listener.onCancel(platforms[0]);
                        }
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (listener != null) listener.onStart(platform);
        // The link goes out through Android's plain-text share sheet rather than straight to the
        // chosen platform.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, web.toText());
        activity.startActivity(Intent.createChooser(send, platform.toString()));
        // The result is reported as soon as the chooser opens, whether or not anything is sent,
        // while the Umeng SDK reports it only after the platform confirms the share.
        if (listener != null) listener.onResult(platform);
    }
}

/*
 * Shows a subclass's layout in a title-less Dialog pinned full width to the bottom of the window.
 * The layout must contain btnCancel and btnSubmit; submit runs onSubmit and then dismiss. show
 * slides the panel in; dismiss slides it out and closes the dialog only when that animation ends,
 * with the dismissing flag ignoring repeat calls until the next show.
 */
package com.xx.optionsview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.xx.optionsview.R;
import com.xx.optionsview.utils.PickerViewAnimateUtil;

/**
 * 底部弹出的选择器: a panel at the bottom of the window with 取消 and 确定; 确定 calls onSubmit,
 * then both slide the panel out.
 */
public abstract class BasePickerView {
    protected final View contentView;
    private final Dialog dialog;
    private boolean dismissing;

    protected BasePickerView(Activity activity, int layoutRes) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(activity).inflate(layoutRes, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // A transparent background and zero decor padding leave only the inflated layout visible,
        // edge to edge.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSubmit runs while the panel is still showing, before the slide-out starts.
                onSubmit();
                dismiss();
            }
        });
    }

    /** Whether back and a touch outside the panel close it. */
    public void setCancelable(boolean cancelable) {
        // Back and outside touches close the Dialog directly, skipping the slide-out in dismiss().
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        // Cleared so a panel shown again can be dismissed again.
        dismissing = false;
        dialog.show();
        contentView.startAnimation(AnimationUtils.loadAnimation(contentView.getContext(),
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        Animation out = AnimationUtils.loadAnimation(contentView.getContext(),
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closes the dialog on a later pass of the message queue rather than inside the
                // animation callback.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(out);
    }

    protected abstract void onSubmit();
}

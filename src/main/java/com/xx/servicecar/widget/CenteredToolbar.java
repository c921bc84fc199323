/*
 * Routes titles to its own single-line white 18 sp TextView, added as a child and centred by its
 * layout gravity. Because setTitle never reaches Toolbar, the built-in title is not shown.
 */
package com.xx.servicecar.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.xx.servicecar.R;

/**
 * A toolbar whose title stands in its middle.
 */
public class CenteredToolbar extends Toolbar {
    private TextView titleView;

    public CenteredToolbar(Context context) {
        this(context, null);
    }

    public CenteredToolbar(Context context, AttributeSet attrs) {
        // Passing the toolbarStyle attribute keeps the theme's toolbar style, as the plain Toolbar
        // constructor does.
        this(context, attrs, R.attr.toolbarStyle);
    }

    public CenteredToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setTextSize(18);
        titleView.setTextColor(0xFFFFFFFF);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Also called by the constructor of the super class, before titleView exists.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        // Reads from titleView, which exists once construction is done.
        return titleView.getText();
    }

    @Override
    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }
}

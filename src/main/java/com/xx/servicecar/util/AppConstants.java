package com.xx.servicecar.util;

import android.Manifest;

import com.xx.servicecar.R;

public class AppConstants {
    /**
     * The refresh spinner's colours.
     */
    public static final int[] colors = {R.color.style_color, R.color.c_ff1a13, R.color.c_999999};

    /**
     * Asked for before a picture is taken or picked.
     */
    public static final String[] FORCE_REQUIRE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}

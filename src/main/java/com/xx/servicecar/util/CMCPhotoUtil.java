package com.xx.servicecar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks picked photos before upload.
 */
public class CMCPhotoUtil {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static File getImageFile(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    /**
     * Decodes the photo at path, sampled down by a power of two until its longer side is at most
     * MAX_SIDE.
     */
    public static Bitmap CompresPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes bm to file as JPEG, replacing what the file held.
     */
    public static void SaveBitmapFile(Bitmap bm, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

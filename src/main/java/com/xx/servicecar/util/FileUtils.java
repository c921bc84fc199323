/*
 * Converts image paths into compressed PNG files. Each path is compressed to a Bitmap by
 * CMCPhotoUtil and saved to a file named with a temp prefix in the directory that getImageFile
 * resolves.
 */
package com.xx.servicecar.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileUtils {

    //将图片路径转换为File文件
    public static List<File> filesPathToFiles(List<String> pathes, Context mContext) {

        List<File> files = null;
        if (pathes != null) {
            List<String> localPath = new ArrayList<>();
            for (int i = 0; i < pathes.size(); i++) {
                // Paths starting with "http" are skipped, so only local images are converted; with
                // none left, null is returned rather than an empty list.
                if (!pathes.get(i).startsWith("http")) {
                    localPath.add(pathes.get(i));
                }
            }
            if (localPath.size() != 0) {
                files = new ArrayList<>(localPath.size());
                for (int i = 0; i < localPath.size(); i++) {
                    // Names run temp0.png, temp1.png and so on by position, so a later call
                    // overwrites the files of an earlier one.
                    File file = CMCPhotoUtil.getImageFile(mContext, "temp" + i + ".png");
                    Bitmap bm = CMCPhotoUtil.CompresPhoto(localPath.get(i));
                    CMCPhotoUtil.SaveBitmapFile(bm, file);
                    files.add(file);
                }
            }
        }
        return files;
    }

    public static File filesPathToFiles1(String path, Context context) {
        File file = null;
        if (!BaseUtil.isEmpty(path)) {
            // The name uses today's yyyy-MM-dd date, so calls on the same day write to the same
            // file.
            file = CMCPhotoUtil.getImageFile(context, "temp" + BaseUtil.getDate(new Date()) + ".png");
            Bitmap bm = CMCPhotoUtil.CompresPhoto(path);
            CMCPhotoUtil.SaveBitmapFile(bm, file);
        }
        return file;
    }
}

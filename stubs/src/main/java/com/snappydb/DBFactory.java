// Stand-in for SnappyDB, whose native store does not run here.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    /** Opens (creating if needed) the store kept in files/snappydb/NAME of the app. */
    public static DB open(Context context, String dbName) throws SnappydbException {
        File dir = new File(new File(context.getFilesDir(), "snappydb"), dbName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("cannot create " + dir, null);
        }
        return new DB(dir);
    }
}

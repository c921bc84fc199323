// Stand-in for SnappyDB, whose native store does not run here.
package com.snappydb;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * One file per key in the store's directory, holding the value as JSON, so any bean (Serializable
 * or not) is kept across opens and closes. A missing key throws, as reading one must.
 */
public class DB {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Gson gson = new Gson();
    private final File dir;

    DB(File dir) {
        this.dir = dir;
    }

    public void put(String key, String value) throws SnappydbException {
        write(key, value);
    }

    public void put(String key, boolean value) throws SnappydbException {
        write(key, value);
    }

    public void put(String key, Object value) throws SnappydbException {
        write(key, value);
    }

    public String get(String key) throws SnappydbException {
        return read(key, String.class);
    }

    public boolean getBoolean(String key) throws SnappydbException {
        return read(key, Boolean.class);
    }

    public <T> T get(String key, Class<T> className) throws SnappydbException {
        return read(key, className);
    }

    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        return read(key, className);
    }

    public boolean exists(String key) throws SnappydbException {
        return new File(dir, key).isFile();
    }

    /** Every read and write opens and closes its own file, so nothing stays open. */
    public void close() throws SnappydbException {
    }

    private void write(String key, Object value) throws SnappydbException {
        try (OutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(gson.toJson(value).getBytes(UTF8));
        } catch (IOException e) {
            throw new SnappydbException("cannot write " + key, e);
        }
    }

    private <T> T read(String key, Class<T> type) throws SnappydbException {
        File file = new File(dir, key);
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        } catch (IOException e) {
            throw new SnappydbException("no value for " + key, e);
        }
        return gson.fromJson(new String(bytes, UTF8), type);
    }
}

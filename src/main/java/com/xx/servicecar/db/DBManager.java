/*
 * Caches a handful of app values in one SnappyDB store: the user model, a first-launch flag, the
 * located address and city, a chosen address, the search history, and two boolean flags. Callers
 * get the single instance through getInstance and then call save/get pairs that each use a fixed
 * string key. Every method follows the same order: openDB with the stored context, one put or
 * read, then closeDB. SnappyDB errors are printed and swallowed, so callers only see the fallback
 * value or nothing.
 */
package com.xx.servicecar.db;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;
import com.xx.servicecar.model.SearchHistoruBean;
import com.xx.servicecar.model.UserInfoBean;

import xx.com.sidebar.model.CommentBean;

/**
 * 数据库缓存工具
 */

public class DBManager {
    /**
     * Set only inside the first successful getInstance call and read by every later openDB, so
     * each method depends on getInstance having run first.
     */
    private static Context context;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile DBManager instance;
    public static final String DB_NAME = "servicecar_db";
    /**
     * Shared handle that each openDB call reassigns and each closeDB call closes; no method keeps
     * it open between calls.
     */
    private static DB snappydb;

    private DBManager() {

    }

    /**
     * Only the context passed on the very first call is stored; later calls return the existing
     * instance and ignore their argument.
     */
    public static DBManager getInstance(Context con) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    context = con;
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    /**
     * 打开数据库
     */
    private static DB openDB(Context con) {
        // A null context returns null, and each caller's null check then skips the read or write.
        if (con == null)
            return null;
        try {
            // Every call reopens the same named store, so data written by one method is visible to
            // all the others.
            snappydb = DBFactory.open(con, DB_NAME);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return snappydb;
    }

    /**
     * 关闭数据库
     */
    private static void closeDB() {
        try {
            if (snappydb != null)
                snappydb.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储用户数据
     *
     * @param userInfoBean 用户model
     */
    public void saveUserData(UserInfoBean userInfoBean) {
        // Writes the bean under the key "user_data", replacing any earlier value; a failed put is
        // only printed, so the caller cannot tell that the save failed.
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                snappydb.put("user_data", userInfoBean);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
    }

    /**
     * 获取用户数据
     */
    public UserInfoBean loadUserData() {
        UserInfoBean userInfoBean = null;
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                // Checking exists first makes a never-saved user come back as null from the local
                // variable instead of taking the exception path.
                if (snappydb.exists("user_data")) {
                    userInfoBean = snappydb.get("user_data", UserInfoBean.class);
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
        return userInfoBean;
    }

    /**
     * 保存是否是第一次进入APP
     *
     * @param isFirst false 不是第一次进app
     */
    public void saveIsFirst(boolean isFirst) {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                snappydb.put("isFirst", isFirst);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
    }


    /**
     * 获取是否是第一次进入APP
     *
     * @return false 不是第一次进APP；true  第一次进app
     */
    public boolean getIsFirst() {
        // Defaults to true, so on a store that has never had saveIsFirst called, for example after
        // a fresh install, the app reads this as a first entry.
        boolean isfirst = true;
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                if (snappydb.exists("isFirst")) {
                    isfirst = snappydb.getBoolean("isFirst");
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
        return isfirst;
    }

    /**
     * 保存地址信息
     *
     * @param address 地址信息
     */
    public void saveLocationAddress(String address) {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                snappydb.put("address", address);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
    }

    /**
     * 获取地址信息
     */
    public String getLocationAddress() {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                // Empty string is the result both when the key "address" was never saved and when
                // the store cannot be opened.
                String address = "";
                if (snappydb.exists("address")) {
                    address = snappydb.get("address");
                }
                return address;
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
        return "";
    }

    /**
     * 保存城市地址信息
     *
     * @param address 地址信息
     */
    public void saveLocationCityAddress(String address) {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                snappydb.put("addressCity", address);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
    }

    /**
     * 获取城市地址信息
     */
    public String getLocationCityAddress() {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                String address = "";
                // Same exists-then-get pattern as getLocationAddress, but under the separate key
                // "addressCity", so the two addresses are stored independently.
                if (snappydb.exists("addressCity")) {
                    address = snappydb.get("addressCity");
                }
                return address;
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
        return "";
    }


    /**
     * 保存选择地址信息
     *
     * @param address 地址信息
     */
    public void saveSelectAddress(CommentBean address) {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                snappydb.put("selectaddress", address);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
    }

    /**
     * 获取选择地址信息
     */
    public CommentBean getSelectAddress() {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                // Returns null when nothing was ever selected, matching the fallback at the end of
                // the method.
                return snappydb.exists("selectaddress") ? snappydb.get("selectaddress", CommentBean.class) : null;
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
        return null;
    }


    /**
     * 保存搜索历史记录
     *
     * @param histroysBean 历史记录
     */
    public void saveSearchHistory(SearchHistoruBean histroysBean) {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                snappydb.put("history", histroysBean);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
    }

    /**
     * 取出搜索历史记录
     *
     * @return SearchHistoruBean
     */
    public SearchHistoruBean loadSearchHistory() {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                // No exists check comes first; if getObject throws, the exception is printed and
                // control falls through to the final return of null.
                return snappydb.getObject("history", SearchHistoruBean.class);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
        return null;
    }

    /**
     * 保存是否清空车型选择，
     *
     * @param flag true:清空
     */
    public void isClearBrandId(boolean flag) {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                // A true value here is read back by getisClearBrandId under the same key.
                snappydb.put("isClearBrandId", flag);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
    }

    /**
     * Defaults to true when isClearBrandId has never been called.
     */
    public boolean getisClearBrandId() {
        boolean isClear = true;
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                if (snappydb.exists("isClearBrandId")) {
                    isClear = snappydb.getBoolean("isClearBrandId");
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
        return isClear;
    }

    /**
     * 保存是否刷新
     *
     * @param refresh true:刷新
     */
    public void isRefresh(boolean refresh) {
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                snappydb.put("isRefresh", refresh);
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
    }

    /**
     * Reads the flag written by isRefresh and defaults to true when it was never set, so a refresh
     * happens unless false was stored.
     */
    public boolean getRefresh() {
        boolean isFefresh = true;
        snappydb = openDB(context);
        if (snappydb != null) {
            try {
                if (snappydb.exists("isRefresh")) {
                    isFefresh = snappydb.getBoolean("isRefresh");
                }
            } catch (SnappydbException e) {
                e.printStackTrace();
            }
        }
        closeDB();
        return isFefresh;
    }
}

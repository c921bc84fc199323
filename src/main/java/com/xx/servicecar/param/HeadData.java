/*
 * Returns a new HashMap for callers to extend, holding the saved user's token only when DBManager
 * finds a user whose token is non-empty; otherwise the map is empty.
 */
package com.xx.servicecar.param;

import android.content.Context;

import com.xx.servicecar.db.DBManager;
import com.xx.servicecar.model.UserInfoBean;
import com.xx.servicecar.util.BaseUtil;

import java.util.HashMap;
import java.util.Map;

public class HeadData {
    public static Map<String, Object> getData(Context context) {
        Map<String, Object> data = new HashMap<>();
        UserInfoBean userInfoBean = DBManager.getInstance(context).loadUserData();
        if (userInfoBean != null && !BaseUtil.isEmpty(userInfoBean.token)) {
            data.put("token", userInfoBean.token);
        }
        return data;
    }
}

/*
 * Keeps small app settings in SPUtils: the last coordinates, a key string, the chosen area codes
 * and the logged-in user as JSON. Every value is written as a String and read back with an
 * empty-string default, then converted, so each getter pairs with the saver that uses the same key
 * and group. getAddress and getUser return null when nothing usable has been saved.
 */
package com.prireno.mxn.tool;

import android.content.Context;
import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.utils.SPUtils;
import com.google.gson.Gson;
import com.prireno.mxn.bean.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地内存保存数据辅助类
 */

public class SPHelper {
    /**
     * Group names passed as the last argument of every SPUtils call; KEY and USER also serve as
     * the entry key inside their own group.
     */
    private static final String ADDRESS = "address";
    private static final String USER = "user";
    private static final String KEY = "key";
    private static final String AREA = "area";

    /**
     * Both numbers are stored as text, e.g. 34.75 becomes "34.75", and getAddress parses them
     * back.
     */
    public static void saveAddress(Context context, double latitude, double longitude) {
        SPUtils.put(context, "latitude", String.valueOf(latitude), ADDRESS);
        SPUtils.put(context, "longitude", String.valueOf(longitude), ADDRESS);
    }

    public static void saveKey(Context context, String key) {
        SPUtils.put(context, KEY, key, KEY);
    }

    /**
     * A null argument skips its key so the stored value stays; saveArea(ctx, "A", null, null,
     * null) changes only the name.
     */
    public static void saveArea(Context context, String name, String code, String cityCode, String provinceCode) {
        if (name != null) {
            SPUtils.put(context, "name", name, AREA);
        }
        if (code != null) {
            SPUtils.put(context, "code", code, AREA);
        }
        if (cityCode != null) {
            SPUtils.put(context, "cityCode", cityCode, AREA);
        }
        if (provinceCode != null) {
            SPUtils.put(context, "provinceCode", provinceCode, AREA);
        }
    }

    /**
     * The map always has all four keys; a value never saved comes back as an empty string, not
     * null.
     */
    public static Map<String, String> getArea(Context context) {
        String name = (String) SPUtils.get(context, "name", "", AREA);
        String code = (String) SPUtils.get(context, "code", "", AREA);
        String cityCode = (String) SPUtils.get(context, "cityCode", "", AREA);
        String provinceCode = (String) SPUtils.get(context, "provinceCode", "", AREA);
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("code", code);
        map.put("cityCode", cityCode);
        map.put("provinceCode", provinceCode);
        return map;
    }

    /**
     * Returns {latitude, longitude} only when both stored strings are non-empty, otherwise null.
     */
    public static double[] getAddress(Context context) {
        String latitude = (String) SPUtils.get(context, "latitude", "", ADDRESS);
        String longitude = (String) SPUtils.get(context, "longitude", "", ADDRESS);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            return new double[]{Double.parseDouble(latitude), Double.parseDouble(longitude)};
        } else {
            return null;
        }
    }

    /**
     * The user is stored as one Gson JSON string; a null user leaves the stored one unchanged.
     */
    public static void savaUser(Context context, UserBean userBean) {
        if (userBean != null) {
            SPUtils.put(context, USER, new Gson().toJson(userBean), USER);
        }
    }

    /**
     * An empty or missing entry yields null; otherwise the JSON written by savaUser is turned back
     * into a UserBean.
     */
    public static UserBean getUser(Context mContext) {
        String user = (String) SPUtils.get(mContext, USER, "", USER);
        if (!TextUtils.isEmpty(user)) {
            return OperationJson.unboxJsonObjectTemp(user, UserBean.class);
        } else {
            return null;
        }
    }

    public static String getKey(Context mContext) {
        return (String) SPUtils.get(mContext, KEY, "", KEY);
    }

    /**
     * Removes only the user entry of the USER group.
     */
    public static void deleteUser(Context mContext) {
        SPUtils.remove(mContext, USER, USER);
    }

    /**
     * Passes only the USER group, the one savaUser, getUser and deleteUser use; ADDRESS, KEY and
     * AREA are not named here.
     */
    public static void clear(Context mContext) {
        SPUtils.clear(mContext, USER);
    }
}

package com.raldaren.emilibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具, 每个值存在名为 spName 的文件里.
 */
public class SPUtils {

    /**
     * 保存数据; the value's type (String, Integer, Boolean, Float, Long) picks how it is stored, any
     * other object is stored as its toString().
     */
    public static void put(Context context, String key, Object value, String spName) {
        SharedPreferences.Editor editor = getSp(context, spName).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // commit() writes synchronously, so the value is on disk before this returns.
        editor.commit();
    }

    /**
     * 读取数据; the type of defaultObject decides which getter reads the key, so the result can be
     * cast to that type. A null default reads a String.
     */
    public static Object get(Context context, String key, Object defaultObject, String spName) {
        SharedPreferences sp = getSp(context, spName);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    /** 移除某个key值对应的值 */
    public static void remove(Context context, String key, String spName) {
        getSp(context, spName).edit().remove(key).commit();
    }

    /** 清除文件里的所有数据 */
    public static void clear(Context context, String spName) {
        getSp(context, spName).edit().clear().commit();
    }

    private static SharedPreferences getSp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}

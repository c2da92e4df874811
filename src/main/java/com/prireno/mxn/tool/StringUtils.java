package com.prireno.mxn.tool;

/**
 * 字符串工具
 */
public class StringUtils {

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

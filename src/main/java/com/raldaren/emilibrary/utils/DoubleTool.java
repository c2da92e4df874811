package com.raldaren.emilibrary.utils;

/**
 * 数值转换工具
 */
public class DoubleTool {

    /**
     * 字符串转 double; null, empty or unparsable text gives 0.
     */
    public static double strToDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

package com.prireno.mxn.tool;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /** A mainland mobile number: 11 digits, "1" then 3 to 9, then nine more digits. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}

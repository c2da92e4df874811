package com.prireno.mxn.utils;

import java.util.Locale;

/**
 * Short forms of counts for the video screens.
 */
public class NumUtils {

    /** Below 10000 the number itself; from 10000 on, tens of thousands with one decimal: 12345 gives "1.2w". */
    public static String numberFilter(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.US, "%.1fw", Math.floor(number / 1000.0) / 10.0);
    }
}

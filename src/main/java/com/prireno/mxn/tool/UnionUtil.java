/*
 * Maps a status digit string to a drawable resource id: statusForTips picks a bg_union_color
 * background and statusForCircle an ic_dian_color dot, with the same digit choosing both.
 */
package com.prireno.mxn.tool;

import com.prireno.mxn.R;

/**
 * @package com.prireno.mxn.tool
 */

public class UnionUtil {
    /**
     * "0" to "9" give bg_union_color0 to bg_union_color9, e.g. "3" gives bg_union_color3. Any
     * other string, such as "10" or "", returns 0, which is not a resource id, and a null string
     * throws NullPointerException, as any switch on a String does.
     */
    public static int statusForTips(String s) {
        int resId = 0;
        switch (s) {
            case "0":
                resId = R.drawable.bg_union_color0;
                break;
            case "1":
                resId = R.drawable.bg_union_color1;
                break;
            case "2":
                resId = R.drawable.bg_union_color2;
                break;
            case "3":
                resId = R.drawable.bg_union_color3;
                break;
            case "4":
                resId = R.drawable.bg_union_color4;
                break;
            case "5":
                resId = R.drawable.bg_union_color5;
                break;
            case "6":
                resId = R.drawable.bg_union_color6;
                break;
            case "7":
                resId = R.drawable.bg_union_color7;
                break;
            case "8":
                resId = R.drawable.bg_union_color8;
                break;
            case "9":
                resId = R.drawable.bg_union_color9;
                break;
        }
        return resId;
    }

    /**
     * Same digits as statusForTips, mapped to ic_dian_color0 through ic_dian_color9; other strings
     * return 0, and null throws NullPointerException from the switch.
     */
    public static int statusForCircle(String s) {
        int resId = 0;
        switch (s) {
            case "0":
                resId = R.drawable.ic_dian_color0;
                break;
            case "1":
                resId = R.drawable.ic_dian_color1;
                break;
            case "2":
                resId = R.drawable.ic_dian_color2;
                break;
            case "3":
                resId = R.drawable.ic_dian_color3;
                break;
            case "4":
                resId = R.drawable.ic_dian_color4;
                break;
            case "5":
                resId = R.drawable.ic_dian_color5;
                break;
            case "6":
                resId = R.drawable.ic_dian_color6;
                break;
            case "7":
                resId = R.drawable.ic_dian_color7;
                break;
            case "8":
                resId = R.drawable.ic_dian_color8;
                break;
            case "9":
                resId = R.drawable.ic_dian_color9;
                break;
        }
        return resId;
    }
}

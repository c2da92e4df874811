/*
 * Holds one size of a spec: id, title, retail price and usable count as strings, plus an int
 * number.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;

public class SpecificationDataSpecInfo implements Serializable {
    public int number;
    public String sizeId;
    public String sizeTitle;
    public String retailPrice;
    public String usableNumber;

    /**
     * number comes last and is unquoted because it is an int. Null strings print quoted, for
     * example a null sizeId gives sizeId='null'.
     */
    @Override
    public String toString() {
        return "SpecificationDataSpecInfo{" +
                "sizeId='" + sizeId + '\'' +
                ", sizeTitle='" + sizeTitle + '\'' +
                ", retailPrice='" + retailPrice + '\'' +
                ", usableNumber='" + usableNumber + '\'' +
                ", number=" + number +
                '}';
    }
}

/*
 * Pairs a nullable Float cost price with an int size id.
 */
package com.prireno.mxn.bean.union;

public class UnionSizeInfo {

    public Float costPrice;
    public int sizeId;

    public UnionSizeInfo(){
    }
}

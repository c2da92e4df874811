/*
 * Holds the four receipt strings, name, mobile, address and area, for an order.
 */
package com.prireno.mxn.bean.mall;

import java.io.Serializable;

public class OrderAddressBean implements Serializable {
    public String receiptName;
    public String receiptMobile;
    public String receiptAddress;
    public String receiptArea;

}

/*
 * Holds one order as read from a page of orders: its number and id, numeric state with display
 * name, source, time, buyer image, receiver details, three prices and the ordered items in
 * sizeList. There are no setters or constructor, so every value comes from parsing the reply, and
 * the getters only hand the stored values out.
 */
package com.prireno.mxn.bean.order;

import java.util.List;

/**
 * An order in the merchant's and purchase order lists. orderId is a number; state 0 is unpaid.
 * Prices are strings.
 */
public class OldOrderDataModelEntity {
    private int orderId;
    private String orderNo;
    /**
     * The code kept in state is separate from the display text in stateName, and both arrive from
     * the server as given.
     */
    private int state;
    private String stateName;
    private String sourceName;
    private String createdTime;
    private String memberHeadImg;
    private String receiveName;
    private String receiveTel;
    private String receiveAddress;
    /**
     * totalPrice, paidPrice and unpaidPrice are kept as text, so any sum or comparison needs a
     * parse first, and a null or non-numeric string fails that parse.
     */
    private String totalPrice;
    private String paidPrice;
    private String unpaidPrice;
    /**
     * When the reply has no sizeList, Gson leaves this null, so check it before iterating.
     */
    private List<OrderGoodsInfo> sizeList;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getPaidPrice() {
        return paidPrice;
    }

    public String getUnpaidPrice() {
        return unpaidPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it show in this order.
     */
    public List<OrderGoodsInfo> getSizeList() {
        return sizeList;
    }

    /**
     * One ordered product size.
     */
    public static class OrderGoodsInfo {
        private String productTitle;
        private String sizeName;
        private String src;
        private String price;
        /**
         * number is text like the prices, so it must be parsed before counting.
         */
        private String number;
        /**
         * sumPrice is taken as sent; it is not computed here from price and number.
         */
        private String sumPrice;

        public String getProductTitle() {
            return productTitle;
        }

        public String getSizeName() {
            return sizeName;
        }

        public String getSrc() {
            return src;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public String getSumPrice() {
            return sumPrice;
        }
    }
}

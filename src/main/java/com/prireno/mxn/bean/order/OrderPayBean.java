package com.prireno.mxn.bean.order;

/**
 * The reply to placing, paying or cancelling an order (many order and payment interfaces, Gson):
 * the order's id, the payment log's id, and the WeChat pay request fields in wx.
 */
public class OrderPayBean {
    private String orderId;
    private String logId;
    private WxBean wx;

    public String getOrderId() {
        return orderId;
    }

    public String getLogId() {
        return logId;
    }

    public WxBean getWx() {
        return wx;
    }

    /**
     * The signed WeChat app-pay request; timestamp is seconds since 1970.
     */
    public static class WxBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private long timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

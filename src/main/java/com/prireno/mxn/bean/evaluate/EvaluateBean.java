/*
 * Serializable evaluation record carrying an order id, three rating strings, a bbsId, a remark and
 * attached images, each image given as bigShow, show and url strings.
 */
package com.prireno.mxn.bean.evaluate;

import java.io.Serializable;
import java.util.List;

public class EvaluateBean implements Serializable {

    /** 订单id*/
    public String orderId;

    /** 商品描述相符*/
    public String qualityCase;

    /** 物流服务和速度*/
    public String sendCase;

    /** 服务态度*/
    public String attitudeCase;

    public String bbsId;
    public String remark;

    /** 图片*/
    public List<EvaluateImg> imgs;

    public static class EvaluateImg implements Serializable {
        public String bigShow;
        public String show;
        public String url;
    }
    /**
     * Primitive boolean, so it is false unless set.
     */
    public boolean isUnknown;

}

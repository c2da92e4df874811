/*
 * Creates or updates a package and reports the outcome. inboxJson copies twenty positional
 * arguments into named keys for OperationJson.inboxWithToken, and unboxJson returns
 * OperationJson.isReturnSuccess for the reply.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：保存套餐接口
 */
public class MealSaveInterface extends WebInterfaceBase<Integer> {

    public MealSaveInterface() {
        this.mUrlC = "/api/unionproduct/bagSave";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Every key is always put, so objects must have at least twenty elements, indexes 0 to 19.
        // A null objects[0] still adds bagId, with a null value, since HashMap keeps null values.
        Map<String, Object> map = new HashMap<>();
        /*套餐id新增不传*/
        map.put("bagId", objects[0]);
        /*联盟id*/
        map.put("unionId", objects[1]);
        /*活动id*/
        map.put("activityId", objects[2]);
        /*商家id*/
        map.put("merchantId", objects[3]);
        /*标题*/
        map.put("title", objects[4]);
        /*标题图片*/
        map.put("titleImg", objects[5]);
        /*零售价*/
        map.put("retailPrice", objects[6]);
        /*佣金*/
        map.put("commissionPrice", objects[7]);
        /*优惠*/
        map.put("sharePrice", objects[8]);
        /*是否限量：0否 1是*/
        map.put("isLimit", objects[9]);
        /*限量数*/
        map.put("limitNumber", objects[10]);
        /*是否限时：0否 1是*/
        map.put("isLimitTime", objects[11]);
        /*限时时间*/
        map.put("limitTime", objects[12]);
        /*备注*/
        map.put("remark", objects[13]);
        /*营销开始时间*/
        map.put("startTime", objects[14]);
        /*营销结束时间*/
        map.put("endTime", objects[15]);
        /*	现金卡详情*/
        map.put("content", objects[16]);
        /*	现金卡门店使用信息*/
        map.put("sizeInfo", objects[17]);
        /*	是否限制用户购买：0否 1是*/
        map.put("isLimitBuy", objects[18]);
        /*	限制购买数量*/
        map.put("limitBuyNumber", objects[19]);
        // Paired fields are sent together whatever the flag, such as isLimit with limitNumber and
        // isLimitTime with limitTime. For example, isLimit=0 still sends limitNumber as given.
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}

/*
 * Saves a merchant's coordinates and address for an activity. inboxJson maps five positional
 * arguments to keys for OperationJson.inboxWithToken, and unboxJson returns
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：商家位置及地址
 */
public class UnionActivityLocationInterface extends WebInterfaceBase<Integer> {

    public UnionActivityLocationInterface() {
        this.mUrlC = "/api/union/merchantLocationSave";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // Longitude comes before latitude: objects[1] is longitude and objects[2] is latitude.
        // Swapping them moves the stored point, and activityId must be last at objects[4].
        Map<String, Object> map = new HashMap<>();
        /*商家id*/
        map.put("merchantId", objects[0]);
        /*经度*/
        map.put("longitude", objects[1]);
        /*纬度*/
        map.put("latitude", objects[2]);
        /*地址*/
        map.put("address", objects[3]);
        /*活动id*/
        map.put("activityId", objects[4]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String s) {
        return OperationJson.isReturnSuccess(s);
    }
}

/*
 * Pages through a union's activities for a merchant. inboxJson maps unionId, page and merchantId
 * from three positional arguments for OperationJson.inboxWithToken, and unboxJson parses the reply
 * data into a UnionActivityBean with Gson.
 */
package com.prireno.mxn.webinterface.union;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.union.UnionActivityBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：活动列表
 */
public class UnionActivityListInterface extends WebInterfaceBase<UnionActivityBean> {

    public UnionActivityListInterface() {
        this.mUrlC = "/api/union/activityList";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // The page sits between the two ids, at objects[1], whereas the detail request puts
        // activityId there.
        Map<String, Object> map = new HashMap<>();
        /*联盟id*/
        map.put("unionId", objects[0]);
        /*	分页*/
        map.put("page", objects[1]);
        /*商家Id*/
        map.put("merchantId", objects[2]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UnionActivityBean unboxJson(String s) {
        Gson gson = new Gson();
        return gson.fromJson(this.getJsonData(s), UnionActivityBean.class);
    }
}

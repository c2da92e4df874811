/*
 * Fetches the delivery address for an exchange order: the constructor sets the endpoint path,
 * inboxJson sends lightUserId and userId, in that order, from the arguments, and unboxJson parses
 * what getJsonData returns into an OrderAddressBean with Gson.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.mall.OrderAddressBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: <商品中心兑换的收货地址接口><br>
 */

public class OrderAddressInterface extends WebInterfaceBase<OrderAddressBean> {

    public OrderAddressInterface() {
        mUrlC = "/api/gift/getOrderAddress";
    }

    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("lightUserId",args[0]);
        map.put("userId",args[1]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    /**
     * OrderAddressBean is shared with OrdercartOrderAddressInterface, so a change to that bean
     * affects how both replies are parsed.
     */
    @Override
    public OrderAddressBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll), OrderAddressBean.class);
    }
}

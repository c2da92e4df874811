/*
 * Fetches the delivery address used at cart checkout: the constructor sets the endpoint path,
 * inboxJson sends only userId from the first argument, and unboxJson parses what getJsonData
 * returns into the same OrderAddressBean used by OrderAddressInterface.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.mall.OrderAddressBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 结算支付  购物车接口
 *
 */

public class OrdercartOrderAddressInterface extends WebInterfaceBase<OrderAddressBean> {

    public OrdercartOrderAddressInterface() {
        mUrlC = "/api/ordercart/getOrderAddress";
    }

    /**
     * An empty argument array throws ArrayIndexOutOfBoundsException; anything past args[0] is
     * ignored.
     */
    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("userId",args[0]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public OrderAddressBean unboxJson(String jsonAll) {
        return new Gson().fromJson(getJsonData(jsonAll), OrderAddressBean.class);
    }

}

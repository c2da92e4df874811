/*
 * Reports an advert click: the constructor sets the endpoint path, and inboxJson sends merchantId,
 * userId, advertId and imgId, taken in that order from the arguments, through
 * OperationJson.inboxWithToken.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
*广告点击事件
*
* */
public class AdvertClickInterface extends WebInterfaceBase<Integer> {

    public AdvertClickInterface() {
        mUrlC = "/api/systemadvert/advertClick";
    }

    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("merchantId",args[0]);
        map.put("userId",args[1]);
        map.put("advertId",args[2]);
        map.put("imgId",args[3]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonAll) {
        // The reply body is not read; every response maps to 1, so callers get nothing from the
        // reply content.
        return 1;
    }

}

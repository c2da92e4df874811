/*
 * Records a share: the constructor sets the endpoint path, and inboxJson sends merchantId, userId,
 * type, newsId and videoId, taken in that order from the first five arguments, through
 * OperationJson.inboxWithToken.
 */
package com.prireno.mxn.webinterface.home;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/*
*转发数量添加
*
* */
public class ShareNumberInterface extends WebInterfaceBase<Integer> {

    public ShareNumberInterface() {
        mUrlC = "/api/staff/shareNumber";
    }

    @Override
    public String inboxJson(Object[] args) {
        //创建inbox对象
        Map<String,Object> map = new HashMap<>();
        //添加需要的参数
        map.put("merchantId",args[0]);
        map.put("userId",args[1]);
        map.put("type",args[2]);
        map.put("newsId",args[3]);
        map.put("videoId",args[4]);
        //返回结果
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonAll) {
        // The reply is never parsed; any response yields 1.
        return 1;
    }

}

/*
 * Sends one action on a group-buy order, chosen by a type code, and returns the Integer that
 * OperationJson.isReturnSuccess derives from the reply. The endpoint path is set in mUrlC, and
 * inboxJson maps three positional arguments.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团活动核销/拒绝/同意
 */

public class JointOrderCheckInterface extends WebInterfaceBase<Integer> {

    public JointOrderCheckInterface() {
        mUrlC = "/api/tooljoint/jointOrderCheck";
    }

    @Override
    public String inboxJson(Object[] obj) {
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("orderId",obj[0]);//	订单id
        // The type is not checked here. A code outside those the server accepts still goes out,
        // and only the reply can show the failure.
        mapInPro.put("type",obj[1]);//	任务类型：1核销，2（拒绝）退款 ，3同意退款',
        mapInPro.put("merchantId",obj[2]);

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public Integer unboxJson(String json) {

        // No response data is parsed, only the outcome that isReturnSuccess reports.
        return OperationJson.isReturnSuccess(json);

    }
}

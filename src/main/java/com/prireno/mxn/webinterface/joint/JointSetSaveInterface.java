/*
 * Saves one merchant's settings for a group-buy activity from a 16-slot positional array and
 * returns the Integer from OperationJson.isReturnSuccess. The constructor sets mUrlC. inboxJson
 * copies each slot into the request map under a fixed key.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 *拼团设置
 */
public class JointSetSaveInterface extends WebInterfaceBase<Integer> {

    public JointSetSaveInterface() {
        mUrlC = "/api/tooljoint/jointSetSave";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // obj must have at least 16 elements (indexes 0 to 15). Unlike JointSaveInterface, there
        // are no edit flags here, and originalPrice comes last at index 15 instead of index 8.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("jointId",obj[0]);//	团活动id
        mapInPro.put("merchantId",obj[1]);//	商家id
        // jointMerchantId is a separate value from jointId at index 0, so both ids must be
        // supplied.
        mapInPro.put("jointMerchantId",obj[2]);//	拼团设置id
        mapInPro.put("title",obj[3]);//	参团标题
        mapInPro.put("titleImg",obj[4]);//	参团图片
        mapInPro.put("retailPrice",obj[5]);//	参团价格
        mapInPro.put("endTime",obj[6]);//	参团结束时间
        mapInPro.put("remark",obj[7]);//	参团备注
        mapInPro.put("content",obj[8]);//	参团详情
        mapInPro.put("isShare",obj[9]);//	未成团分享
        mapInPro.put("sharePrice",obj[10]);//	未成团价格
        // storeIds is passed as whatever object the caller gives; this class does no joining or
        // converting into a list.
        mapInPro.put("storeIds",obj[11]);//	适用门店
        // isLimitBuy at 12 and limitBuyNumber at 13 are both always sent; nothing here checks one
        // against the other.
        mapInPro.put("isLimitBuy",obj[12]);//	是否限制购买拼团人数
        mapInPro.put("limitBuyNumber",obj[13]);//	限购数量
        mapInPro.put("isContact",obj[14]);//	是否开启客服
        mapInPro.put("originalPrice",obj[15]);//	划线价格

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public Integer unboxJson(String json) {

        return OperationJson.isReturnSuccess(json);

    }
}

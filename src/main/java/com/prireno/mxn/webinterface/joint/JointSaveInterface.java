/*
 * Saves a group-buy activity, new or edited, from a 25-slot positional array and returns the
 * Integer from OperationJson.isReturnSuccess. The constructor sets the path in mUrlC. inboxJson
 * copies each slot into the request map under a fixed key, and unboxJson checks only whether the
 * call succeeded.
 */
package com.prireno.mxn.webinterface.joint;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 *拼团活动编辑/新增
 */

public class JointSaveInterface extends WebInterfaceBase<Integer> {

    public JointSaveInterface() {
        mUrlC = "/api/tooljoint/jointSave";
    }

    @Override
    public String inboxJson(Object[] obj) {
        // obj must have at least 25 elements (indexes 0 to 24), and every slot is read, so all of
        // them must be present even when unused. Five fields are each followed at the next index
        // by an is…Edit flag: title 2/3, titleImg 4/5, retailPrice 6/7, remark 12/13 and content
        // 14/15. endTime at 10 has its flag at 11, while originalPrice at 8 and startTime at 9
        // have none.
        Map<String,Object> mapInPro= new HashMap<>();
        mapInPro.put("jointId",obj[0]);//	拼团id
        mapInPro.put("merchantId",obj[1]);//	当前商户id
        mapInPro.put("title",obj[2]);//	    拼团标题
        mapInPro.put("isTitleEdit",obj[3]);//	拼团标题是否改动
        mapInPro.put("titleImg",obj[4]);//	   拼团配图
        mapInPro.put("isTitleImgEdit",obj[5]);// 配图是否改动
        mapInPro.put("retailPrice",obj[6]);//	拼团价格
        mapInPro.put("isRetailPriceEdit",obj[7]);// 拼团价格是否改动
        mapInPro.put("originalPrice",obj[8]);// 	原来的价格
        mapInPro.put("startTime",obj[9]);//	拼团开始时间
        mapInPro.put("endTime",obj[10]);//	拼团结束时间
        mapInPro.put("isEndTimeEdit",obj[11]);//	拼团结束时间是否改动
        mapInPro.put("remark",obj[12]);//	拼团备注
        mapInPro.put("isRemarkEdit",obj[13]);//	拼团备注是否改动
        mapInPro.put("content",obj[14]);//	拼团详情
        mapInPro.put("isContentEdit",obj[15]);//	拼团详情是否改动
        // Indexes 16 to 19 hold the invite fields, which have no edit flags, so they are always
        // sent as given.
        mapInPro.put("inviteTitle",obj[16]);//   邀请标题
        mapInPro.put("inviteRemark",obj[17]);//	邀请文字摘要
        mapInPro.put("invitePrice",obj[18]);//	邀请活动价格
        mapInPro.put("inviteCheck",obj[19]);//	邀请活动是否开启
        // The limit values at 21 and 23 are sent whatever their flags at 20 and 22 say; no check
        // ties them together here.
        mapInPro.put("isLimit",obj[20]);//	是否限制活动参与人数上限
        mapInPro.put("limitNumber",obj[21]);//	活动参与人数上限
        mapInPro.put("isMerchantLimit",obj[22]);//	是否限制商户参与人数上限
        mapInPro.put("limitMerchantNumber",obj[23]);//	商户参与人数上限
        // The last slot, index 24, goes out under isInvitePrice, separately from the invite price
        // itself at index 18.
        mapInPro.put("isInvitePrice",obj[24]);

        return OperationJson.inboxWithToken(mapInPro);
    }

    @Override
    public Integer unboxJson(String json) {

        return OperationJson.isReturnSuccess(json);

    }
}

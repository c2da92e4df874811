/*
 * Fetches the lottery log of one live session for a merchant, and turns the list part of the reply
 * into RewardHistoryMember objects.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.RewardHistoryMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

    //获取某直播所有的中奖记录
public class RewardHistoryInterface extends WebInterfaceBase<List<RewardHistoryMember>> {

    public RewardHistoryInterface() {
        mUrlC = "/api/liveaide/lotteryLog";
    }

    /*
  liveId 直播id
 */
    @Override
    public String inboxJson(Object[] values) {
        // values[0] is the live id and values[1] the merchant id; no user id is sent, unlike in
        // RewardInterface.
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", values[0]);
        map.put("merchantId", values[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public List<RewardHistoryMember> unboxJson(String jsonString) {
        // Uses getJsonList with unboxJsonObjectListTemp, whereas RewardInterface uses
        // unboxJsonObjectList on the same kind of list.
        return OperationJson.unboxJsonObjectListTemp(getJsonList(jsonString), RewardHistoryMember.class);
    }
}

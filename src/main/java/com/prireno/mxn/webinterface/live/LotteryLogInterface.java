/*
 * Builds the request for the lottery log endpoint from a live id and a merchant id. It turns the
 * reply into a list of RewardHistoryMember objects.
 */
package com.prireno.mxn.webinterface.live;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.RewardHistoryMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取中奖记录
 */
public class LotteryLogInterface extends WebInterfaceBase<List<RewardHistoryMember>> {

    public LotteryLogInterface() {
        mUrlC = "/api/liveaide/lotteryLog";
    }

    /**
     * data[0] is liveId and data[1] is merchantId; an array with fewer than two elements throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();
        inboxMap.put("liveId", data[0]);
        inboxMap.put("merchantId", data[1]);
        return OperationJson.inboxWithToken(inboxMap);
    }


    /**
     * Converts the list that getJsonList pulls from the reply into RewardHistoryMember items
     * through OperationJson.
     */
    @Override
    public List<RewardHistoryMember> unboxJson(String jsonStr) {
        return OperationJson.unboxJsonObjectListTemp(getJsonList(jsonStr), RewardHistoryMember.class);
    }


}

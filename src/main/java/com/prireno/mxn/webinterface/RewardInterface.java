/*
 * Starts a lottery draw for a live session, and returns the winners parsed from the list part of
 * the reply as RewardMember objects.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.RewardMember;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//开奖
public class RewardInterface extends WebInterfaceBase<List<RewardMember>> {

    public RewardInterface() {
        mUrlC = "/api/liveaide/lottery";
    }

    /*
  liveId 直播id
 */
    @Override
    public String inboxJson(Object[] values) {
        // Here values[0] is the user id and values[1] the live id, whereas RewardHistoryInterface
        // expects the live id at index 0.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("liveId", values[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public List<RewardMember> unboxJson(String jsonString) {
        // The list text comes from the inherited getJsonList, not from getJsonData.
        return OperationJson.unboxJsonObjectList(getJsonList(jsonString), RewardMember.class);
    }
}

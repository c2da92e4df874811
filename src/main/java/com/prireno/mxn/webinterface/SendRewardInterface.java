/*
 * Sends prizes to several members of a live session with a remark, ignores the reply, and returns
 * 1.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

//发放奖品
public class SendRewardInterface extends WebInterfaceBase<Integer> {

    public SendRewardInterface() {
        mUrlC = "/api/liveaide/send";
    }

    /*
 {
 "userId":6, //主播用户id
 "liveId" :1, //直播id
 "memberIds":"1,2,3" //会员id多个用逗号分割
 "remark":"赶紧来领劵" //发送备注
 "memberId":0
 }
      */
    @Override
    public String inboxJson(Object[] values) {
        // Only four entries are read; values[2] must already be a comma-joined id string such as
        // "1,2,3".
        Map<String, Object> map = new HashMap<>();
        map.put("userId", values[0]);
        map.put("liveId", values[1]);
        map.put("memberIds", values[2]);
        map.put("remark", values[3]);
        // memberId is always sent as 0 and takes nothing from values.
        map.put("memberId", 0);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        return 1;
    }
}

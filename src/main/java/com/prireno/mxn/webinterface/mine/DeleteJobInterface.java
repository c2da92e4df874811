/*
 * Deletes a work group by sending the user id and job id, and returns the Integer from
 * isReturnSuccess.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除工作组
 *
 */
public class DeleteJobInterface extends WebInterfaceBase<Integer> {

    public DeleteJobInterface() {
        mUrlC = "/api/staff/jobDel";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // objects[0] goes out as userId and objects[1] as jobId; fewer than two entries throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("jobId", objects[1]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}

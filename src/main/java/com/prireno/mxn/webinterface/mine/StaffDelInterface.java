/*
 * Deletes a staff member identified by userId, merchantId and staffId, returning the Integer from
 * isReturnSuccess.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除员工
 *
 */
public class StaffDelInterface extends WebInterfaceBase<Integer> {

    public StaffDelInterface() {
        mUrlC = "/api/staff/staffDel";
    }

    @Override
    public String inboxJson(Object[] objects) {
        // objects[0] userId, objects[1] merchantId, objects[2] staffId; fewer than three entries
        // throws ArrayIndexOutOfBoundsException.
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("merchantId", objects[1]);
        body.put("staffId", objects[2]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public Integer unboxJson(String result) {
        return OperationJson.isReturnSuccess(result);
    }
}

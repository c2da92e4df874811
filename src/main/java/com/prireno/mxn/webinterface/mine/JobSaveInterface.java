/*
 * Saves a work group: the request carries userId and content, plus jobId when it is non-zero, and
 * the data part of the reply is read as an Integer.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存工作组
 *
 */
public class JobSaveInterface extends WebInterfaceBase<Integer>{

    public JobSaveInterface() {
        mUrlC = "/api/staff/jobSave";
    }

    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("content", objects[1]);
        // jobId 为 0 时不传
        if (Integer.parseInt(objects[2].toString()) != 0) {
            // Reached only when objects[2].toString() parses to a non-zero int: 12 or "12" adds
            // jobId, while 0 skips it; in the test above, null throws NullPointerException and
            // non-numeric text throws NumberFormatException.
            body.put("jobId", objects[2]);
        }

        return OperationJson.inboxWithToken(body);
    }

    @Override
    public Integer unboxJson(String result) {
        // Unlike the other save calls here, the reply is read from its data part as an Integer
        // rather than through isReturnSuccess.
        return OperationJson.unboxJsonObject(getJsonData(result),Integer.class);
    }
}

/*
 * Fetches staff details for one user id and parses the data part of the reply into a StaffInfo
 * with Gson.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.my.StaffInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工详细
 *
 */
public class StaffInfoInterface extends WebInterfaceBase<StaffInfo>{

    public StaffInfoInterface() {
        mUrlC = "/api/staff/staffInfo";
    }

    @Override
    public String inboxJson(Object[] objects) {
        Map<String, Object> body = new HashMap<>();
        // Only objects[0] is sent, as userId; no merchantId or staffId is included.
        body.put("userId",objects[0]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public StaffInfo unboxJson(String result) {
        Gson gson = new Gson();
        // A new Gson per call keeps no state between requests; fields are mapped by JSON name.
        return gson.fromJson(getJsonData(result), StaffInfo.class);
    }
}

/*
 * Requests one page of work groups for a user and parses the data part of the reply into a
 * WorkBeanPageInfo.
 */
package com.prireno.mxn.webinterface.mine;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.my.WorkBeanPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 工作组列表
 *
 */
public class JobListListInterface extends WebInterfaceBase<WorkBeanPageInfo>{

    public JobListListInterface() {
        mUrlC = "/api/staff/jobList";
    }


    @Override
    public String inboxJson(Object[] objects) {
        // objects[0] is sent as userId and objects[1] as page; no merchantId is sent.
        Map<String, Object> body = new HashMap<>();
        body.put("userId",objects[0]);
        body.put("page",objects[1]);
        return OperationJson.inboxWithToken(body);
    }

    @Override
    public WorkBeanPageInfo unboxJson(String result) {
        Gson gson = new Gson();
        // Gson maps the data onto WorkBeanPageInfo by field name; a new Gson is built for each
        // reply.
        return gson.fromJson(getJsonData(result), WorkBeanPageInfo.class);
    }
}

/*
 * Requests one page of staff applications for a merchant's activity, building the body from
 * positional arguments and parsing the reply's data with Gson into a BusinessApplyStaffBean.
 */
package com.prireno.mxn.webinterface.business;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.business.BusinessApplyStaffBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 拉取申请列表
 */
public class BusinessApplyStaffListInterface extends WebInterfaceBase<BusinessApplyStaffBean> {
    public BusinessApplyStaffListInterface(){
        mUrlC="/api/activity/applyStaffList";
    }
    @Override
    public String inboxJson(Object[] inObj) {
        Map<String,Object> fsMap = new HashMap<>();
        // Here the page number comes third, after merchant id and activity id, while the activity
        // list requests take page first; swapping them sends each value under the wrong key.
        fsMap.put("merchantId",inObj[0]);
        fsMap.put("activityId",inObj[1]);
        fsMap.put("page",inObj[2]);
        return OperationJson.inboxWithToken(fsMap);
    }

    @Override
    public BusinessApplyStaffBean unboxJson(String jsonString) {
        return new Gson().fromJson(getJsonData(jsonString),BusinessApplyStaffBean.class);
    }
}

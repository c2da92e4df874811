/*
 * Sends six positional arguments, unchanged, as a merchant-list query to
 * "/api/merchant/merchantList" and parses the reply into a ManufactorListBean. The fields, their
 * order and the parsing match ManufactorListInterface exactly; only the path differs.
 */
package com.prireno.mxn.webinterface.manufactor;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.manufactor.ManufactorListBean;

import java.util.HashMap;
import java.util.Map;

public class ManufactorList2Interface extends WebInterfaceBase<ManufactorListBean> {
    public ManufactorList2Interface() {
        mUrlC = "/api/merchant/merchantList";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Callers must pass at least six elements in this order: page, orderBy, labelId, txt,
        // type, sum. Fewer throws ArrayIndexOutOfBoundsException, and extra elements are ignored.
        map.put("page", args[0]);
        map.put("orderBy", args[1]);
        map.put("labelId", args[2]);
        map.put("txt", args[3]);
        map.put("type", args[4]);
        map.put("sum", args[5]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ManufactorListBean unboxJson(String str) {
        return new Gson().fromJson(getJsonData(str), ManufactorListBean.class);
    }
}

/*
 * Builds the same payload as ManufactorList2Interface but sends it to
 * "/api/merchant/merchantRank". inboxJson maps six positional arguments to named fields, and
 * unboxJson hands the data part chosen by getJsonData to Gson to build a ManufactorListBean.
 */
package com.prireno.mxn.webinterface.manufactor;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.manufactor.ManufactorListBean;

import java.util.HashMap;
import java.util.Map;

public class ManufactorListInterface extends WebInterfaceBase<ManufactorListBean> {
    public ManufactorListInterface() {
        mUrlC = "/api/merchant/merchantRank";
    }

    @Override
    public String inboxJson(Object[] args) {
        Map<String, Object> map = new HashMap<>();
        // Values are stored as given, including nulls, which HashMap accepts. A caller that swaps
        // two arguments therefore swaps the field values instead of failing.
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

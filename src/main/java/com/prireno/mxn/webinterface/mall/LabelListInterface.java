/*
 * Requests the gift label list from labelList with only a lightUserId. Gson parses the data part
 * of the reply into MallLabel.
 */
package com.prireno.mxn.webinterface.mall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.mall.MallLabel;

import java.util.HashMap;
import java.util.Map;

public class LabelListInterface extends WebInterfaceBase<MallLabel> {

    public LabelListInterface() {
        mUrlC = "/api/gift/labelList";
    }

    /**
     * Reads data[0] only, so the array must have at least one element.
     */
    @Override
    public String inboxJson(Object[] data) {
        Map<String, Object> inboxMap = new HashMap<>();
        inboxMap.put("lightUserId", data[0]);
        return OperationJson.inboxWithToken(inboxMap);
    }

    @Override
    public MallLabel unboxJson(String jsonStr) {
        return new Gson().fromJson(getJsonData(jsonStr), MallLabel.class);
    }

}

/*
 * Builds the request for "/api/merchant/label" and parses its reply into a ManufactorBean. The
 * optional first argument is the only request field, and the reply is read from the data part that
 * getJsonData picks out.
 */
package com.prireno.mxn.webinterface.manufactor;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.manufactor.ManufactorBean;

import java.util.HashMap;
import java.util.Map;

public class ManufactorLabelInterface extends WebInterfaceBase<ManufactorBean> {
    public ManufactorLabelInterface() {
        mUrlC = "/api/merchant/label";
    }

    @Override
    public String inboxJson(Object[] args) {
        // With an empty args array the map stays empty, so inboxWithToken gets no fields. A null
        // array throws NullPointerException at args.length.
        Map<String, Object> map = new HashMap<>();
        // args[0], when given, is sent unchanged as "type"; ManufactorFragment asks with no type.
        if (args.length > 0) {
            map.put("type", args[0]);
        }
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ManufactorBean unboxJson(String str) {
        return new Gson().fromJson(getJsonData(str), ManufactorBean.class);
    }
}

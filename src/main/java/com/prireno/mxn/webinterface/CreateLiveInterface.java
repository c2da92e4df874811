/*
 * Hands a live-setup object from the first argument to OperationJson.inboxBeanWithToken for the
 * liveSave path. It maps the reply's data part onto a LiveData with OperationJson.unboxJsonObject.
 */
package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.live.response.LiveData;

/**
 * 开启直播
 */

public class CreateLiveInterface extends WebInterfaceBase<LiveData> {


    public CreateLiveInterface() {
        mUrlC = "/api/liveset/liveSave";
    }

    @Override
    public String inboxJson(Object... parms) {

        // The object is handed over unchanged, and any further arguments are ignored.
        return OperationJson.inboxBeanWithToken(parms[0]);
    }

    @Override
    public LiveData unboxJson(String result) {
       return OperationJson.unboxJsonObject(getJsonData(result),LiveData.class);
    }
}

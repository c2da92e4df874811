/*
 * Requests "/api/mallset/mallPostersDownload" with only a mallId and parses the part of the reply
 * chosen by getJsonData into a ShareDetail from the circle bean package with Gson.
 */
package com.prireno.mxn.webinterface.videomall;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.circle.ShareDetail;

import java.util.HashMap;
import java.util.Map;

/**
 *商城海报下载
 */
public class ShopmallPostersDownloadInterface extends WebInterfaceBase<ShareDetail> {
    public ShopmallPostersDownloadInterface() {
        mUrlC = "/api/mallset/mallPostersDownload";
    }

    /**
     * Only obj[0] is read, and unlike the other mall requests no userId key is put into the map.
     */
    @Override
    public String inboxJson(Object[] obj) {
        Map<String, Object> map = new HashMap<>();
        map.put("mallId", obj[0]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public ShareDetail unboxJson(String dataJson) {
        Gson gson = new Gson();
        return gson.fromJson(getJsonData(dataJson), ShareDetail.class);
    }
}

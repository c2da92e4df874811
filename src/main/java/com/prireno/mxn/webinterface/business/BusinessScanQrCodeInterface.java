/*
 * Posts one code text to the scanQrCode path and parses the reply's data with Gson into a
 * ScanQrCodeEntity. The request carries a single field.
 */
package com.prireno.mxn.webinterface.business;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.google.gson.Gson;
import com.prireno.mxn.bean.business.ScanQrCodeEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描二维码
 */
public class BusinessScanQrCodeInterface extends WebInterfaceBase<ScanQrCodeEntity> {
    public BusinessScanQrCodeInterface(){
        mUrlC="/api/activity/scanQrCode";
    }
    @Override
    public String inboxJson(Object[] inObj) {
        // Only inObj[0] is read, as codeTxt; further entries are ignored, and an empty array
        // throws ArrayIndexOutOfBoundsException.
        Map<String,Object> fsMap =  new HashMap<>();
        fsMap.put("codeTxt",inObj[0]);
        return OperationJson.inboxWithToken(fsMap);
    }

    @Override
    public ScanQrCodeEntity unboxJson(String jsonString) {
        return new Gson().fromJson(getJsonData(jsonString),ScanQrCodeEntity.class);
    }
}

/*
 * Posts an advertAdd request for a live item. inboxJson sends liveId and an oss value, and
 * unboxJson converts the reply's data into an UploadImgDataEntity as the upload classes do, but
 * with request fields.
 */
package com.prireno.mxn.webinterface;

import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UploadImgDataEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 上传图片后的接口
 */

public class LiveFileUploadWebInterface extends WebInterfaceBase<UploadImgDataEntity> {

    public LiveFileUploadWebInterface() {
        this.mUrlC = "/api/liveaide/advertAdd";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", arg[0]);
        map.put("oss", arg[1]);
        return OperationJson.inboxWithToken(map);
    }

    @Override
    public UploadImgDataEntity unboxJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return OperationJson.unboxJsonObject(getJsonData(json), UploadImgDataEntity.class);
    }
}

/*
 * Uploads to the same video path as FilesVideoUploadWebInterface, but also sends a uId supplied by
 * the caller. inboxJson wraps that id for OperationJson.inboxWithToken, and unboxJson turns the
 * reply's data into an UploadImgDataEntity.
 */
package com.prireno.mxn.webinterface;

import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UploadImgDataEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 视频上传接口，带用户ID
 */

public class FilesVideoUploadWeChatWebInterface extends WebInterfaceBase<UploadImgDataEntity> {

    public FilesVideoUploadWeChatWebInterface() {
        this.mUrlC = "/uploadapi/video";
    }

    @Override
    public String inboxJson(Object[] arg) {
        Map<String, Object> map = new HashMap<>();
        map.put("uId", arg[0]);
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

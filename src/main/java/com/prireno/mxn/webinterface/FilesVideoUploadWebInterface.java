/*
 * Uploads to the video path without any request fields of its own. inboxJson returns null, and the
 * reply's data becomes an UploadImgDataEntity.
 */
package com.prireno.mxn.webinterface;

import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UploadImgDataEntity;

/**
 * 上传接口
 */

public class FilesVideoUploadWebInterface  extends WebInterfaceBase<UploadImgDataEntity> {
    public FilesVideoUploadWebInterface() {
        this.mUrlC = "/uploadapi/video";
    }

    @Override
    public UploadImgDataEntity unboxJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return OperationJson.unboxJsonObject(getJsonData(json), UploadImgDataEntity.class);
    }

    @Override
    public String inboxJson(Object[] objects) {
        return null;
    }
}

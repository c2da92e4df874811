/*
 * Handles the image upload endpoint. No request body is built here, and the data part of the
 * server reply is converted into an UploadImgDataEntity.
 */
package com.prireno.mxn.webinterface;

import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UploadImgDataEntity;

/**
 * 图片上传接口
 */

public class FileUploadWebInterface extends WebInterfaceBase<UploadImgDataEntity> {

    public FileUploadWebInterface() {
        this.mUrlC = "/uploadapi/img";
    }

    @Override
    public UploadImgDataEntity unboxJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return OperationJson.unboxJsonObject(getJsonData(json), UploadImgDataEntity.class);
    }

    @Override
    public String inboxJson(Object[] arg) {
        return null;
    }


}

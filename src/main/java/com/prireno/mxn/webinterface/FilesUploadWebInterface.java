/*
 * Handles the file upload endpoint with the same shape as the image upload class apart from its
 * path. inboxJson builds no body, and the reply's data becomes an UploadImgDataEntity.
 */
package com.prireno.mxn.webinterface;

import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.prireno.mxn.bean.UploadImgDataEntity;

/**
 * 描述: 文件上传接口
 */

public class FilesUploadWebInterface  extends WebInterfaceBase<UploadImgDataEntity> {
    public FilesUploadWebInterface() {
        this.mUrlC = "/uploadapi/file";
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

package com.prireno.mxn.activity.circle

import android.content.Context

import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.webinterface.FileUploadWebInterface

/**
 * Uploads an image picked for the post and adds it to the activity's mOutAttachments, then redraws that list
 * and rechecks which kinds of attachment may still be added.
 */
internal class FetchUploadTask(
    private val activity: EditContentActivity,
    webInterface: FileUploadWebInterface,
    fileMap: Map<String, String>,
    context: Context,
    wI: WebInterfaceBase<UploadImgDataEntity>,
    textMap: Map<String, Any>?,
    files: Map<String, String>
) : FetchUploadBase<UploadImgDataEntity>(context, wI, textMap, files) {
    override fun onComplete(result: UploadImgDataEntity) {
        activity.mOutAttachments.add(result)
        activity.showOut()
        activity.checkStatus()
    }
}

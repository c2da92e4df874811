package com.prireno.mxn.activity.circle

import android.content.Context

import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface

/**
 * Uploads a video picked for the post and adds it to the activity's videoStrList, then redraws that list
 * and rechecks which kinds of attachment may still be added.
 */
internal class FetchVideoUploadTask(
    private val activity: EditContentActivity,
    webInterface: FilesVideoUploadWebInterface,
    fileMap: Map<String, String>,
    context: Context,
    wI: WebInterfaceBase<UploadImgDataEntity>,
    textMap: Map<String, Any>?,
    files: Map<String, String>
) : FetchUploadBase<UploadImgDataEntity>(context, wI, textMap, files) {
    override fun onComplete(result: UploadImgDataEntity) {
        activity.videoStrList.add(result)
        activity.showVideoOut()
        activity.checkStatus()
    }
}

/*
 * Sends the picked video through FetchUploadBase. On success it appends a block of type 3 to the
 * shared mIdAttachments and redraws, where FileUploadTask appends type 2 for images.
 */
package com.prireno.mxn.activity.jointsale

import android.content.Context

import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.freeca.UploadDataEntity
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface

/**
 * Uploads a picked video and adds it as a video block at the end.
 */
internal class VideoUploadTask(
    private val activity: CreateJointSaleActivity,
    webInterface: FilesVideoUploadWebInterface,
    fileMap: Map<String, String>,
    context: Context,
    wI: WebInterfaceBase<UploadImgDataEntity>,
    textMap: Map<String, Any>?,
    files: Map<String, String>
) : FetchUploadBase<UploadImgDataEntity>(context, wI, textMap, files) {
    override fun onComplete(result: UploadImgDataEntity) {
        // The block keeps oss as its stored value and show for display. With two blocks already
        // present, it lands at index 2.
        activity.mIdAttachments.add(UploadDataEntity(3, result.oss, result.show))
        activity.showId()
    }
}

package com.prireno.mxn.activity.union

import android.widget.ImageView

import com.raldaren.emilibrary.async.FetchUploadBase
import com.prireno.mxn.R
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface

/**
 * Uploads the cropped cover image of a union activity: it becomes the activity's videoImg and is
 * shown in iv_image.
 */
internal open class FileUploadTask(
    private val activity: UnionActivitySaveActivity,
    webInterface: FileUploadWebInterface,
    textMap: Map<String, Any>?,
    fileMap: Map<String, String>
) : FetchUploadBase<UploadImgDataEntity>(activity, webInterface, textMap, fileMap) {
    override fun onComplete(result: UploadImgDataEntity) {
        activity.videoImg = result.oss
        GlideTools.loadImg(activity, activity.findViewById<ImageView>(R.id.iv_image), result.show)
    }
}

package com.prireno.mxn.activity.union.meal

import android.content.Context
import android.widget.ImageView

import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.R
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface

/**
 * Uploads a picked image. While the header image is being picked (type 1) it becomes videoImg and
 * is shown in iv_image; otherwise it goes into the detail images before the trailing add slot,
 * and showId then uploads the next picked file.
 */
internal class FileUploadTask(
    private val activity: MealSaveActivity,
    webInterface: FileUploadWebInterface,
    fileMap: Map<String, String>,
    context: Context,
    wI: WebInterfaceBase<UploadImgDataEntity>,
    textMap: Map<String, Any>?,
    files: Map<String, String>
) : FetchUploadBase<UploadImgDataEntity>(context, wI, textMap, files) {
    override fun onComplete(result: UploadImgDataEntity) {
        if (activity.type == 1) {
            activity.videoImg = result.oss
            GlideTools.loadImg(activity, activity.findViewById<ImageView>(R.id.iv_image), result.show)
        } else {
            activity.mIdAttachments.add(activity.mIdAttachments.size - 1, result)
            activity.showId()
        }
    }
}

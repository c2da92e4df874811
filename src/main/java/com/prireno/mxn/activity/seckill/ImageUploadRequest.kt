package com.prireno.mxn.activity.seckill

import android.content.Context
import android.widget.ImageView

import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.R
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.freeca.UploadDataEntity
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface

/**
 * Uploads a picked image. While the cover is being picked (type 1) it becomes the cover
 * (videoImg); otherwise it is added as an image block at the end.
 */
internal class ImageUploadRequest(
    private val activity: SeckillSaveActivity,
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
            activity.mIdAttachments.add(UploadDataEntity(2, result.oss, result.show))
            activity.showId()
        }
    }
}

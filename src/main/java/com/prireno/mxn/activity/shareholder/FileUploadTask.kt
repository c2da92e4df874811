package com.prireno.mxn.activity.shareholder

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
 * Uploads a picked image to where the activity's type says: the main image (type 1, videoImg),
 * the cover (type 3, videoImg2), or else a new image block at the end of the details.
 */
internal class FileUploadTask(
    private val activity: SettingShareHolderActivity,
    webInterface: FileUploadWebInterface,
    fileMap: Map<String, String>,
    context: Context,
    wI: WebInterfaceBase<UploadImgDataEntity>,
    textMap: Map<String, Any>?,
    files: Map<String, String>
) : FetchUploadBase<UploadImgDataEntity>(context, wI, textMap, files) {
    override fun onComplete(result: UploadImgDataEntity) {
        when (activity.type) {
            1 -> {
                activity.videoImg = result.oss
                GlideTools.loadImg(activity, activity.findViewById<ImageView>(R.id.iv_edit), result.show)
            }
            3 -> {
                activity.videoImg2 = result.oss
                GlideTools.loadImg(activity, activity.findViewById<ImageView>(R.id.iv_edit2), result.show)
            }
            else -> {
                activity.mIdAttachments.add(UploadDataEntity(2, result.oss, result.show))
                activity.showId(true)
            }
        }
    }
}

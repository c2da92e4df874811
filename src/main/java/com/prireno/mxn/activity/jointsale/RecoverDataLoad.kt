/*
 * Sends the sale id and merchant id to the details request, then copies each field of the reply
 * into the create screen's views and the activity's shared state. Text fields go through setValue,
 * times and limits are set as plain text, and each "1" flag checks its switch. The content blocks
 * replace mIdAttachments, and showId redraws them: the same list and redraw that the block
 * listeners and upload tasks use.
 */
package com.prireno.mxn.activity.jointsale

import android.content.Context

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.joint.JointDetailsBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.joint.JointDetailsInterface

import kotlinx.android.synthetic.main.activity_create_joint_sale.*

/**
 * Loads a saved joint sale and fills the create screen with it, so saving again sends the same
 * fields back. The "can edit" switches are set from the sale, and their listeners set the flags
 * the save sends. Either way the loading dialog goes away.
 */
internal class RecoverDataLoad(
    private val activity: CreateJointSaleActivity,
    user: UserBean,
    context: Context,
    webInterface: JointDetailsInterface,
    jointId: String,
    merchantId: Int
) : WebService<JointDetailsBean>(context, webInterface, jointId, merchantId) {
    // The dialog closes before the null check, so a null reply still ends the loading, and the
    // screen keeps whatever it already held.
    override fun onComplete(result: JointDetailsBean?) {
        activity.customDialog?.dismiss()
        if (result == null) {
            return
        }
        activity.tv_activity_title.setValue(result.title)
        // Only the exact string "1" checks a switch. "0", any other value, or null leaves it
        // unchecked.
        activity.switch_activity_name.isChecked = result.isTitleEdit == "1"
        // videoImg keeps the stored image value while the view shows titleImgShow, the same
        // oss/show split that FileUploadTask makes. A missing value becomes an empty string.
        activity.videoImg = result.titleImg ?: ""
        GlideTools.loadImg(activity, activity.iv_edit, result.titleImgShow)
        activity.switch_activity_img.isChecked = result.isTitleImgEdit == "1"
        activity.tv_activity_price.setValue(result.retailPrice)
        activity.switch_activity_price.isChecked = result.isRetailPriceEdit == "1"
        activity.tv_activity_scribing_price.setValue(result.originalPrice)
        activity.item_start_time.text = result.startTime
        activity.item_end_time.text = result.endTime
        activity.switch_activity_end_time.isChecked = result.isEndTimeEdit == "1"
        activity.et_activity_remark.setValue(result.remark)
        activity.switch_activity_remark.isChecked = result.isRemarkEdit == "1"
        // Clearing first makes a second load replace the blocks instead of appending to them, and
        // null content leaves an empty list. Three saved blocks give a list of exactly three.
        activity.mIdAttachments.clear()
        if (result.content != null) {
            activity.mIdAttachments.addAll(result.content)
        }
        activity.showId()
        activity.switch_activity_detail.isChecked = result.isContentEdit == "1"
        activity.tv_activity_invite_title.setValue(result.inviteTitle)
        activity.et_remark.setValue(result.inviteRemark)
        activity.item_partake_price.text = result.invitePrice
        activity.switch_activity_joint_price.isChecked = result.isInvitePrice == "1"
        activity.switch_activity_merchant_examine.isChecked = result.inviteCheck == "1"
        activity.item_total_limit.text = result.limitNumber
        activity.switch_activity_total_limit.isChecked = result.isLimit == "1"
        activity.item_merchant_limit.text = result.limitMerchantNumber
        activity.switch_activity_merchant_limit.isChecked = result.isMerchantLimit == "1"
    }

    override fun onError(code: Int, message: String?) {
        activity.customDialog?.dismiss()
    }
}

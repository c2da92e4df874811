/*
 * Handles the confirm button of a merchant-removal dialog. It shows the host activity's
 * customDialog and sends activityMerchantId to the merchant delete interface. On success it
 * dismisses the dialog, shows a success toast and reloads the detail through getDatas; on error it
 * only dismisses.
 */
package com.prireno.mxn.activity.union

import android.view.View

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.prireno.mxn.webinterface.union.UnionActivityMerchantDelInterface

internal class DelMerchantClickListener(
    private val activity: UnionActivityDetailActivity,
    private val activityMerchantId: String?
) : OnDialogButtonClickListener {
    override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
        // The busy dialog is shown here because the request runs through
        // getWebDataWithoutProgress, and both callbacks dismiss it.
        activity.customDialog.show()
        object :
            WebService<Int>(
                activity,
                UnionActivityMerchantDelInterface(),
                activityMerchantId!!
            )  {
            override fun onComplete(result: Int?) {
                activity.customDialog.dismiss()
                ToastUtils.showMsg(activity, "操作成功")
                activity.getDatas()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                activity.customDialog.dismiss()
            }
        }.getWebDataWithoutProgress()
        // Returning false leaves the dialog library to close the confirmation as usual.
        return false
    }
}

/*
 * Handles the confirm button of a product-removal dialog by sending the logged-in user's
 * merchantId and the productId to the shop delete interface, then reloading the host activity's
 * data through getDatas on success.
 */
package com.prireno.mxn.activity.union

import android.view.View

import com.raldaren.emilibrary.async.WebService
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.prireno.mxn.Session
import com.prireno.mxn.webinterface.union.shop.UnionShopVideoMallDelInterface

internal class DelProductClickListener(
    private val activity: UnionActivityDetailActivity,
    private val productId: String?
) : OnDialogButtonClickListener {
    override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
        // The user comes from Session and must be present, because user!! throws before any
        // request is made if it is null.
        val user = Session.getInstance().getUser(activity)
        object :
            WebService<Int>(
                activity,
                UnionShopVideoMallDelInterface(),
                user!!.merchantId,
                productId
            )  {
            override fun onComplete(result: Int?) {
                activity.getDatas()
            }

            // Errors are ignored, with no refresh and no message.
            override fun onError(returnCode: Int, errorMsg: String) {
            }
        }.getWebData()
        // Returning false lets the confirmation close normally.
        return false
    }
}

/*
 * Click handler for auditing a promotion row. It reads the host activity and the activity detail
 * through the PromoInfoAdapter and shows a notice when the detail's state is 2. Otherwise it asks
 * for a yes/no confirmation before calling productPromo with the row's promoId.
 */
package com.prireno.mxn.activity.union

import android.view.View
import android.widget.LinearLayout

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.bean.union.UnionActivityDetailBean

internal class PromoAuditClickListener(
    private val adapter: PromoInfoAdapter,
    private val promoInfo: UnionActivityDetailBean.PromoInfoDTO?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.result != null && adapter.result.state == 2) {
            MessageDialog.show(
                adapter.activity,
                "提示",
                "此活动已结束",
                "我知道了"
            )
        } else {
            // The OK listener is attached to the dialog returned by show, so only the yes button
            // triggers the audit.
            val dialog: MessageDialog = MessageDialog.show(
                adapter.activity,
                "温馨提示",
                "你确定要审核此商品吗",
                "是",
                "否"
            )
                .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                    override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
                        // When promoInfo is null, the promoId passed on is null too.
                        adapter.activity.productPromo(promoInfo?.promoId)
                        return false
                    }
                })
            // Set after show, this lays the yes and no buttons side by side.
            dialog.buttonOrientation = LinearLayout.HORIZONTAL
        }
    }
}

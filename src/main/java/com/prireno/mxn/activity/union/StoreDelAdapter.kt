/*
 * Confirms store deletion for the activity detail screen. DelStoreAdapter calls onDel with a row
 * position, and the dialog's yes button asks the screen to remove the store at that index in
 * result's storeData.
 */
package com.prireno.mxn.activity.union

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.adapter.store.DelStoreAdapter
import com.prireno.mxn.bean.my.Store
import com.prireno.mxn.bean.union.UnionActivityDetailBean

/**
 * 带删除的适配器
 */
class StoreDelAdapter(
    private var activity: UnionActivityDetailActivity,
    private var result: UnionActivityDetailBean?,
    data: MutableList<Store>?,
    context: Context
) : DelStoreAdapter(data, context) {

    override fun onDel(position: Int) {
        val dialog = MessageDialog.show(
            activity,
            "温馨提示",
            "你确定要删除此门店吗",
            "是",
            "否"
        )
            .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                    // The store is looked up in result.storeData, not in the adapter's own list,
                    // so both lists must keep the same order. A null storeData throws here.
                    activity.removeStore(result?.storeData!![position].storeId)
                    // Returning false lets the dialog close after the tap.
                    return false
                }
            })
        // Set on the dialog already shown so that its two buttons sit side by side.
        dialog.buttonOrientation = LinearLayout.HORIZONTAL
    }
}

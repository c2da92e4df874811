/*
 * Shows one row per merchant in a multi-merchant activity, with a delete control and a collapsible
 * block of statistics text. The expanded state lives in each item's isDown field. A tap flips that
 * field and calls notifyItemChanged, and convert then reads it again to pick the arrow, the label
 * and the visibility. Delete taps go back to the screen's delMerchant unless the activity's state
 * is 2.
 */
package com.prireno.mxn.activity.union

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.bean.union.UnionActivityDetailBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 多商家数据统计
 */
class MerchantAdapter(
    private var activity: UnionActivityDetailActivity,
    private var result: UnionActivityDetailBean?,
    context: Context,
    layoutId: Int,
    datas: MutableList<UnionActivityDetailBean.ActivityMerchantInfoDTO>?
) : CommonAdapter<UnionActivityDetailBean.ActivityMerchantInfoDTO>(context, layoutId, datas) {
    override fun convert(
        holder: ViewHolder?,
        t: UnionActivityDetailBean.ActivityMerchantInfoDTO?,
        position: Int
    ) {
        holder?.setText(R.id.tv_goods_name, t?.activityMerchantTitle)
        // merchantState 3 hides the delete control and attaches no listener to it.
        if (result?.merchantState == 3) {
            holder?.getView<LinearLayout>(R.id.ll_iv_edit)?.visibility = View.GONE
        } else {
            holder?.getView<LinearLayout>(R.id.ll_iv_edit)?.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    if (result?.state == 2) {
                        MessageDialog.show(
                            activity,
                            "提示",
                            "此活动已结束",
                            "我知道了"
                        )
                    } else {
                        activity.delMerchant(t?.activityMerchantId)
                    }
                }
            })
        }
        holder?.getView<TextView>(R.id.tv_store_content)
            ?.setText(t?.totalData?.replace("nbsp", "\u3000"))
        // Only "0" counts as collapsed. "1", null or any other value shows the text expanded.
        if (t?.isDown == "0") {
            holder?.getView<ImageView>(R.id.iv_up_down)?.setImageResource(R.drawable.ic_merchant_down)
            holder?.getView<TextView>(R.id.iv_up_down_text)?.text = "展开"
            holder?.getView<TextView>(R.id.tv_store_content)?.visibility = View.GONE
        } else {
            holder?.getView<ImageView>(R.id.iv_up_down)?.setImageResource(R.drawable.ic_merchant_up)
            holder?.getView<TextView>(R.id.iv_up_down_text)?.text = "收起"
            holder?.getView<TextView>(R.id.tv_store_content)?.visibility = View.VISIBLE
        }
        holder?.getView<LinearLayout>(R.id.ll_iv_up_down)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // "0" becomes "1", and anything else, null included, becomes "0". So a row bound
                // with null starts expanded and collapses on its first tap.
                if (t?.isDown == "0") {
                    t?.isDown = "1"
                } else {
                    t?.isDown = "0"
                }
                // This uses the position captured at bind time, and the rebind runs convert again
                // with the new isDown.
                notifyItemChanged(position)
            }
        })
    }
}

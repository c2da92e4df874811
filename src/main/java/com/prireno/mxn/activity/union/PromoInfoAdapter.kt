/*
 * Binds each promotion item of an activity detail into a row showing its image, title, count and
 * amount, a status tag and an action button driven by isCheck. The audit tap goes to a
 * PromoAuditClickListener built from this adapter and the item. The share tap opens
 * ShareListActivity with the detail screen's activityId and unionId.
 */
package com.prireno.mxn.activity.union

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prireno.mxn.R
import com.prireno.mxn.activity.union.share.ShareListActivity
import com.prireno.mxn.bean.union.UnionActivityDetailBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.tool.UnionUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 营销活动
 */
class PromoInfoAdapter(
    internal val activity: UnionActivityDetailActivity,
    internal val result: UnionActivityDetailBean?,
    context: Context,
    layoutId: Int,
    datas: MutableList<UnionActivityDetailBean.PromoInfoDTO>?
) : CommonAdapter<UnionActivityDetailBean.PromoInfoDTO>(context, layoutId, datas) {
    /**
     * t may be null. Then the texts receive null, the count line reads "数量 null / 总金额 null", and
     * no isCheck branch runs.
     */
    override fun convert(holder: ViewHolder, t: UnionActivityDetailBean.PromoInfoDTO?, position: Int) {
        GlideTools.loadImg(activity, holder.getView<View>(R.id.iv_goods) as ImageView, t?.titleImg)
        holder.setText(R.id.tv_goods_name, t?.title)
        holder.setText(R.id.tv_order_num, "数量 ${t?.orderNumber} / 总金额 ${t?.orderMoney}")
        // The tag background comes from UnionUtil.statusForTips applied to the state string, while
        // the tag text is the separate stateName field.
        holder.getView<TextView>(R.id.tv_tips).setBackgroundResource(UnionUtil.statusForTips(t?.state))
        holder.getView<TextView>(R.id.tv_tips).text = t?.stateName
        // isCheck 0 hides the button, 1 makes it a green audit button, and 2 makes it a gray,
        // disabled share button unless the item's state is "2".
        if (t?.isCheck == 0) {
            holder.getView<TextView>(R.id.tv_edit).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_edit).isEnabled = false
        } else if (t?.isCheck == 1) {
            holder.getView<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_edit).setBackgroundResource(R.drawable.bg_circle_more_green)
            holder.getView<TextView>(R.id.tv_edit).setTextColor(-0xe94668)
            holder.getView<TextView>(R.id.tv_edit).isEnabled = true
            holder.getView<TextView>(R.id.tv_edit).text = "审核"
            // The listener receives the adapter itself. activity and result are internal rather
            // than private, so code in the same module can reach them through it.
            holder.getView<TextView>(R.id.tv_edit).setOnClickListener(
                PromoAuditClickListener(
                    this,
                    t
                )
            )
        } else if (t?.isCheck == 2) {
            holder.getView<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_edit).setBackgroundResource(R.drawable.bg_circle_more_gray)
            holder.getView<TextView>(R.id.tv_edit).setTextColor(-0x333334)
            holder.getView<TextView>(R.id.tv_edit).isEnabled = false
            holder.getView<TextView>(R.id.tv_edit).text = "分享"
            // A match replaces the gray, disabled look set just above with a green, enabled share
            // button.
            if (t?.state == "2") {
                holder.getView<TextView>(R.id.tv_edit).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_edit).setBackgroundResource(R.drawable.bg_circle_more_green)
                holder.getView<TextView>(R.id.tv_edit).setTextColor(-0xe94668)
                holder.getView<TextView>(R.id.tv_edit).isEnabled = true
                holder.getView<TextView>(R.id.tv_edit).text = "分享"
                holder.getView<TextView>(R.id.tv_edit).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(view: View?) {
                        var intent = Intent(activity, ShareListActivity::class.java)
                        // Both extras are read from the detail screen, so every promotion row
                        // opens the same share list.
                        intent.putExtra("activityId", activity!!.activityId)
                        intent.putExtra("unionId", activity!!.unionId)
                        activity!!.startActivity(intent)
                    }
                })
            }
        }
    }
}

/*
 * Binds each card entry of a union activity detail into a list row with a header image, title,
 * quantity and total-amount line, and a state badge. The tv_edit button is then set from the
 * entry's isCheck value: hidden for 0, an audit button for 1, and a share button for 2 that is
 * only enabled and green when the card's own state is "2". Clicks go back to the hosting
 * UnionActivityDetailActivity, either to productCard for auditing or to ShareListActivity with the
 * host's activityId and unionId. The activity-wide result is only read, to block auditing once its
 * state is 2.
 */
package com.prireno.mxn.activity.union

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.activity.union.share.ShareListActivity
import com.prireno.mxn.bean.union.UnionActivityDetailBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.tool.UnionUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * result is the whole activity detail and is shared by every row; its Int state 2 is the value the
 * click handler treats as the activity having ended.
 */
class CardInfoAdapter(
    private val activity: UnionActivityDetailActivity,
    private val result: UnionActivityDetailBean?,
    context: Context?,
    layoutId: Int,
    datas: MutableList<UnionActivityDetailBean.CardInfoDTO?>?
) : CommonAdapter<UnionActivityDetailBean.CardInfoDTO>(context, layoutId, datas) {
     override  fun convert(holder: ViewHolder?, t: UnionActivityDetailBean.CardInfoDTO?, position: Int) {
        GlideTools.loadImg(activity,holder?.getView<ImageView>(R.id.img_header) as ImageView,t?.titleImg)
        holder?.setText(R.id.tv_eject_karaoke,t?.title)
        // An orderNumber of 3 and an orderMoney of 120 give "数量 3 / 总金额 120", so tv_title shows
        // order totals while the title goes to tv_eject_karaoke.
        holder?.setText(R.id.tv_title,"数量 " + t?.orderNumber + " / 总金额 " + t?.orderMoney)
        // The badge background is whatever drawable resource UnionUtil.statusForTips maps the
        // card's state string to, and its text is the supplied stateName.
        holder?.getView<TextView>(R.id.tv_ji)?.setBackgroundResource(
            UnionUtil.statusForTips(
                t?.state
            )
        )
        holder?.getView<TextView>(R.id.tv_ji)?.setText(t?.stateName)
        // Only isCheck values 0, 1 and 2 reconfigure tv_edit.
        if (t != null && t.isCheck == 0) {
            holder.getView<TextView>(R.id.tv_edit).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_edit).isEnabled = false
        } else if (t != null && t.isCheck == 1) {
            holder.getView<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_edit).setBackgroundResource(R.drawable.bg_circle_more_green)
            holder.getView<TextView>(R.id.tv_edit).setTextColor(-0xe94668)
            holder.getView<TextView>(R.id.tv_edit).isEnabled = true
            holder.getView<TextView>(R.id.tv_edit).setText("审核")
            holder.getView<TextView>(R.id.tv_edit).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The ended check runs at click time against the result passed to the adapter,
                    // so an ended activity shows a notice instead of starting the audit.
                    if (result != null && result.state == 2) {
                        MessageDialog.show(
                            activity,
                            "提示",
                            "此活动已结束",
                            "我知道了"
                        )
                    } else {
                        // Hands the card id to the host activity, which performs the audit.
                        activity.productCard(t?.cardId)
                    }
                }
            })
        } else if (t != null && t.isCheck == 2) {
            // A gray, disabled share button is the default for isCheck 2, and the block below
            // overrides it.
            holder.getView<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_edit).setBackgroundResource(R.drawable.bg_circle_more_gray)
            holder.getView<TextView>(R.id.tv_edit).setTextColor(-0x333334)
            holder.getView<TextView>(R.id.tv_edit).isEnabled = false
            holder.getView<TextView>(R.id.tv_edit).setText("分享")
            // The card's state is a String, so it is compared with "2", unlike the Int check on
            // result.state.
            if (t.state == "2") {
                holder.getView<TextView>(R.id.tv_edit).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_edit).setBackgroundResource(R.drawable.bg_circle_more_green)
                holder.getView<TextView>(R.id.tv_edit).setTextColor(-0xe94668)
                holder.getView<TextView>(R.id.tv_edit).isEnabled = true
                holder.getView<TextView>(R.id.tv_edit).setText("分享")
                holder.getView<TextView>(R.id.tv_edit).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(activity, ShareListActivity::class.java)
                        // The share screen receives the host activity's ids, not the card id, so
                        // every shareable card opens the same list.
                        intent.putExtra("activityId", activity.activityId)
                        intent.putExtra("unionId", activity.unionId)
                        activity.startActivity(intent)
                    }
                })
            }
        }
    }
}

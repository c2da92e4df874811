/*
 * Binds each theme-bag item of an activity detail into a recycled row showing its image, title,
 * count and amount, a status tag and an action button driven by the item's isCheck value. The
 * audit tap checks the whole activity's state in result and otherwise passes the bag id to the
 * detail screen's productBag. The share tap opens ShareListActivity with the screen's activityId
 * and unionId.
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
 * 特规主题包
 */
class BagInfoAdapter(
    private var activity: UnionActivityDetailActivity,
    private var result: UnionActivityDetailBean?,
    context: Context, layoutId: Int,
    datas: MutableList<UnionActivityDetailBean.BagInfoDTO>?
) :
    CommonAdapter<UnionActivityDetailBean.BagInfoDTO>(context, layoutId, datas) {
    /**
     * CommonAdapter calls this for every bound row, and t may be null. In that case the safe calls
     * feed null into the texts and no isCheck branch matches.
     */
    override fun convert(holder: ViewHolder, t: UnionActivityDetailBean.BagInfoDTO?, position: Int) {
        GlideTools.loadImg(activity, holder.getView<View>(R.id.iv_goods) as ImageView, t?.titleImg)
        holder.setText(R.id.tv_goods_name, t?.title)
        // Example: orderNumber 3 and orderMoney 120.5 give "数量 3 / 总金额 120.5". A null field prints
        // as the word null.
        holder.setText(R.id.tv_order_num, "数量 ${t?.orderNumber} / 总金额 ${t?.orderMoney}")
        holder.getView<TextView>(R.id.tv_tips).setBackgroundResource(UnionUtil.statusForTips(t?.state))
        holder.getView<TextView>(R.id.tv_tips).text = t?.stateName
        // isCheck 0 hides the button and 1 shows a green audit button. 2 shows a gray, disabled
        // share button, which becomes green and clickable only when the item's own state is "2".
        if (t?.isCheck == 0) {
            holder.getView<TextView>(R.id.tv_edit).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_edit).isEnabled = false
        } else if (t?.isCheck == 1) {
            holder.getView<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_edit).setBackgroundResource(R.drawable.bg_circle_more_green)
            holder.getView<TextView>(R.id.tv_edit).setTextColor(-0xe94668)
            holder.getView<TextView>(R.id.tv_edit).isEnabled = true
            holder.getView<TextView>(R.id.tv_edit).text = "审核"
            holder.getView<TextView>(R.id.tv_edit).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    // Here the activity's state is compared as an Int, while the item's state
                    // below is a String. A value of 2 shows an "activity has ended" notice instead
                    // of calling productBag.
                    if (result?.state == 2) {
                        MessageDialog.show(
                            activity,
                            "提示",
                            "此活动已结束",
                            "我知道了"
                        )
                    } else {
                        activity.productBag(t?.bagId)
                    }
                }
            })
        } else if (t?.isCheck == 2) {
            holder.getView<TextView>(R.id.tv_edit).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_edit).setBackgroundResource(R.drawable.bg_circle_more_gray)
            holder.getView<TextView>(R.id.tv_edit).setTextColor(-0x333334)
            holder.getView<TextView>(R.id.tv_edit).isEnabled = false
            holder.getView<TextView>(R.id.tv_edit).text = "分享"
            // When this matches, it overwrites the gray styling just set above.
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
                        // The ids come from the detail screen, not the bag item, so every bag's
                        // share button opens the same list.
                        intent.putExtra("activityId", activity!!.activityId)
                        intent.putExtra("unionId", activity!!.unionId)
                        activity!!.startActivity(intent)
                    }
                })
            }
        }
    }
}

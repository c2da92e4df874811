/*
 * Binds gift products of a union activity into list rows, with the header image loaded through
 * GlideTools, the title, and every size title stacked one per line in tv_title. The img_more icon
 * is a delete action that passes the row's merchantProductId to the host activity's delProduct.
 * When the shared activity detail reports state 2, an ended-activity notice is shown instead.
 */
package com.prireno.mxn.activity.union

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.bean.union.UnionActivityDetailBean
import com.prireno.mxn.tool.GlideTools
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class GiftProductAdapter(
    private val activity: UnionActivityDetailActivity,
    private val result: UnionActivityDetailBean?,
    context: Context?,
    layoutId: Int,
    datas: MutableList<UnionActivityDetailBean.GiftProductInfoDTO?>?
) : CommonAdapter<UnionActivityDetailBean.GiftProductInfoDTO>(context, layoutId, datas) {
     override  fun convert(holder: ViewHolder?, t: UnionActivityDetailBean.GiftProductInfoDTO?, position: Int) {
        GlideTools.loadImg(activity,holder?.getView<ImageView>(R.id.img_header) as ImageView,t?.titleImg)
        holder?.setText(R.id.tv_eject_karaoke,t?.title)
        // Each size title is followed by a newline, so sizes "S" and "M" give "S\nM\n", and a null
        // or empty sizeInfo leaves the text empty.
        val buffer = StringBuffer()
        t?.sizeInfo?.let {
            for (sizeInfoDTO in it) {
                buffer.append(sizeInfoDTO.sizeTitle + "\n")
            }
        }
        holder?.setText(R.id.tv_title,buffer.toString())
        holder?.getView<ImageView>(R.id.img_more)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // State 2 on the whole activity blocks deletion for every row, and the check runs
                // at click time.
                if (result != null && result.state == 2) {
                    MessageDialog.show(
                        activity,
                        "提示",
                        "此活动已结束",
                        "我知道了"
                    )
                } else {
                    activity.delProduct(t?.merchantProductId)
                }
            }
        })
    }
}

/*
 * Binds promotion products of a union activity into list rows in the same way as the gift list:
 * header image, title, and all size titles joined one per line. The img_more icon deletes the
 * product through the host activity's delProduct using merchantProductId. When the activity detail
 * shared by all rows has state 2, it shows an ended-activity notice instead.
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

class PromoProductAdapter(
    private val activity: UnionActivityDetailActivity,
    private val result: UnionActivityDetailBean?,
    context: Context?,
    layoutId: Int,
    datas: MutableList<UnionActivityDetailBean.PromoProductInofoDTO?>?
) : CommonAdapter<UnionActivityDetailBean.PromoProductInofoDTO>(context, layoutId, datas) {
     override  fun convert(holder: ViewHolder?, t: UnionActivityDetailBean.PromoProductInofoDTO?, position: Int) {
        GlideTools.loadImg(activity,holder?.getView<ImageView>(R.id.img_header) as ImageView,t?.titleImg)
        holder?.setText(R.id.tv_eject_karaoke,t?.title)
        // Each size title gets a trailing newline, so sizes "L" and "XL" give "L\nXL\n", and a
        // missing size list leaves tv_title empty.
        val buffer = StringBuffer()
        t?.sizeInfo?.let {
            for (sizeInfoDTO in it) {
                buffer.append(sizeInfoDTO.sizeTitle + "\n")
            }
        }
        holder?.setText(R.id.tv_title,buffer.toString())
        holder?.getView<ImageView>(R.id.img_more)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // result is the same detail object for every row, so state 2 disables deletion
                // across the whole list.
                if (result != null && result.state == 2) {
                    MessageDialog.show(
                        activity,
                        "提示",
                        "此活动已结束",
                        "我知道了"
                    )
                } else {
                    // Only merchantProductId is passed, and the host activity handles confirmation
                    // and removal.
                    activity.delProduct(t?.merchantProductId)
                }
            }
        })
    }
}

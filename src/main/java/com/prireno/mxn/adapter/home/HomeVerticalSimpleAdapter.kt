/*
 * Binds each banner page to item_custom_view, the same way HomeSimpleAdapter does: the image URL
 * goes through GlideTools into banner_image, the corners are rounded to 15 and taps go to the
 * abstract onClick. It takes only a context.
 */
package com.prireno.mxn.adapter.home

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.prireno.mxn.R
import com.prireno.mxn.bean.home.BannerData
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.weight.CornerImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

abstract class HomeVerticalSimpleAdapter(var mContext: Context) : BaseBannerAdapter<BannerData>() {

    override fun bindData(
        holder: BaseViewHolder<BannerData>,
        data: BannerData?,
        position: Int,
        pageSize: Int
    ) {

        // data!! throws if the item is null, and after it data counts as non-null for the listener
        // below.
        GlideTools.loadImg(
            mContext,
            holder.findViewById(R.id.banner_image),
            data!!.imgUrl  //数据
        )

        (holder.findViewById<View>(R.id.banner_image) as CornerImageView).setRoundCorner(15)

        (holder.findViewById<View>(R.id.banner_image) as ImageView)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View?) {
                    // This calls the adapter's abstract onClick(BannerData) with the bound item.
                    // The View? overload is chosen only when a View is passed.
                    onClick(data)
                }
            })
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_custom_view
    }

    abstract fun onClick(data: BannerData)
}

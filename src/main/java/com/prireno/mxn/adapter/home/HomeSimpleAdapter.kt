/*
 * Binds each banner page to the item_custom_view layout: it loads the item's imgUrl into
 * banner_image through GlideTools, rounds that view's corners and sends taps on it to the abstract
 * onClick, which subclasses implement.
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

abstract class HomeSimpleAdapter(
    var mContext: Context,
    var ivBg: ImageView,
) : BaseBannerAdapter<BannerData>() {

    override fun bindData(
        holder: BaseViewHolder<BannerData>,
        data: BannerData?,
        position: Int,
        pageSize: Int
    ) {
        // data!! throws if the banner library passes a null item.
        GlideTools.loadImg(
            mContext,
            holder.findViewById(R.id.banner_image),
            data!!.imgUrl  //数据
        )
        (holder.findViewById<View>(R.id.banner_image) as CornerImageView).setRoundCorner(15)
        (holder.findViewById<View>(R.id.banner_image) as ImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // This calls the outer onClick(BannerData), not this listener's onClick(View?),
                // because data is a BannerData known to be non-null after data!!.
                onClick(data)
            }
        })
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_custom_view
    }


    abstract fun onClick(data: BannerData)
}

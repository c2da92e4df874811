package com.prireno.mxn.activity.union.meal

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.bean.live.ProductBean
import com.prireno.mxn.tool.GlideTools
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 套餐商品. Rows of App.mUnionProductLists: image, title and one line per size with its meal price,
 * and a delete button.
 */
class MealProductAdapter(
    private var activity: MealSaveActivity,
    context: Context,
    layoutId: Int,
    datas: MutableList<ProductBean>
) : CommonAdapter<ProductBean>(context, layoutId, datas) {
    override fun convert(holder: ViewHolder, t: ProductBean, position: Int) {
        // The image falls back to mainImgSrc when titleImg is empty.
        val image = if (t.titleImg.isNullOrEmpty()) t.mainImgSrc else t.titleImg
        GlideTools.loadImg(activity, holder.getView<View>(R.id.iv_product) as ImageView, image)
        holder.setText(R.id.tv_name, t.title)
        val sizes = StringBuilder()
        t.sizeInfo?.forEach {
            sizes.append("规格:" + it.sizeTitle + " ———— 套餐价:" + it.costPrice + "\r\n")
        }
        holder.setText(R.id.tv_size, sizes.toString())
        holder.getView<View>(R.id.iv_del).setOnClickListener {
            // The row leaves the shared list, so the meal no longer saves its sizes.
            App.mUnionProductLists.removeAt(position)
            notifyDataSetChanged()
        }
    }
}

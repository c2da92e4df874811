package com.prireno.mxn.activity.seckill

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.activity.tiktok.wechatvideo.shop.AddWeChatActivity
import com.prireno.mxn.bean.live.ProductBean
import com.prireno.mxn.tool.GlideTools
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 秒杀商品. Rows of App.mUnionProductLists: image, title, one line per size, whether the product is
 * set, a delete and a set button. Saving the seckill needs every product set.
 */
class MallDetailAdapter(
    private var activity: SeckillSaveActivity,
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
            sizes.append("规格:" + it.sizeTitle + " ———— 售价:" + it.retailPrice + "\r\n")
        }
        holder.setText(R.id.tv_size, sizes.toString())
        // Only "1" counts as set; saving checks the same field.
        if (t.isSet == "1") {
            holder.getView<TextView>(R.id.tv_isSet).setBackgroundResource(R.drawable.bg_union_color3)
            holder.getView<TextView>(R.id.tv_isSet).text = "已设置"
        } else {
            holder.getView<TextView>(R.id.tv_isSet).setBackgroundResource(R.drawable.bg_union_color9)
            holder.getView<TextView>(R.id.tv_isSet).text = "未设置"
        }
        holder.getView<View>(R.id.iv_del).setOnClickListener {
            // The row leaves the shared list, so the save no longer sends it.
            App.mUnionProductLists.removeAt(position)
            notifyDataSetChanged()
        }
        holder.getView<View>(R.id.iv_bj).setOnClickListener {
            // The settings screen marks the product set and puts it back in App.mUnionProductLists.
            val intent = Intent(activity, AddWeChatActivity::class.java)
            intent.putExtra("ProductBean", App.mUnionProductLists[position])
            activity.startActivity(intent)
        }
    }
}

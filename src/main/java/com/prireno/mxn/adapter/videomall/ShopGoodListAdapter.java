/*
 * Shows products picked for a shop or similar screen, each with a selection check box and a nested
 * list of its sizes. The box writes straight into the ProductBean held in the list through
 * setCheckStatus. The selection therefore lives in the data, survives recycling and can be read
 * back later from that same list. The nested size list gets a new layout manager and a new
 * GoodListItemAdapter on every bind.
 */
package com.prireno.mxn.adapter.videomall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.adapter.live.GoodListItemAdapter;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Products chosen for a shop, circle, live room or union: a check box that marks the product
 * (checkStatus, which the screens save), image, title and one row per size. The code button hands
 * the product to the subclass.
 */
public abstract class ShopGoodListAdapter extends RVBaseAdapter<List<ProductBean>> {

    public ShopGoodListAdapter(List<ProductBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_shop_good_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ProductBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.smvImage, bean.getMainImgSrc(), 4);
        vh.tvName.setText(bean.getTitle());
        // Shown on every bind; CardShopMallListAdapter inflates the same item_shop_good_list
        // layout and never touches this box.
        vh.cbStatus.setVisibility(View.VISIBLE);
        // Order matters: the new listener must be in place before setChecked. Otherwise the
        // recycled holder's old listener would copy this product's state into the previously bound
        // product.
        vh.cbStatus.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setCheckStatus(isChecked));
        vh.cbStatus.setChecked(bean.isCheckStatus());
        // Products without size info show no size rows.
        if (bean.getSizeInfo() != null) {
            vh.rvImg.setLayoutManager(new LinearLayoutManager(mContext));
            // Uses the live package's size adapter, not CardGoodListItemAdapter.
            vh.rvImg.setAdapter(new GoodListItemAdapter(bean.getSizeInfo(), mContext));
        } else {
            // A recycled holder may still show the size rows of another product; clearing the
            // adapter removes them.
            vh.rvImg.setAdapter(null);
        }
        // Only the code button reports the product; this adapter sets no listener on the row
        // itself.
        vh.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(bean);
            }
        });
    }

    public abstract void onItemClick(ProductBean productBean);

    class VH extends RecyclerView.ViewHolder {
        CheckBox cbStatus;
        ImageView smvImage;
        TextView tvName;
        TextView tvCode;
        RecyclerView rvImg;

        VH(View view) {
            super(view);
            cbStatus = view.findViewById(R.id.cb_status);
            smvImage = view.findViewById(R.id.smv_image);
            tvName = view.findViewById(R.id.tv_name);
            tvCode = view.findViewById(R.id.tv_code);
            rvImg = view.findViewById(R.id.rv_img);
        }
    }
}

/*
 * Shows promo products in a list. Each row has a rounded image, a title, an inner list of size
 * entries, a merchant line, a status tip and a share button whose look depends on the product's
 * isCheck string. A tap on an enabled share button passes the product to the subclass's
 * onItemClick. onCreateViewHolder inflates the row and VH binds its views. onBindViewHolder
 * refills every view from mData at the position, including a new PromoListItemAdapter for the
 * sizes.
 */
package com.prireno.mxn.adapter.union.promo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class PromoMallListAdapter extends RVBaseAdapter<List<ProductBean>> {

    private int type;

    public PromoMallListAdapter(List<ProductBean> mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_promo_mall_list, parent,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // The row's product is read straight from mData, so position must lie within its size.
        ProductBean store = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.smvImage,store.titleImg,4);
        vh.tvName.setText(store.getTitle());

        // Without size info the inner list's adapter is cleared. Otherwise a new
        // vertical adapter is set on every bind.
        if (store.getSizeInfo()!=null){
            vh.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            vh.rv_img.setHasFixedSize(true);
            vh.rv_img.setItemAnimator(new DefaultItemAnimator());
            // A new adapter replaces whatever the recycled row held, so the inner list always
            // shows this product's sizes.
            vh.rv_img.setAdapter(new PromoListItemAdapter(store.getSizeInfo(), mContext));
        }else {
            vh.rv_img.setAdapter(null);
        }

            // isCheck is a string and must not be null, or this line throws. "0" hides share, "1"
            // shows it enabled with a click listener, and "2" shows it grayed and clears its
            // listener. Any other value leaves the button as it was.
            if (store.isCheck.equals("0")){
                vh.tv_share.setVisibility(View.GONE);
            }else if (store.isCheck.equals("1")){
                vh.tv_share.setVisibility(View.VISIBLE);
                vh.tv_share.setBackgroundResource(R.drawable.bg_circle_more_green_r15);
                // The color is a full ARGB value whose leading FF makes it opaque. setTextColor
                // takes a color here, not a resource id.
                vh.tv_share.setTextColor(0xFF16B998);
                vh.tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(store);
                    }
                });
            }else if (store.isCheck.equals("2")){
                vh.tv_share.setVisibility(View.VISIBLE);
                vh.tv_share.setBackgroundResource(R.drawable.bg_circle_more_gray_r15);
                vh.tv_share.setTextColor(0xFFCCCCCC);
                // Clearing the listener matters on a recycled row. An earlier bind with "1" would
                // otherwise leave taps on the gray button routed to the old product.
                vh.tv_share.setOnClickListener(null);
            }

        // This reads merchantTitle, unlike PromoGoodListAdapter, which reads merchantName. A null
        // value would show as the text null.
        vh.tv_merchantTitle.setText("商家："+store.merchantTitle);
        // UnionUtil.statusForTips turns state into the background resource. The label comes from
        // the separate stateName field, and the two are not checked against each other.
        vh.tv_tips.setBackgroundResource(UnionUtil.statusForTips(store.state));
        vh.tv_tips.setText(store.stateName);
    }

    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields from itemView by id, and
     * it throws if an id is absent from the inflated layout.
     */
    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.sm_v_image)
        ImageView smvImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;
        @BindView(R.id.tv_merchantTitle)
        TextView tv_merchantTitle;
        @BindView(R.id.tv_tips)
        TextView tv_tips;
        @BindView(R.id.tv_share)
        TextView tv_share;
        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Subclasses decide what a tap on the share button does. It fires only for products whose
     * isCheck was "1" when the row was bound.
     */
    public abstract void onItemClick(ProductBean productBean);
}

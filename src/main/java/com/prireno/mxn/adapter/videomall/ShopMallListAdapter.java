/*
 * Lists mall products, each row showing a rounded-corner cover image, a title and a nested
 * vertical list of its size entries drawn by ShopMallListItemAdapter. The class is abstract: a
 * subclass supplies onItemClick, which each row's edit icon calls with that row's bean. Holders
 * inflate item_shop_mall_list and bind their views in the VH constructor.
 */
package com.prireno.mxn.adapter.videomall;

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
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class ShopMallListAdapter extends RVBaseAdapter<List<ShopVideoMallBean>> {


    /**
     * Holds whatever value was last passed to setType.
     */
    private int type;

    public ShopMallListAdapter(List<ShopVideoMallBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_mall_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        final ShopVideoMallBean dateEntity=mData.get(position);
        GlideTools.LoadCornerImg(mContext,vh.smvImage,dateEntity.getMainImgSrc(),4);
        vh.tvName.setText(dateEntity.getTitle());

        // With no size info the nested list is cleared so it shows no rows of a previously
        // bound item.
        if(dateEntity.getSizeInfo()!=null){
            // A new layout manager and adapter are built on every bind, so a recycled row always
            // gets a nested list for the current bean instead of the one it showed before.
            vh.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            // Tells the nested RecyclerView that changes to its adapter's contents do not change
            // its own size, so it can skip laying itself out again when they happen.
            vh.rv_img.setHasFixedSize(true);
            vh.rv_img.setItemAnimator(new DefaultItemAnimator());
            vh.rv_img.setAdapter(new ShopMallListItemAdapter(dateEntity.getSizeInfo(), mContext));
        }else{
            vh.rv_img.setAdapter(null);
        }


        // Visibility is set on every bind, so a recycled holder shows the icon whatever state it
        // was left in.
        vh.iv_edit.setVisibility(View.VISIBLE);
        vh.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dateEntity is captured at bind time, so the click reports the bean this holder
                // was last bound to.
                onItemClick(dateEntity);
            }
        });

    }

    public void setType(int type){
        this.type = type;
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.sm_image)
        ImageView smvImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the bean of the row whose edit icon was tapped. What follows is left to the
     * subclass.
     */
    public abstract void onItemClick(ShopVideoMallBean item);


}

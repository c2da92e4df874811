/*
 * Binds manufacturer beans to rows of one layout, and VH finds the head image and three text views
 * once for each inflated view. Each bind takes the bean at that position from mData, loads the
 * head image with GlideTools.loadRoundImg, and sets the title, description and view count. The
 * click listener is replaced on every bind, so a recycled row reports the merchantId of the bean
 * it now shows, not the one it showed before.
 */
package com.prireno.mxn.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * Manufacturer rows on the home tab: head image, title, description and views. A tap hands the
 * merchantId to the subclass.
 */
public abstract class HomeHotAdapter extends RVBaseAdapter<List<ManufactorLIstInfoBean>> {

    public HomeHotAdapter(List<ManufactorLIstInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_manufactor_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ManufactorLIstInfoBean bean = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.headImg);
        vh.tvTitle.setText(bean.title);
        vh.tvDesc.setText(bean.desc);
        // The count follows a fixed label and a space, so a browseNumber of 35 shows as "浏览 35".
        vh.tvBrowse.setText("浏览 " + bean.browseNumber);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclicks(bean.merchantId);
            }
        });
    }

    /**
     * Receives the merchantId string exactly as the bean holds it.
     */
    public abstract void onclicks(String id);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvBrowse;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvBrowse = view.findViewById(R.id.tv_browse);
        }
    }
}

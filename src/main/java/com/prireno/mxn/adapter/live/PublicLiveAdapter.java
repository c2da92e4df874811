/*
 * Shows public live shows in a RecyclerView and hands the apply action to a subclass.
 * onCreateViewHolder inflates item_public_live into a VH. onBindViewHolder fills cover, title,
 * host name, expected opening time and state from the LiveListBean at that position, then wires
 * the apply button to onApply with that same bean. A subclass must implement onApply to act on the
 * chosen show.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.LiveListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Public live shows: cover, title, host, opening time and state. The apply button hands the show
 * to the subclass.
 */
public abstract class PublicLiveAdapter extends RVBaseAdapter<List<LiveListBean>> {

    public PublicLiveAdapter(List<LiveListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_public_live, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final LiveListBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getTitleImg(), 4);
        vh.tvTitle.setText(bean.getTitle());
        vh.tvName.setText(bean.getMerchantName());
        vh.tvTime.setText(bean.getExpectOpenTime());
        vh.tvState.setText(bean.getStateName());
        // A fresh listener is set on every bind, so a recycled view applies for the show it now
        // displays rather than the one it showed before.
        vh.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onApply(bean);
            }
        });
    }

    /**
     * Called from the apply button's click with the bean captured when that row was bound.
     */
    public abstract void onApply(LiveListBean liveListBean);

    /**
     * Holds the six views looked up once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvState;
        TextView tvApply;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvState = view.findViewById(R.id.tv_state);
            tvApply = view.findViewById(R.id.tv_apply);
        }
    }
}

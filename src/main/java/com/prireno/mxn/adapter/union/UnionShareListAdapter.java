/*
 * Shows UnionShareBean.CardDTO entries as item_union_share rows. Each row shows an image with
 * rounded corners, the title and both commissions. The share view is visible only when isEnd is 0,
 * so any other value hides it. A tap on it shares the card as a mini program through WxShareUtils
 * on a new thread.
 */
package com.prireno.mxn.adapter.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionShareBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.WxShareUtils;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Union cards to share: image, title and the merchant and share commissions, with a share button
 * while the card runs.
 */
public class UnionShareListAdapter extends RVBaseAdapter<List<UnionShareBean.CardDTO>> {

    public UnionShareListAdapter(List<UnionShareBean.CardDTO> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_union_share, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final UnionShareBean.CardDTO bean = mData.get(position);
        // Rounded corners with the value 4 passed to GlideTools, as in the other share list.
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.titleImg, 4);
        vh.tvTitle.setText(bean.title);
        // The merchant and share commissions sit on one line: commissionPrice 5 and sharePrice 2
        // give "商家提点 5 / 分享提点 2".
        vh.tvPrice.setText("商家提点 " + bean.commissionPrice + " / 分享提点 " + bean.sharePrice);
        // An ended one (isEnd 1) can no longer be shared.
        vh.tvShare.setVisibility(bean.isEnd == 0 ? View.VISIBLE : View.GONE);
        // Set even while the view is hidden; a GONE view gets no taps, so ended cards cannot be
        // shared.
        vh.tvShare.setOnClickListener(new View.OnClickListener() {
            // Title, image and shareUrl all come from the bean captured at this bind, and each tap
            // starts its own thread.
            @Override
            public void onClick(View v) {
                // The share runs off the main thread, as the other share buttons do.
                new Thread(() -> WxShareUtils.shareMiniProgram(mContext, bean.title, bean.titleImg, bean.shareUrl))
                        .start();
            }
        });
    }

    /**
     * Caches the image and three text views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvShare;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvShare = view.findViewById(R.id.tv_share);
        }
    }
}

/*
 * Lists the shop's advert images for display and removal. Each row loads its picture from the
 * shown address (getImgShow), while the delete button reports the stored address (getImgOss). The
 * listener therefore gets the value the server keeps, not the one on screen. This adapter does not
 * drop the row itself; that is left to the listener's owner.
 */
package com.prireno.mxn.adapter.videomall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.videomall.ShopAdvertImgList;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * The shop's advert images, each with a delete button that hands the image's stored address to the
 * listener.
 */
public class ShopAdvertImgAdapter extends RVBaseAdapter<List<ShopAdvertImgList>> {
    /**
     * Required: the delete tap calls it with no null check, so a null listener throws on the first
     * tap.
     */
    private LabelAdapterOnClickListener listener;

    public ShopAdvertImgAdapter(List<ShopAdvertImgList> data, Context context, LabelAdapterOnClickListener listener) {
        super(data, context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_shop_advert_img, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ShopAdvertImgList bean = mData.get(position);
        GlideTools.loadImg(mContext, vh.ivImage, bean.getImgShow());
        vh.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored address goes out, so the listener cannot tell apart two images
                // that share the same stored address.
                listener.onClick(bean.getImgOss());
            }
        });
    }

    public interface LabelAdapterOnClickListener {
        void onClick(String advertImg);
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvDel;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}

/*
 * Loads each entry's show URL into a single image view and passes a tap to the abstract addPics as
 * the row's position, so the subclass decides what opens. There is no add slot and no deletion, so
 * adapter positions match the data list one to one.
 */
package com.prireno.mxn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * Read-only detail images of a union card or meal. A tap hands the image's position to the
 * subclass, which opens the image browser there.
 */
public abstract class UnionCardAttachmentDetailsAdapter extends RVBaseAdapter<List<UploadImgDataEntity>> {
    public UnionCardAttachmentDetailsAdapter(List<UploadImgDataEntity> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_attachment_detail_image, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        UploadImgDataEntity bean = mData.get(position);
        GlideTools.loadImg(mContext, vh.ivPic, bean.getShow());
        // The listener keeps the position from this bind, so after any change to the list a rebind
        // is needed before taps point at the right entry.
        vh.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPics(position);
            }
        });
    }

    /**
     * Receives the index into the data list of the tapped image, boxed as an Integer.
     */
    public abstract void addPics(Integer pos);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivPic;

        VH(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
        }
    }
}

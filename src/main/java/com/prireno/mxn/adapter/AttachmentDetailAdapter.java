/*
 * Lists uploaded-image entries as attachment tiles, like the editable attachment adapter but
 * without a full-screen preview. Entries whose show value is empty become add tiles, which request
 * storage permissions and call addPic only if permission is granted. Other entries load their
 * image and show a delete button that removes the entry from mData and redraws the list. addPics
 * runs the same permission request from outside the list.
 */
package com.prireno.mxn.adapter;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class AttachmentDetailAdapter extends RVBaseAdapter<List<UploadImgDataEntity>> {
    public AttachmentDetailAdapter(List<UploadImgDataEntity> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_attachment, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        UploadImgDataEntity bean = mData.get(position);
        // A null or empty show string selects the placeholder branch.
        if (TextUtils.isEmpty(bean.getShow())) {
            vh.ivDel.setVisibility(View.GONE);
            // Clears any image that a recycled holder still shows from its previous entry.
            vh.ivPic.setImageResource(0);
            vh.ivAdd.setVisibility(View.VISIBLE);

            vh.ivPic.setOnClickListener(view -> {
                AndPermission.with(mContext)
                        .runtime()
                        .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                        .onGranted(permissions -> addPic())
                        .onDenied(permissions -> ToastUtils.showMsg(mContext, "请授权")).start();
            });
        } else {
            // Image tiles here have no tap action, so the permission listener left by a recycled
            // add tile is removed.
            vh.ivPic.setOnClickListener(null);
            vh.ivAdd.setVisibility(View.GONE);
            vh.ivDel.setVisibility(View.VISIBLE);
            GlideTools.loadImg(mContext, vh.ivPic, bean.getShow());
            // Deleting shifts later entries down and notifyDataSetChanged rebinds every row. For
            // example, removing index 0 of two entries leaves the old index 1 at index 0.
            vh.ivDel.setOnClickListener(view -> {
                mData.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void addPics() {
        AndPermission.with(mContext)
                .runtime()
                .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                .onGranted(permissions -> addPic())
                .onDenied(permissions -> ToastUtils.showMsg(mContext, "请授权")).start();
    }

    /**
     * Runs only when both storage permissions are granted; a denial shows a toast instead.
     */
    public abstract void addPic();
}

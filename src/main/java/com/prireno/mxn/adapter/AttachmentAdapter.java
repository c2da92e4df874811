/*
 * Shows a list of uploaded-image entries as attachment tiles. An entry with an empty show value
 * becomes an "add" tile; any other entry shows its image, a delete button and a tap-to-preview
 * action. Tapping an add tile, or calling addPics, first requests external-storage read and write
 * permissions; only on grant does it call the subclass's addPic, while denial shows a toast.
 * Deleting removes the entry from mData and redraws the whole list.
 */
package com.prireno.mxn.adapter;

import android.Manifest;
import android.app.Activity;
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
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class AttachmentAdapter extends RVBaseAdapter<List<UploadImgDataEntity>> {
    public AttachmentAdapter(List<UploadImgDataEntity> data, Context mContext) {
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
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one selects
        // the placeholder tile.
        if (TextUtils.isEmpty(bean.getShow())) {
            vh.ivDel.setVisibility(View.GONE);
            // Resource 0 clears any image left in a recycled holder by an earlier bound entry.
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
            // Drops the add tile's permission listener that a recycled holder may still carry; the
            // preview listener set below replaces it.
            vh.ivPic.setOnClickListener(null);
            vh.ivDel.setVisibility(View.VISIBLE);
            vh.ivAdd.setVisibility(View.GONE);
            GlideTools.loadImg(mContext, vh.ivPic, bean.getShow());
            vh.ivDel.setOnClickListener(view -> {
                // Removing the entry shifts every later one down by one, and notifyDataSetChanged
                // rebinds all rows. For example, deleting index 1 of three entries makes the old
                // index 2 the new index 1.
                mData.remove(position);
                notifyDataSetChanged();
            });
            vh.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // context or this tap throws ClassCastException.
                    PhotoBrowse.with((Activity) mContext)
                            .showType(ShowType.SINGLE_URL)
                            .url(bean.getShow())
                            .show();
                }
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

    /**
     * Runs the same permission request as the add tile, for callers outside the list.
     */
    public void addPics() {
        AndPermission.with(mContext)
                .runtime()
                .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                .onGranted(permissions -> addPic())
                .onDenied(permissions -> ToastUtils.showMsg(mContext, "请授权")).start();
    }

    /**
     * Subclasses supply the picking action; it runs only after both storage permissions are
     * granted.
     */
    public abstract void addPic();
}

/*
 * Lists the images attached to a post, using the list passed to the constructor; the adapter edits
 * that list in place, so the owning screen sees every removal. Each bind picks one of two row
 * states by whether the entry's show value is empty, and sets up visibility and click handlers to
 * match. An image row can be previewed full-screen or removed. Subclasses supply what happens when
 * an image is picked or removed.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * Images of a post being written. An entry with an empty show value is the "add" slot; tapping it
 * asks for storage permissions and then calls addPic(). Removing an image calls del() so the
 * screen can re-check what may be attached.
 */
public abstract class PubAttachmentAdapter extends RVBaseAdapter<List<UploadImgDataEntity>> {
    public PubAttachmentAdapter(List<UploadImgDataEntity> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pub_attachment, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final UploadImgDataEntity bean = mData.get(position);
        // The add slot clears ivPic with resource 0 because a recycled holder may still show a
        // picture from an earlier row. It hides tvDel so the slot itself cannot be removed.
        if (TextUtils.isEmpty(bean.getShow())) {
            vh.tvDel.setVisibility(View.GONE);
            vh.ivPic.setImageResource(0);
            vh.tvAdd.setVisibility(View.VISIBLE);
            vh.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addPics();
                }
            });
        } else {
            vh.tvDel.setVisibility(View.VISIBLE);
            vh.tvAdd.setVisibility(View.GONE);
            GlideTools.loadImg(mContext, vh.ivPic, bean.getShow());
            vh.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is removed by object rather than by the bound position, so a
                    // position that has gone stale cannot remove the wrong entry. The whole list
                    // is then redrawn because every later row shifts up by one.
                    mData.remove(bean);
                    notifyDataSetChanged();
                    del();
                }
            });
            vh.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast needs the adapter's context to be an Activity. The preview shows
                    // only this one image's show URL.
                    PhotoBrowse.with((Activity) mContext)
                            .showType(ShowType.SINGLE_URL)
                            .url(bean.getShow())
                            .show();
                }
            });
        }
    }

    /**
     * addPic runs only once both storage permissions are granted. On denial the user sees only a
     * toast, and nothing is added.
     */
    public void addPics() {
        AndPermission.with(mContext)
                .runtime()
                .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                .onGranted(permissions -> addPic())
                .onDenied(permissions -> ToastUtils.showMsg(mContext, "请授权")).start();
    }

    public abstract void del();

    public abstract void addPic();

    class VH extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvDel;
        TextView tvAdd;

        VH(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvDel = view.findViewById(R.id.tv_del);
            tvAdd = view.findViewById(R.id.tv_add);
        }
    }
}

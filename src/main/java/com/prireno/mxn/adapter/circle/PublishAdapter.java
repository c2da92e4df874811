/*
 * Lists the files attached to a post by their original names, in item_publish_file rows with a
 * delete text each. Subclasses must supply addPic, which the adapter calls after every removal,
 * once the entry is gone from mData and the list has been redrawn. addPic is the only abstract
 * member, so each screen that uses the adapter builds a subclass just to supply that hook.
 */
package com.prireno.mxn.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Uploaded files or videos of a post, by original name. Removing one tells the screen through
 * addPic.
 */
public abstract class PublishAdapter extends RVBaseAdapter<List<UploadImgDataEntity>> {

    public PublishAdapter(List<UploadImgDataEntity> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_publish_file, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final UploadImgDataEntity bean = mData.get(position);
        // Only the original name is shown; no preview of the file is loaded.
        vh.tvName.setText(bean.getOriginal());
        vh.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is removed before addPic runs, so the hook sees the list without it.
                // remove(Object) takes only the first entry that is equal to bean.
                mData.remove(bean);
                notifyDataSetChanged();
                // The screen re-checks which kinds of attachment may still be added.
                addPic();
            }
        });
    }

    /**
     * Hook run after each delete. The subclass decides what on the screen changes in response.
     */
    public abstract void addPic();

    class VH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDel;

        VH(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}

/*
 * Shows each reply of a circle post as a row with a rounded head image, the author name, the
 * content and the creation time. A tap on the row's delete text goes to a listener that the screen
 * supplies. The adapter never changes its own list on delete. It only turns the reply's bbsId into
 * a String and passes it on, leaving removal and refresh to the listener's owner. Rows are
 * inflated from item_circle_bbs and their views are kept in VH.
 */
package com.prireno.mxn.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.circle.CircleBbsItemList;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Replies to a circle post: head image, name, text and time. The delete button hands the reply's
 * bbsId to the listener.
 */
public class CircleBbsListAdapter extends RVBaseAdapter<List<CircleBbsItemList>> {
    /**
     * Receives every delete tap. It is given once in the constructor and never replaced.
     */
    private LabelAdapterOnClickListener listener;

    public CircleBbsListAdapter(List<CircleBbsItemList> data, Context context, LabelAdapterOnClickListener listener) {
        super(data, context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_circle_bbs, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final CircleBbsItemList bean = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.getCreateStaffHeadImg());
        vh.tvName.setText(bean.getCreateStaffName());
        vh.tvContent.setText(bean.getContent());
        vh.tvTime.setText(bean.getCreatedTime());
        // Only the delete text reacts to taps; the rest of the row has no listener here.
        vh.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns the id into text, so an id of 57 reaches the listener as
                // "57".
                listener.onClick(String.valueOf(bean.getBbsId()));
            }
        });
    }

    /**
     * Callback for the delete button; id is the reply's bbsId as text.
     */
    public interface LabelAdapterOnClickListener {
        void onClick(String id);
    }

    /**
     * Holds the five views of item_circle_bbs, found once when the row is created.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;
        TextView tvDel;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}

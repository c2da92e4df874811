/*
 * Renders feedback entries as two-sided rows. Each row shows its message text, with the avatar and
 * time on the right when the entry's staff id equals the user id given at construction, and on the
 * left otherwise. Entries are read from the base adapter's mData and drawn with its mContext. The
 * ViewHolder gets its views through ButterKnife binding.
 */
package com.prireno.mxn.adapter.my.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.raldaren.emilibrary.utils.L;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.feedback.Feedback;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public class FeedbackAdapter extends RVBaseAdapter<List<Feedback>> {
    /**
     * Compared with each entry's staff id to choose the side; it must be non-null, since
     * onBindViewHolder calls equals on it.
     */
    private String mUserId;
    public FeedbackAdapter(List data, Context context, String userId) {
        super(data, context);
        mUserId = userId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feedback,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Feedback feedback = mData.get(position);
        // All four side views are set on every bind because holders are recycled: a holder last
        // used for a left row would otherwise keep its left avatar showing. INVISIBLE rather than
        // GONE keeps the hidden side's space in the layout.
        if (mUserId.equals(feedback.getStaffId())) {
            viewHolder.ivLeftHead.setVisibility(View.INVISIBLE);
            viewHolder.tvLeftTime.setVisibility(View.INVISIBLE);
            viewHolder.ivRightHead.setVisibility(View.VISIBLE);
            viewHolder.tvRightTime.setVisibility(View.VISIBLE);
            L.d(feedback.getHeadImg());
            GlideTools.loadRoundImg(mContext,viewHolder.ivRightHead,feedback.getHeadImg());
            viewHolder.tvRightTime.setText(feedback.getCreatedTime());
        } else {
            viewHolder.ivLeftHead.setVisibility(View.VISIBLE);
            viewHolder.tvLeftTime.setVisibility(View.VISIBLE);
            viewHolder.ivRightHead.setVisibility(View.INVISIBLE);
            viewHolder.tvRightTime.setVisibility(View.INVISIBLE);
            GlideTools.loadRoundImg(mContext,viewHolder.ivLeftHead,feedback.getHeadImg());
            viewHolder.tvLeftTime.setText(feedback.getCreatedTime());
        }
        // Set outside the branch because the message text is shown for both sides.
        viewHolder.tvMessage.setText(feedback.getContent());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_left_head)
        ImageView ivLeftHead;
        @BindView(R.id.iv_right_head)
        ImageView ivRightHead;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_left_time)
        TextView tvLeftTime;
        @BindView(R.id.tv_right_time)
        TextView tvRightTime;
        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; this must happen before
            // onBindViewHolder touches them.
            ButterKnife.bind(this,view);
        }
    }
}

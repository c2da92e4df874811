/*
 * Abstract adapter for the home-page notice list. Each Notice becomes a row from item_home_notice
 * with its title, description, creation time and an unread dot. Butter Knife fills the holder's
 * views when the holder is constructed. Binding reads the notice at the given position from mData,
 * inherited from RVBaseAdapter, and a row tap hands the notice and its position to onItemClick,
 * which subclasses implement.
 */
package com.prireno.mxn.adapter.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.notice.Notice;

import java.util.List;

public abstract class NoticeHomeAdapter extends RVBaseAdapter<List<Notice>> {
    @Override
    public int getItemViewType(int position) {
        // An unread notice (isRead 0) reports type 0x0063 and any other value reports 0x0064. The
        // type is not used in onCreateViewHolder, so both kinds share one layout.
        if (mData.get(position).getIsRead() == 0) {
            return 0x0063;
        } else {
            return 0x0064;
        }
    }

    public NoticeHomeAdapter(List<Notice> data, Context context) {
        super(data, context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_home_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Notice notice = mData.get(position);
        viewHolder.tvTitle.setText(notice.getTitle());
        viewHolder.tvContent.setText(notice.getDesc());
        viewHolder.tvDate.setText(notice.getCreatedTime());

        // The dot is shown only for isRead 0 and is set to GONE otherwise. Both branches are
        // needed because holders are recycled between read and unread notices.
        if (notice.getIsRead() == 0) {
            viewHolder.dot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dot.setVisibility(View.GONE);
        }

        // The notice and position are captured when the row is bound. A row that moves later
        // without a rebind still reports its old position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(notice, position);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.dot)
        View dot;
        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }


    }

    /**
     * Receives the notice of the tapped row and the position it had when bound.
     */
    public abstract void onItemClick(Notice notice, int position);
}

/*
 * Keeps its own growing list of fans and binds each one to a row, showing a blacklist mark when
 * isBlacklist is non-zero. Callers page in data with addData, drop a row with removeData, and
 * empty the list with cleanData or clear. Each change calls notifyDataSetChanged, so every row is
 * rebound and the click listeners pick up current positions. getItemViewType exposes the blacklist
 * state as 0 or 1, although both kinds use the same layout.
 */
package com.prireno.mxn.adapter.workstation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.workstation.FansList;
import com.prireno.mxn.tool.GlideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Fan rows: head image, nickname, mobile, remark and a blacklist mark. It starts empty; pages
 * arrive through addData. A tap hands the view, its position and the adapter's list to the
 * listener.
 */
public class FansListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Owned by the adapter and never replaced; it is only added to, removed from or cleared.
     */
    private List<FansList> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FansListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fans_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FansList data = mList.get(position);
        GlideTools.loadRoundImg(mContext, viewHolder.ivHead, data.getHeadImg());
        viewHolder.tvName.setText(data.getNickname());
        viewHolder.tvMobile.setText(data.getMobile());
        viewHolder.tvRemark.setText(data.getRemark());
        // The swipe menu flips isBlacklist between 0 and 1; the mark follows it.
        viewHolder.tvBlack.setVisibility(data.getIsBlacklist() == 0 ? View.GONE : View.VISIBLE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The adapter's own list is passed, not a copy, so a listener that changes it
                    // must also tell the adapter.
                    mOnItemClickListener.onItemClick(v, position, mList);
                }
            }
        });
    }

    /** 1 for a blacklisted fan: its swipe menu offers 恢复 instead of 拉黑. */
    @Override
    public int getItemViewType(int position) {
        // Any non-zero value counts as blacklisted; for example, 2 also yields 1.
        return mList.get(position).getIsBlacklist() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns null for a position outside the list.
     */
    public FansList getDataByPosition(int position) {
        // Example: with 3 fans, positions 0 to 2 return a fan, and -1 or 3 return null.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    public void addData(List<FansList> list) {
        // Appends, so a page-by-page load keeps earlier pages; passing null throws a
        // NullPointerException.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // An index outside the list throws IndexOutOfBoundsException; getDataByPosition can check
        // the index first.
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Empties the list before a reload.
     */
    public void cleanData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        // Does the same as cleanData.
        mList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<FansList> items);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvMobile;
        TextView tvRemark;
        TextView tvBlack;

        public ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvMobile = view.findViewById(R.id.tv_mobile);
            tvRemark = view.findViewById(R.id.tv_remark);
            tvBlack = view.findViewById(R.id.tv_black);
        }
    }
}

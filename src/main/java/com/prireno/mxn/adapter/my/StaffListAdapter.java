/*
 * Binds StaffList entries to item_staff rows, with the public mList as the one list that binding,
 * getItemCount and getDataByPosition all read. addData and removeData change that list and then
 * redraw every row. Taps go from a row's itemView to the StaffListAdapterClick given to the
 * constructor, carrying the position captured when the row was last bound.
 */
package com.prireno.mxn.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.StaffList;
import com.prireno.mxn.tool.GlideTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff rows: head image, name and mobile. It starts empty; callers fill mList or call addData. A
 * tap hands the row's position to the click listener.
 */
public class StaffListAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to load head images through GlideTools.
     */
    private Context mContext;
    /**
     * Gets every row tap through the listener set in onBindViewHolder.
     */
    private StaffListAdapterClick mClick;
    /**
     * Public so callers can fill or replace rows directly; after such a change they must call a
     * notify method themselves, because only addData and removeData notify.
     */
    public List<StaffList> mList = new ArrayList<>();

    public StaffListAdapter(Context context, StaffListAdapterClick click) {
        mContext = context;
        mClick = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_staff, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position comes from the view and stays below the size getItemCount last reported.
        StaffList data = mList.get(position);
        GlideTools.loadRoundImg(mContext, viewHolder.ivHead, data.getHeadImg());
        viewHolder.tvName.setText(data.getName());
        viewHolder.tvMobile.setText(data.getMobile());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps the position from this bind; addData and removeData both call
                // notifyDataSetChanged, so rows rebind with fresh positions after either one.
                mClick.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns null for a position outside the list, so callers can test for a missing row.
     */
    public StaffList getDataByPosition(int position) {
        // For example, with three rows, positions 0 to 2 return entries, while -1 or 3 return
        // null.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    public void addData(List<StaffList> list) {
        // New rows go after the existing ones, so a second page follows the first; addAll throws
        // on a null list.
        mList.addAll(list);
        // A full redraw rather than a range insert, so every visible row rebinds.
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // remove(int) shifts later rows up by one, and a position outside the list throws
        // IndexOutOfBoundsException.
        mList.remove(position);
        notifyDataSetChanged();
    }

    public interface StaffListAdapterClick {
        void click(int position);
    }

    /**
     * Looks up the three views once per inflated row, so binding only sets data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvMobile;

        public ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvMobile = view.findViewById(R.id.tv_mobile);
        }
    }
}

/*
 * Displays SpellPageListData entries as rows, each showing an image, a title, a price, a count and
 * an end time. The adapter owns its list, which starts empty. clear and addData are the only ways
 * to change the list, and each redraws every row. Callers can reset the list with clear and then
 * add entries with addData, or append more entries with addData alone.
 */
package com.prireno.mxn.adapter.my.spell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.spell.SpellPageListData;
import com.prireno.mxn.tool.GlideTools;

import java.util.ArrayList;
import java.util.List;

public class SpellListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SpellPageListData> mList;

    public SpellListAdapter(Context context) {
        mContext = context;
        // Starts empty, so getItemCount returns 0 until addData is called.
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_spell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SpellPageListData data = mList.get(position);
        GlideTools.loadImg(mContext, viewHolder.smv_image,data.productImg);
        // The count is wrapped in the label text; for example, spellNumber 3 gives 已拼3件.
        viewHolder.tv_number.setText("已拼"+data.spellNumber+"件");
        viewHolder.tv_time.setText("截止时间："+data.spellEndTime);
        viewHolder.tv_name.setText(data.productTitle);
        viewHolder.tv_item_price.setText(data.spellPrice);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clear(){
        mList.clear();
        // notifyDataSetChanged rebinds every visible row and tells RecyclerView nothing about
        // which items changed.
        notifyDataSetChanged();
    }

    public void addData(List<SpellPageListData> list) {
        // Appends to any existing entries instead of replacing them, so a fresh set needs clear
        // first; a null list makes addAll throw.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView smv_image;
        TextView tv_item_price;
        TextView tv_number;
        TextView tv_time;
        TextView tv_name;

        /**
         * Each view is looked up once per holder, so onBindViewHolder reuses these references and
         * does not search the row again.
         */
        public ViewHolder(View view) {
            super(view);
            smv_image = view.findViewById(R.id.smv_image);
            tv_item_price = view.findViewById(R.id.tv_item_price);
            tv_number = view.findViewById(R.id.tv_number);
            tv_time = view.findViewById(R.id.tv_time);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}

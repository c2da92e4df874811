package com.raldaren.emilibrary.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 适配器基类. mData is the caller's own list, not a copy, so changes made through
 * clear, addData and removeItem are seen by the caller too.
 *
 * @param <T> 数据列表类型
 */
public abstract class RVBaseAdapter<T extends List> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected T mData;
    protected Context mContext;

    public RVBaseAdapter(T data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** 清空数据并刷新 */
    public void clear() {
        if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    /** 追加数据并刷新 */
    @SuppressWarnings("unchecked")
    public void addData(T data) {
        if (mData != null && data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** 移除一项并刷新 */
    public void removeItem(Object item) {
        if (mData != null && mData.remove(item)) {
            notifyDataSetChanged();
        }
    }
}

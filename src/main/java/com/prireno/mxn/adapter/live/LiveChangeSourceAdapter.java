/*
 * Lists live sessions as rows that can be relayed or revoked. Each row shows a cover image, a
 * title, the expected open time and a status taken from getIsOngoing. Tapping the action text
 * calls the abstract select, except when another row is already ongoing; in that case it shows a
 * toast instead.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.LiveListBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class LiveChangeSourceAdapter extends RVBaseAdapter<List<LiveListBean>> {
    public LiveChangeSourceAdapter(List<LiveListBean> entities, Context context) {
        super(entities, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_change_source, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveListBean bean = mData.get(position);
        VH vh = (VH) holder;
        GlideTools.LoadCornerImg(mContext, vh.ivHead, bean.getImg(), 4);
        vh.tvName.setText(bean.getTitle());
        vh.tvDate.setText(bean.getExpectOpenTime());
        // An isOngoing of 1 shows "转播中" (relaying) with the action "撤销" (revoke). Any other value
        // shows "未转播" (not relayed) with the action "引入" (bring in).
        if (bean.getIsOngoing() == 1) {
            vh.tvStatus.setText("转播中");
            vh.tvYinRu.setText("撤销");
        } else {
            vh.tvStatus.setText("未转播");
            vh.tvYinRu.setText("引入");
        }

        vh.tvYinRu.setOnClickListener(view -> {
            // An ongoing row always goes straight to select, so it can be revoked without checking
            // the others.
            if (bean.getIsOngoing() == 1) {
                select(bean);
            } else {
                boolean isEmpty = true;
                // Scans every row in mData. For example, with isOngoing values [0, 1, 0], tapping
                // the first row finds the second one ongoing and shows "请先撤销转播" (revoke the relay
                // first) instead of calling select.
                for (LiveListBean b : mData) {
                    if (b.getIsOngoing() == 1) {
                        isEmpty = false;
                        break;
                    }
                }
                if (isEmpty) {
                    select(bean);
                } else {
                    ToastUtils.showMsg(mContext, "请先撤销转播");
                }
            }
        });
    }

    public abstract void select(LiveListBean bean);

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_yin_ru)
        TextView tvYinRu;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

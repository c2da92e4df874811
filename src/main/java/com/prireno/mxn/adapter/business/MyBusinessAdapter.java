/*
 * Shows BusinessListBean entries as rows with an image, title, end time and apply count, and turns
 * four row buttons into actions on that entry. onBindViewHolder reads the bean at the bound
 * position from mData, sets text and image, then installs fresh click listeners that capture that
 * bean. Three buttons open a screen with the bean's activityId under the extra key activityId. The
 * fourth calls WxShareUtils.shareMiniProgram2 on a separate thread.
 */
package com.prireno.mxn.adapter.business;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.business.order.BusinessOrderActivity;
import com.prireno.mxn.activity.business.shop.BusinessShopListActivity;
import com.prireno.mxn.activity.jointsale.rank.BusinessRankActivity;
import com.prireno.mxn.bean.business.BusinessListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.WxShareUtils;

import java.util.List;

public abstract class MyBusinessAdapter extends RVBaseAdapter<List<BusinessListBean>> {

    public MyBusinessAdapter(List<BusinessListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final ViewHolder holder = (ViewHolder) holders;
        // store is final so the anonymous listeners below can capture it. Each bind replaces all
        // four listeners, so a reused holder acts on its current bean and not the one it showed
        // before.
        final BusinessListBean store = mData.get(position);

        GlideTools.loadImg(mContext, holder.tv_head_img, store.titleImg);
        holder.tvName.setText(store.title);
        // The end time is shown after a fixed label, as one concatenated string.
        holder.tv_time.setText("活动结束时间：" + store.endTime);
        holder.tv_num.setText(store.activityApplyNumber);

        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ranking, shop list and order screens all receive the id under the same key,
                // activityId, so each must read it back with that exact name.
                mContext.startActivity(new Intent(mContext, BusinessRankActivity.class)
                        .putExtra("activityId", store.activityId));
            }
        });
        holder.tv_invitate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share runs on a new Thread, so onClick returns at once. The xcxShare fields
                // are read when run starts on that thread, not at the moment of the click.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        WxShareUtils.shareMiniProgram2(mContext, store.xcxShare.title, store.xcxShare.titleImg, store.xcxShare.shareUrl);
                    }
                }.start();

            }
        });
        holder.tv_commodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same extra key as the ranking screen, here for
                // BusinessShopListActivity.
                mContext.startActivity(new Intent(mContext, BusinessShopListActivity.class)
                        .putExtra("activityId", store.activityId));
            }
        });
        holder.tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BusinessOrderActivity.class)
                        .putExtra("activityId", store.activityId));
            }
        });
    }

    protected abstract void onClicks(String id);

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;


        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_look)
        TextView tv_look;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_invitate)
        TextView tv_invitate;
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(R.id.tv_commodity)
        TextView tv_commodity;

        @BindView(R.id.tv_head_img)
        ImageView tv_head_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows activities as cards with a title image, a title, a state badge and three sales lines, each
 * pairing a count with a sales amount. The three action labels forward the activity's activityId
 * to abstract methods the subclass implements, and onClicks also receives the tapped view. Row
 * data comes from the list passed to RVBaseAdapter, and views are bound through ButterKnife.
 */
package com.prireno.mxn.adapter.union;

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
import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionActivityListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class UnionActivityListAdapter extends RVBaseAdapter<List<UnionActivityListBean>> {
        /**
         * mData is a raw List; onBindViewHolder reads its elements back as UnionActivityListBean.
         */
        public UnionActivityListAdapter(List mData, Context context) {
        super(mData, context);
        }

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_union_activity_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // store is captured by the three click listeners, and the listeners are replaced on every
        // bind, so a recycled card acts on the activity it currently shows.
        final UnionActivityListBean store = mData.get(position);

        GlideTools.loadImg(mContext,viewHolder.ivImg,store.titleImg);
        viewHolder.ivName.setText(store.title);

        // tv_is_top carries the state badge: its background comes from statusForTips for the state
        // code, and its text comes from stateName.
        viewHolder.tv_is_top.setBackgroundResource(UnionUtil.statusForTips(store.state));
        viewHolder.tv_is_top.setText(store.stateName);

        // Each line reads "销量 <count> / 销售额 <amount>" using the raw fields, e.g. a count of 12 and
        // an amount of 300 give "销量 12 / 销售额 300".
        viewHolder.tv_bagTotalMomey.setText("销量 "+store.bagTotalNumber+" / 销售额 "+store.bagTotalMomey);
        viewHolder.tv_cardTotalMomey.setText("销量 "+store.cardTotalNumber+" / 销售额 "+store.cardTotalMomey);
        viewHolder.tv_promoTotalMomey.setText("销量 "+store.promoTotalNumber+" / 销售额 "+store.promoTotalMomey);

        viewHolder.tvPeizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides the activityId, the tapped label itself is passed to the subclass.
                onClicks(store.activityId,view);
            }
        });

        viewHolder.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCheck(store.activityId);
            }
        });

        viewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShare(store.activityId);
            }
        });

    }

    /**
     * Each hook receives the activityId of the activity bound to the card when it was tapped.
     */
    public abstract void onClicks(String activityId,View view);
    public abstract void onCheck(String activityId);
    public abstract void onShare(String activityId);

    /**
     * Field names do not always match their ids: ivName is bound to tv_name and ivImg to
     * tv_head_img.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_peizhi)
        TextView tvPeizhi;
        @BindView(R.id.tv_check)
        TextView tvCheck;

        @BindView(R.id.tv_share)
        TextView tvShare;

        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.tv_is_top)
        TextView tv_is_top;

        @BindView(R.id.tv_bagTotalMomey)
        TextView tv_bagTotalMomey;
        @BindView(R.id.tv_cardTotalMomey)
        TextView tv_cardTotalMomey;
        @BindView(R.id.tv_promoTotalMomey)
        TextView tv_promoTotalMomey;

        @BindView(R.id.tv_name)
        TextView ivName;
        @BindView(R.id.tv_head_img)
        ImageView ivImg;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every @BindView field from this card and throws if any of the
            // ten ids is missing.
            ButterKnife.bind(this, view);
        }
    }

}

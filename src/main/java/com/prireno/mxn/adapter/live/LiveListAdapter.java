/*
 * Renders live sessions as rows whose controls depend on the adapter-wide status, the user's type
 * and each bean's flags. The user is read from Session once, in the constructor, and setStatus and
 * setLiveListener store state that every later bind reads. onBindViewHolder resets the visibility
 * of each control it toggles on every bind. It routes clicks to the abstract onOpenLive and
 * onAssisent, to the LiveListListener, or to CheckPublicActivity and LuckActivity.
 */
package com.prireno.mxn.adapter.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.live.CheckPublicActivity;
import com.prireno.mxn.activity.live.LuckActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.LiveListBean;
import com.prireno.mxn.listener.LiveListListener;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class LiveListAdapter extends RVBaseAdapter<List<LiveListBean>> {
    /**
     * Must be set through setLiveListener before a tap on tvMore while status is 0, because that
     * click calls it directly.
     */
    LiveListListener liveListener;
    /**
     * A status of 0 shows the more, live and assistant controls; any other value shows the replay
     * control and tvLuck instead. Rows only show a change after they are bound again.
     */
    private int status;
    /**
     * Read once in the constructor and reused for every bind. A type of "2" enables the review
     * count, the arrow and the review screen.
     */
    private UserBean mUser;

    public LiveListAdapter(List<LiveListBean> entities, Context context) {
        super(entities, context);
        mUser = Session.getInstance().getUser(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live, parent, false);
        return new VH(view);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLiveListener(LiveListListener liveListener) {
        this.liveListener = liveListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Rows with state 0 or 1 get view type 99, and all other states get the base type; for
        // example, state 2 falls through to super. onCreateViewHolder ignores viewType, so every
        // type uses the same layout.
        boolean isFooter = mData.get(position).getState() == 0;
        isFooter |= mData.get(position).getState() == 1;
        if (isFooter) {
            return 99;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        LiveListBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivHead, bean.getImg(), 4);
        vh.tvName.setText(bean.getTitle());
        vh.tvDate.setText(bean.getExpectOpenTime());
        // ivRight is hidden first and shown again below only for public rows seen by a type "2"
        // user.
        vh.ivRight.setVisibility(View.GONE);

        if (bean.getState() == 0) {
            vh.tvState1.setVisibility(View.VISIBLE);
            vh.tvState1.setText(bean.getStateName());

        } else {
            vh.tvState1.setVisibility(View.GONE);
        }

        // An isPublic of 0 hides both public views and removes the review click. The listener must
        // be cleared because a recycled holder may still carry one from a public row.
        if(bean.getIsPublic()==0){
            vh.tvPublic.setVisibility(View.GONE);
            vh.tvPublicNum.setVisibility(View.GONE);
            vh.llCheck.setOnClickListener(null);
        }else{
            // The count badge needs a positive applyNumber and a type "2" user, and it is capped:
            // 150 shows "99" and 7 shows "7".
            if(bean.getApplyNumber()>0 && mUser.getType().equals("2")){
                vh.tvPublicNum.setVisibility(View.VISIBLE);
                if(bean.getApplyNumber()>99){
                    vh.tvPublicNum.setText("99");
                }else{
                    vh.tvPublicNum.setText(""+bean.getApplyNumber());
                }

            } else {
                vh.tvPublicNum.setVisibility(View.GONE);
            }
            vh.tvPublic.setVisibility(View.VISIBLE);
            if (mUser.getType().equals("2")) {
                vh.ivRight.setVisibility(View.VISIBLE);
            } else {
                vh.ivRight.setVisibility(View.GONE);
            }
            // Opens CheckPublicActivity with the liveId extra for type "2" users; other users get
            // a "暂无审核权限" (no review permission) toast.
            vh.llCheck.setOnClickListener(view -> {
                if (mUser.getType().equals("2")) {
                    Intent intent = new Intent();
                    intent.putExtra("liveId", bean.getLiveId());
                    intent.setClass(mContext, CheckPublicActivity.class);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showMsg(mContext, "暂无审核权限");
                }
            });
        }

        // tvGoodNumber is relabelled in both branches, because the same view serves as the
        // assistant (助手) control and the replay (回放) control.
        if (status == 0) {
            vh.tvMore.setVisibility(View.VISIBLE);
            vh.tvStartLive.setVisibility(View.VISIBLE);
            vh.tvGoodNumber.setText("助手");
            vh.tvGoodNumber.setVisibility(View.VISIBLE);
            vh.tvLuck.setVisibility(View.GONE);
            vh.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    liveListener.onClick(bean.getLiveId(), view, bean.getState());
                }
            });
        } else {
            vh.tvMore.setVisibility(View.GONE);
            vh.tvStartLive.setVisibility(View.GONE);
            vh.tvGoodNumber.setText("回放");
            if(bean.getIsPlayback()==1){
                vh.tvGoodNumber.setVisibility(View.GONE);
            }else{
                vh.tvGoodNumber.setVisibility(View.VISIBLE);
            }
            vh.tvLuck.setVisibility(View.VISIBLE);
            vh.tvLuck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cast requires mContext to be an Activity whenever status is not 0.
                    LuckActivity.launch((Activity) mContext, bean.getLiveId());
                }
            });
        }

        // Both isPass branches attach the same onOpenLive and onAssisent handlers. Only tvTime's
        // label differs: "公开直播" (public live) for 0 and "私密直播" (private live) otherwise.
        if (bean.getIsPass() == 0) {
            vh.tvTime.setText("公开直播");
            vh.tvStartLive.setText("直播");
            vh.tvStartLive.setOnClickListener(view -> {
                onOpenLive(bean);
            });
            vh.tvGoodNumber.setOnClickListener(view -> {
                onAssisent(bean);
            });
        } else {
            vh.tvTime.setText("私密直播");
            vh.tvStartLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOpenLive(bean);
                }
            });
            vh.tvGoodNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAssisent(bean);
                }
            });
        }

        // This runs after the isPass block, so its tvStartLive label wins. An isMode of 1 shows
        // the "外接" tag and "查看" (view); any other value hides the tag and shows "直播".
        if (bean.getIsMode() == 1) {//外接
            vh.tvState.setVisibility(View.VISIBLE);
            vh.tvState.setText("外接");
            vh.tvStartLive.setText("查看");
        } else {
            vh.tvState.setVisibility(View.GONE);
            vh.tvStartLive.setText("直播");
        }

        vh.itemView.setOnClickListener(view -> {

        });

    }

    public abstract void onOpenLive(LiveListBean bean);

    public abstract void onAssisent(LiveListBean bean);

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_show)
        ImageView imgShow;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_start_live)
        TextView tvStartLive;
        @BindView(R.id.tv_good_number)
        TextView tvGoodNumber;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_public_num)
        TextView tvPublicNum;
        @BindView(R.id.tv_public)
        TextView tvPublic;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_state1)
        TextView tvState1;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.tv_luck)
        TextView tvLuck;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

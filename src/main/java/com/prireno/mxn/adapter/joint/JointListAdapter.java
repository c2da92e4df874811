/*
 * Shows joint-sale entries (JointListBean) in a RecyclerView, one item_joint_list row each, and
 * turns taps on the row's buttons into screen launches. onBindViewHolder copies text and the title
 * image from the bean, picks the status-dot drawable, then uses isHost to choose which action
 * buttons are visible and which listeners are installed. Rank and preview get listeners on every
 * row. Data and context come from RVBaseAdapter as mData and mContext. Deletion is the one action
 * the adapter does not handle itself: it passes the jointId to the subclass through doDel.
 */
package com.prireno.mxn.adapter.joint;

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
import com.prireno.mxn.activity.jointsale.CreateJointSaleActivity;
import com.prireno.mxn.activity.jointsale.JointSaleMerchantActivity;
import com.prireno.mxn.activity.jointsale.SettingJointSaleActivity;
import com.prireno.mxn.activity.jointsale.order.JointSaleOrderActivity;
import com.prireno.mxn.activity.jointsale.order.JointSaleOrderDetailActivity;
import com.prireno.mxn.activity.jointsale.rank.JointSaleRankActivity;
import com.prireno.mxn.bean.joint.JointListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;
import com.prireno.mxn.tool.WxShareUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * A subclass must implement doDel. This class only starts screens, runs a share or sends a WeChat
 * request in response to taps.
 */
public abstract class JointListAdapter extends RVBaseAdapter<List<JointListBean>> {

    /**
     * The list and context go to RVBaseAdapter, and onBindViewHolder reads them back as mData and
     * mContext.
     */
    public JointListAdapter(List<JointListBean> data, Context context) {
        super(data, context);
    }


    /**
     * Every row uses the same layout and viewType is ignored. Inflating against parent with
     * attachToRoot false gives the row its layout params from the RecyclerView without adding it
     * to the parent, which the RecyclerView does itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_joint_list, parent, false));
    }

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Runs for new and recycled holders alike, so every view whose content, visibility or listener
     * depends on the row is set again on each call.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // store is captured by the click listeners below, so a tap always acts on the bean bound
        // here. A later rebind replaces those listeners with ones capturing the new bean.
        JointListBean store = mData.get(position);
        GlideTools.loadImg(mContext, vh.tvHeadImg, store.titleImgShow);
        vh.tvName.setText(store.title);
        vh.tvStatus.setText(store.stateName);
        vh.tvCommission.setText(store.shareMoney);
        vh.tvTotalNumber.setText(store.orderTotalNumber);
        vh.tvTotalPrice.setText(store.orderTotalPrice);
        vh.tvEndDate.setText(store.endTime);

        // state is turned into text before UnionUtil.statusForCircle maps it to the drawable
        // resource id shown as the status dot.
        vh.iv_dian.setImageResource(UnionUtil.statusForCircle(store.state + ""));

        // Only the exact text "1" counts as host; any other value, such as "0", takes the else
        // branch. Each branch sets the visibility of all seven switched buttons, because a
        // recycled holder may still show the previous row's set.
        if (store.isHost.equals("1")) {
            vh.tvEdit.setVisibility(View.VISIBLE);
            vh.tvInvitate.setVisibility(View.VISIBLE);
            vh.ivDel.setVisibility(View.VISIBLE);
            vh.tvSet.setVisibility(View.GONE);
            vh.tvDetail.setVisibility(View.GONE);
            vh.tvWriteOff.setVisibility(View.GONE);
            vh.tvShare.setVisibility(View.GONE);
            //编辑
            vh.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, CreateJointSaleActivity.class).putExtra("jointId", store.jointId));

                }
            });

            //拉商家入驻
            vh.tvInvitate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, JointSaleMerchantActivity.class)
                            .putExtra("jointId", store.jointId).putExtra("merchantInvite", store.merchantInvite));
                }
            });

            //删除
            vh.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does nothing else on delete; the row's jointId goes to the
                    // subclass.
                    doDel(store.jointId);
                }
            });
        } else {
            vh.tvShare.setVisibility(View.VISIBLE);
            vh.tvSet.setVisibility(View.VISIBLE);
            vh.tvWriteOff.setVisibility(View.VISIBLE);
            vh.tvDetail.setVisibility(View.VISIBLE);
            vh.tvEdit.setVisibility(View.GONE);
            vh.tvInvitate.setVisibility(View.GONE);
            vh.ivDel.setVisibility(View.GONE);
            //设置
            vh.tvSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The merchant id is sent under the key sMerchantId, not merchantId, so the
                    // setting screen must read that key.
                    mContext.startActivity(new Intent(mContext, SettingJointSaleActivity.class).putExtra("jointId", store.jointId).putExtra("sMerchantId", store.merchantId));
                }
            });

            //核销
            vh.tvWriteOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, JointSaleOrderActivity.class).putExtra("jointId", store.jointId));
                }
            });

            //详情
            vh.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other screens, the detail screen gets the jointId under the key
                    // "toolId", together with type "3".
                    mContext.startActivity(new Intent(mContext, JointSaleOrderDetailActivity.class).putExtra("toolId", store.jointId).putExtra("type", "3"));
                }
            });

            //分享
            vh.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share helper is run on a new thread, so shareMiniProgram is called off
                    // the UI thread with the row's share title, image and URL.
                    new Thread(() -> WxShareUtils.shareMiniProgram(mContext, store.share.title, store.share.titleImg, store.share.shareUrl)).start();
                }
            });

        }

        //核销排行
        vh.tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is set outside the isHost branch, so host and non-host rows both
                // open the rank screen for their jointId.
                mContext.startActivity(new Intent(mContext, JointSaleRankActivity.class).putExtra("jointId", store.jointId));
            }
        });
        //预览
        vh.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new WeChat API object is made on each tap. The request opens the released mini
                // program at the page path held in store.share.shareUrl.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";  // 小程序原始id
                req.path = store.share.shareUrl;  // 拉起小程序页面的路径
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        });

    }

    /**
     * The layout ids must match the fields that JointListAdapter$ViewHolder_ViewBinding fills.
     * ButterKnife.bind finds that class for this holder and assigns the views when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_commission)
        TextView tvCommission;
        @BindView(R.id.tv_total_number)
        TextView tvTotalNumber;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_set)
        TextView tvSet;
        @BindView(R.id.tv_preview)
        TextView tvPreview;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_invitate)
        TextView tvInvitate;
        @BindView(R.id.tv_write_off)
        TextView tvWriteOff;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.iv_dian)
        ImageView iv_dian;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called from the delete icon's listener, with the jointId of the row that was tapped. That
     * icon is visible only on host rows.
     */
    public abstract void doDel(String jointId);
}

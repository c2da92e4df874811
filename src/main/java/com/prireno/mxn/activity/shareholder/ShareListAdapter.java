/*
 * RecyclerView adapter that lists share activities (HotDetailsBean) and makes each row a set of
 * actions. onBindViewHolder fills the row from the bean and wires seven controls. Settings,
 * write-off orders, statistics and ranking open their activities with the row's hotId as the
 * "hotId" extra, and share and preview go to WeChat. Delete is handed to the abstract doDel, which
 * a subclass must implement. The row data and context come from RVBaseAdapter's mData and
 * mContext.
 */
package com.prireno.mxn.activity.shareholder;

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
import com.prireno.mxn.activity.shareholder.bean.HotDetailsBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;
import com.prireno.mxn.tool.WxShareUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public abstract class ShareListAdapter extends RVBaseAdapter<List<HotDetailsBean>> {

    public ShareListAdapter(List<HotDetailsBean> data, Context context) {
        super(data, context);
    }

    /**
     * Receives the hotId of the row whose delete icon was tapped; removing the row and refreshing
     * the list is left to the subclass.
     */
    public abstract void doDel(String hotId);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the view itself
        // while the parent's layout params still apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_list, parent, false));
    }

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every listener below captures store, so a click acts on the bean bound at this moment;
        // rebinding a recycled holder replaces all of these listeners.
        HotDetailsBean store = mData.get(position);
        GlideTools.loadImg(mContext, viewHolder.tvHeadImg, store.titleImg);
        viewHolder.tvName.setText(store.title);
        viewHolder.tvStatus.setText(store.stateName);
        // The two commission views read together as one pair, e.g. oneSharePrice 5 and
        // twoSharePrice 2 show "5 / " followed by "2".
        viewHolder.tvCommission.setText(store.oneSharePrice + " / ");
        viewHolder.tvCommission2.setText(store.twoSharePrice);
        viewHolder.tvTotalNumber.setText(store.totalNumber);
        viewHolder.tvTotalPrice.setText(store.totalMoney);
        viewHolder.tvEndDate.setText(store.endTime);
        // state + "" turns the state into a String for statusForCircle, whose result is used as
        // the status dot's image resource.
        viewHolder.ivDian.setImageResource(UnionUtil.statusForCircle(store.state + ""));
        viewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doDel(store.hotId);
            }
        });
        viewHolder.tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "hotId" extra key matches what ShareHolderStatisticsActivity reads, and the
                // same key and row id are used in all four activity launches.
                mContext.startActivity(new Intent(mContext, SettingShareHolderActivity.class).putExtra("hotId", store.hotId));

            }
        });
        viewHolder.tvWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ShareHolderOrderActivity.class).putExtra("hotId", store.hotId));

            }
        });
        viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ShareHolderStatisticsActivity.class).putExtra("hotId", store.hotId));

            }
        });
        viewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new thread, so the share call with the bean's hotShare title,
                // image and url runs off the main thread.
                new Thread(() -> WxShareUtils.shareMiniProgram(mContext, store.hotShare.title, store.hotShare.img, store.hotShare.url)).start();
            }
        });
        viewHolder.tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ShareHolderMerchantActivity.class).putExtra("hotId", store.hotId));

            }
        });
        viewHolder.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh WeChat API object is created on each tap; the request opens the mini
                // program at the bean's hotShare.showUrl page.
                IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 小程序原始ID
                req.path = store.hotShare.showUrl;
                req.miniprogramType = 0;// 正式版
                mIWXAPI.sendReq(req);
            }
        });
    }

    /**
     * Inner holder whose annotated fields ButterKnife fills through
     * ShareListAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_dian)
        ImageView ivDian;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_total_number)
        TextView tvTotalNumber;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_commission)
        TextView tvCommission;
        @BindView(R.id.tv_commission2)
        TextView tvCommission2;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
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
        @BindView(R.id.tv_write_off)
        TextView tvWriteOff;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds against itemView, because a holder has no window to search.
            ButterKnife.bind(this, itemView);

        }
    }
}

/*
 * Shows a list of VideoListInfoBean items as cells with a cover, a like count, a delete area and a
 * badge chosen by isProduct. The caller passes an OnImageOnClickLinsener to the constructor.
 * onBindViewHolder fills each VH from the bean at its position and wires two taps. Tapping the
 * cover records the position through WechatHomeActivity.Companion.setCurPlayPoss and opens
 * PlayListActivity3, while tapping rl_del hands the bean's videoId to the listener.
 */
package com.prireno.mxn.adapter.tiktok;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.tiktok.PlayListActivity3;
import com.prireno.mxn.activity.tiktok.wechatvideo.WechatHomeActivity;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.utils.NumUtils;

import java.util.List;

public class WorkListAdapter extends RVBaseAdapter<List<VideoListInfoBean>> {
    /**
     * May be null, because the rl_del handler checks it before calling; with a null listener the
     * tap does nothing.
     */
    OnImageOnClickLinsener onImageOnClickLinsener;

    public WorkListAdapter(List<VideoListInfoBean> data, Context context , WorkListAdapter.OnImageOnClickLinsener onImageOnClickLinsener) {
        super(data, context);
        this.onImageOnClickLinsener = onImageOnClickLinsener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_works, parent, false);
        return new WorkListAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (WorkListAdapter.VH)holder;
        final VideoListInfoBean bean = mData.get(position);
        // Glide shows ic_temp while coverImg loads, so a recycled holder does not keep showing the
        // previous item's cover in the meantime.
        Glide.with(mContext)
                .load(bean.coverImg)
                .placeholder(R.drawable.ic_temp)
                .into(vh.ivCover);
        vh.tvLikeCount.setText(NumUtils.numberFilter(Integer.parseInt(bean.praiseNumber)));
        vh.ivCover.setOnClickListener(view-> {
            WechatHomeActivity.Companion.setCurPlayPoss(position);
            mContext.startActivity(new Intent(mContext, PlayListActivity3.class));
        });

        vh.rl_del.setVisibility(View.VISIBLE);
        vh.rl_del.setOnClickListener(view -> {
            if (onImageOnClickLinsener != null) {
                // bean.videoId is what reaches the callback's videoId parameter.
                onImageOnClickLinsener.onclicks(bean.videoId);
            }
        });
        // isProduct picks the badge: "2" gives ic_green_shang, "1" gives ic_red_shang, and any
        // other value hides iv_shang with GONE so it takes no space. Visibility is set in every
        // branch so that a recycled holder never keeps the previous item's badge. isProduct must
        // be non-null, since equals is called on it.
        if (bean.isProduct.equals("2")){
            vh.iv_shang.setImageResource(R.drawable.ic_green_shang);
            vh.iv_shang.setVisibility(View.VISIBLE);
        }else if (bean.isProduct.equals("1")){
            vh.iv_shang.setImageResource(R.drawable.ic_red_shang);
            vh.iv_shang.setVisibility(View.VISIBLE);
        }else {
            vh.iv_shang.setVisibility(View.GONE);
        }


    }



    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_likecount)
        TextView tvLikeCount;
        @BindView(R.id.rl_del)
        RelativeLayout rl_del;
        @BindView(R.id.iv_shang)
        ImageView iv_shang;


        VH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
    public interface OnImageOnClickLinsener {
        void onclicks(String videoId);
    }
}

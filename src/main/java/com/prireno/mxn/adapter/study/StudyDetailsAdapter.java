/*
 * Drives a list of study videos in which each row shows a cover, an avatar, a title, and like and
 * comment buttons over a video player. Tapping a row starts its video and pauses the player
 * started before it. That player is kept so onResume and onPause can act on it, and every started
 * player is kept so destory can stop them all. Likes go through a web call that updates the list
 * item and the icon.
 */
package com.prireno.mxn.adapter.study;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.utils.L;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.study.StudyDetailsBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.study.AgreeInterface;
import com.prireno.mxn.widget.study.CommentPop;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StudyDetailsAdapter extends RecyclerView.Adapter<StudyDetailsAdapter.VH> {
    private List<StudyDetailsBean> mData;
    private Context mContext;
    /**
     * Every player that has been started by a tap, each added once thanks to the contains check.
     * Only destory stops and removes them.
     */
    private List<PLVideoView> mVideoViews = new ArrayList<>();
    /**
     * The player last started by a row tap, or null after its row is rebound. onResume and onPause
     * act on this player alone.
     */
    private PLVideoView mCurrentVideoView;
    private UserBean mUser;

    public StudyDetailsAdapter(Context context, List<StudyDetailsBean> data) {
        mData = data;
        mContext = context;
        // The user is read once here, so agree sends this user's id even if the session changes
        // later.
        mUser = Session.getInstance().getUser(mContext);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_study_details, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        L.d("位置", position);
        final StudyDetailsBean data = mData.get(position);
        holder.ivCover.setVisibility(View.VISIBLE);
        // A recycled holder may still be playing another item's video, so playback stops and the
        // cover is shown again before new data is bound. If this was the current player, the
        // reference is dropped so onResume won't restart it.
        holder.myVideoView.stopPlayback();
        if (mCurrentVideoView == holder.myVideoView) {
            mCurrentVideoView = null;
        }
        GlideTools.loadImg(mContext, holder.ivCover, data.getCoverSrc());
        GlideTools.loadRoundImg(mContext, holder.ivHead, data.getMerchantHeadImg());
        holder.tvContent.setText(data.getTitle());
        // 标题颜色
        if (!TextUtils.isEmpty(data.getTitleColor()) && data.getTitleColor().startsWith("#")){
            try {
                holder.tvContent.setTextColor(Color.parseColor(data.getTitleColor()));
            } catch (IllegalArgumentException e) {
                L.d("标题颜色", data.getTitleColor());
            }
        }
        holder.ivAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agree(data.getVideoId(), position, holder.ivAgree);
            }
        });
        // 是否喜欢视频
        if (data.getIsLike() == 1) {
            // 已经赞了视频
            holder.ivAgree.setImageResource(R.drawable.agree);
        } else {
            // 还未点赞
            holder.ivAgree.setImageResource(R.drawable.un_agree);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on a row whose video is already playing does nothing. Otherwise the
                // previous player is paused rather than stopped, so it keeps its state.
                if (!holder.myVideoView.isPlaying()) {
                    if (mCurrentVideoView != null) {
                        mCurrentVideoView.pause();
                    }
                    //设置视频缓存
                    if (AndPermission.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AVOptions options = new AVOptions();
                        options.setString(AVOptions.KEY_CACHE_DIR,
                                mContext.getCacheDir().getAbsolutePath());
                        holder.myVideoView.setAVOptions(options);
                    }
                    holder.myVideoView.setDisplayAspectRatio(2);
                    holder.myVideoView.setVideoPath(mData.get(position).getVideoSrc());
                    holder.myVideoView.start();
                    // The cover is hidden only once the player reports it is prepared, so a slow
                    // load keeps showing the cover.
                    holder.myVideoView.setOnPreparedListener(new PLOnPreparedListener() {

                        @Override
                        public void onPrepared(int i) {
                            holder.ivCover.setVisibility(View.GONE);
                        }
                    });
                    mCurrentVideoView = holder.myVideoView;
                    if (!mVideoViews.contains(holder.myVideoView)) {
                        mVideoViews.add(holder.myVideoView);
                    }
                }
            }
        });
        // 弹出评论框
        holder.ivComment.setOnClickListener(view -> {
            CommentPop commentPop = new CommentPop(mContext);
            commentPop.setVideoId(data.getVideoId());
            commentPop.showAtLocation(holder.itemView, Gravity.BOTTOM, 0, 0);
        });
    }

    /**
     * 点赞
     *
     * @param videoId
     */
    private void agree(int videoId, int position, ImageView ivAgree) {
        AgreeInterface agreeInterface = new AgreeInterface();
        // Sends the user id and the video id. On success it copies the returned like count and
        // like flag into the list item and swaps the icon, so a later rebind shows the same state.
        // A null result or an error leaves everything unchanged.
        WebService<StudyDetailsBean> webService = new WebService<StudyDetailsBean>(mContext,
                agreeInterface, new Object[]{mUser.getUserId(), videoId}) {
            @Override
            public void onComplete(StudyDetailsBean data) {
                if (data != null) {
                    mData.get(position).setLikeNum(data.getLikeNum());
                    mData.get(position).setIsLike(data.getIsLike());
                    ivAgree.setImageResource(data.getIsLike() == 1 ? R.drawable.agree : R.drawable.un_agree);
                }
            }

            @Override
            public void onError(int error, String info) {

            }
        };
        webService.getWebData();
    }


    public void onResume() {
        // 强制继续播放当前视频
        if (mCurrentVideoView != null) {
            mCurrentVideoView.start();
        }
    }

    public void onPause() {
        // 暂停当前播放的视频
        if (mCurrentVideoView != null) {
            mCurrentVideoView.pause();
        }
    }

    public void destory() {
        // 销毁所有的视频
        Iterator<PLVideoView> iter = mVideoViews.iterator();
        // Stopping and removing through the iterator lets the list be emptied while walking it,
        // without a concurrent modification error.
        while (iter.hasNext()) {
            PLVideoView item = iter.next();
            if (item != null) {
                item.stopPlayback();
            }
            iter.remove();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.myVideoView)
        PLVideoView myVideoView;
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.iv_agree)
        ImageView ivAgree;
        @BindView(R.id.iv_comment)
        ImageView ivComment;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Binds a list of video entries to items that show a width-fitted cover, a like view and a looping
 * player fed through a caching proxy. Each bind loads the cover with loadPicsFitWidth, sets the
 * player's poster and source, and asks the proxy to preload the following entry. An adapter-wide
 * field keeps the play icon of the most recently bound holder, and setPlayStatus shows or hides
 * that icon.
 */
package com.prireno.mxn.fragment.tiktok.future;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.view.LikeView;

import java.util.List;

/**
 * Video list in which each bind sets the cover, poster and proxied stream; the fragment starts
 * playback of the page shown. The next item's video is also preloaded.
 */
public class FutureVideoAdapter extends RVBaseAdapter<List<VideoListInfoBean>> {

    /**
     * Overwritten on every bind, so it holds the last bound holder's icon, which may not be the
     * one on screen; it is null until the first bind.
     */
    ImageView iv_play;

    public FutureVideoAdapter(List<VideoListInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_future_video, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        VideoListInfoBean video = mData.get(position);

        loadPicsFitWidth(mContext, video.coverImg, vh.ivCover);

        // The listener returns the isLiked value of the entry bound here each time it is asked.
        vh.likeView.setOnLikeListener(() -> video.isLiked);

        iv_play = vh.iv_play;

        Glide.with(mContext).load(
                video.coverImg)
                .into(vh.jz_video.posterImageView);
        // Preload the next video through the caching proxy
        if (position + 1 < getItemCount()) {
            // The bound check skips preloading for the last item: with 5 items, position 4 gives 5
            // < 5, which is false.
            VideoListInfoBean video2 = mData.get(position + 1);
            App.getProxy(mContext).preLoad(video2.videoSrc, 10);
        }

        // The player gets the proxy's URL instead of videoSrc, so playback reads through the same
        // proxy that preloads.
        String proxyUrl = App.getProxy(mContext).getProxyUrl(video.videoSrc).toString();
        Log.e("onBindViewHolder", proxyUrl);
        setPlay(vh.jz_video, proxyUrl);

    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.likeview)
        LikeView likeView;

        @BindView(R.id.jz_video)
        JzvdStdTikTok jz_video;

        @BindView(R.id.iv_cover)
        ImageView ivCover;

        @BindView(R.id.iv_play)
        ImageView iv_play;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setPlay(JzvdStdTikTok player, String path) {
        Log.e("VideoAdapter", path);
        // These flags are static on Jzvd, so setting them here affects every player in the
        // process, not only this one.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        JZDataSource jzDataSource = new JZDataSource(path);
        // Looping makes the stream restart at its end instead of stopping.
        jzDataSource.looping = true;

        player.setUp(jzDataSource, 1);

    }

    public void setPlayStatus(Integer visibility) {
        iv_play.setVisibility(visibility);
    }

    public static void loadPicsFitWidth(Context context, String pic, ImageView view) {
        // Skipping the memory cache makes each bind decode the image again rather than reuse a
        // cached bitmap.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(pic).skipMemoryCache(true);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide's normal path for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (view == null) {
                    return false;
                }
                // FIT_XY stretches the drawable to exactly the height computed below.
                if (view.getScaleType() != ImageView.ScaleType.FIT_XY) {
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                // Fit the image to the view's width and adjust the height to keep its aspect ratio
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Example: a 1080-pixel-wide view with no padding and a 720x1280 image gives scale
                // 1.5 and height 1920; a view not yet laid out has width 0, so its height becomes
                // just its vertical padding.
                int vw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                float scale = (float) vw / (float) resource.getIntrinsicWidth();
                int vh = Math.round(resource.getIntrinsicHeight() * scale) + view.getPaddingTop() + view.getPaddingBottom();
                params.height = vh;
                view.setLayoutParams(params);
                // Returning false lets Glide still set the drawable into the view after the
                // resize.
                return false;
            }
        }).into(view);
    }

}

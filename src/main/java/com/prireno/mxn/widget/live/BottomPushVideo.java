/*
 * Shows a bottom popup that lists a live room's videos and lets the host push one video or
 * withdraw it. setLiveId stores the room id and loads the list. Refresh and load-more both fetch
 * the whole list again, since the request carries only the room id. Each reply replaces mVideoBean
 * before showData passes it to a single VideoLiveAdapter. The adapter's pushProduct and
 * waitProduct callbacks go to commitData and cancelProduct, which send the video id with "1" or
 * "0" and copy that string into isPush once the server replies. Showing the popup dims the host
 * window and dismissing restores it.
 */
package com.prireno.mxn.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.VideoLiveAdapter;
import com.prireno.mxn.bean.live.VideoListBean;
import com.prireno.mxn.webinterface.VideoPushAndCancelInterface;
import com.prireno.mxn.webinterface.live.shop.LiveVideoListInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送视频
 */

public class BottomPushVideo extends PopupWindow {


    /**
     * Builds the popup without loading anything; no request is sent until setLiveId supplies the
     * room id.
     */
    public BottomPushVideo(Context context){
        super(context);
        this.context = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.pop_push_videos,null);
        setContentView(mView);
        ButterKnife.bind(this, mView);

        rv.setLayoutManager(new LinearLayoutManager(context));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 66% of the screen height as an int, e.g. a 1000 px screen gives 660 px.
        setHeight((int) (new ScreenUtils(context).getHeight()*0.66));
        setFocusable(true);
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pop_anim_style);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // There is no page counter here, so load-more fetches the same full list again.
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on before fetching again.
                refreshLayout.setNoMoreData(false);
                fetchData();
            }
        });
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Passed to the adapter once; each reply clears and refills it in place.
     */
    private List<VideoListBean.ListBean> mVideoBean = new ArrayList<>();

    /**
     * Fetches every video for liveId. On success the old rows are replaced rather than appended,
     * and both loading indicators are stopped on either outcome.
     */
    private void fetchData() {
        LiveVideoListInterface liveGoodsListInterface = new LiveVideoListInterface();
        new WebService<VideoListBean>(context,liveGoodsListInterface,new Object[]{
                liveId
        }){
            @Override
            public void onComplete(VideoListBean productPageInfoBean) {
                productPageInfoBean.getList();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Clearing first keeps repeated load-mores from duplicating rows.
                mVideoBean.clear();
                mVideoBean.addAll(productPageInfoBean.getList());
                showData();
            }

            @Override
            public void onError(int i, String s) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    private VideoLiveAdapter mAdapter;
    /**
     * The first reply creates and attaches the adapter; later replies only notify it.
     */
    private void showData() {
        if (mAdapter==null){
            mAdapter = new VideoLiveAdapter(mVideoBean,context) {
                @Override
                public void pushProduct(VideoListBean.ListBean bean) {
                    commitData(bean);
                }

                @Override
                public void onItemClick(VideoListBean.ListBean bean) {

                }

                @Override
                public void waitProduct(VideoListBean.ListBean bean) {
                    cancelProduct(bean);
                }
            };
            rv.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private Context context;
    private String liveId;


    /**
     * 撤回已推送的视频
     * @param bean 被撤回的视频
     */
    private void cancelProduct(VideoListBean.ListBean bean) {
        Session.getInstance().getUser(context);
        VideoPushAndCancelInterface productInterface = new VideoPushAndCancelInterface();

        // Withdraws the video by sending its id with "0". The row shows "0" only after the server
        // confirms, and a failure leaves it unchanged.
        new WebService<Integer>(context,productInterface,new Object[]{
               bean.getLiveVideoId(),"0"
        }){
            @Override
            public void onComplete(Integer aBoolean) {
                bean.setIsPush("0");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {

            }
        }.getWebData();
    }

    /**
     * 设置直播间id并加载视频列表
     * @param liveId liveId
     */
    public void setLiveId(String liveId) {
        // Stored before fetchData runs, because the request reads liveId.
        this.liveId = liveId;
        fetchData();
    }

    /**
     * 推送视频，已有推送中的视频时不推送
     * @param bean bean
     */

    private void commitData(VideoListBean.ListBean bean) {
        // Blocks the push while any loaded video already has isPush "1", so this popup never
        // pushes a second video while one in the list is marked as pushed. The host is told to
        // refresh or withdraw the current video, and no request is sent.
        for (int i = 0; i <mVideoBean.size(); i++) {
            if (mVideoBean.get(i).getIsPush().equals("1")){
                ToastUtils.showMsg(context,"请刷新视频列表或撤回已推送的视频");
                return;
            }
        }

        VideoPushAndCancelInterface productPushInterface = new VideoPushAndCancelInterface();
        // Sends the video id with "1"; the row is marked as pushed only on success.
        new WebService<Integer>(context,productPushInterface,new Object[]{
                bean.getLiveVideoId(),"1"
        }){
            @Override
            public void onComplete(Integer integer) {
                bean.setIsPush("1");
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {

            }
        }.getWebData();
    }


    @Override
    public void showAtLocation(View parent,int gravity,int x,int y){
        // Dims the host window to alpha 0.5 behind the popup; this needs an Activity as the
        // Context.
        super.showAtLocation(parent,gravity,x,y);
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Restores the host window to full alpha.
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}

/*
 * Shows a bottom popup where a merchant searches videos for a live session and marks each one as
 * pushed or not pushed. Tapping search, pulling to refresh and loading more all read the search
 * box and call fetchData, whose reply replaces the whole list; showData then wraps that list in
 * one adapter or notifies it. Push and undo calls send the session id, the logged-in user's
 * merchant id and the video id, and on success flip the item's isPush flag locally instead of
 * reloading. setLiveId must be called before any of these, and the context must be an Activity for
 * the dimming in showAtLocation and dismiss.
 */
package com.prireno.mxn.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.GuangGuangProductAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.GuangGuangListBean;
import com.prireno.mxn.webinterface.live.shop.ActivityPushInterface;
import com.prireno.mxn.webinterface.live.shop.ActivityPushListInterface;
import com.prireno.mxn.webinterface.live.shop.ActivityUndoInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BottomGuangGuangPushVideo extends PopupWindow {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_search)
    View iv_search;
    @BindView(R.id.et_search_text)
    EditText et_search_text;
    private String liveId;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<GuangGuangListBean.GuangGuangItemListBean> mVideoBean = new ArrayList<>();
    private GuangGuangProductAdapter mAdapter;
    private Context context;
    /**
     * Last query read from et_search_text; starts empty.
     */
    private String txt = "";

    public BottomGuangGuangPushVideo(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_push_gg_videos, null);
        this.setContentView(view);//将视图加入到此富裕控件中
        ButterKnife.bind(this, view);
        // Set here, before any data arrives, so showData only has to attach the adapter.
        rv.setLayoutManager(new LinearLayoutManager(context));
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Two thirds of the screen height, e.g. 1320 px on a 2000 px screen.
        this.setHeight((int) (new ScreenUtils(context).getHeight() * 0.66));
        this.setFocusable(true);//获取焦点
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.pop_anim_style);//添加弹出窗的动画效果

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends the same request as refresh, with no page or offset, so the
                // reply again replaces the list.
                txt = et_search_text.getText().toString();
                fetchData(txt);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state so loading more works again after a refresh.
                refreshLayout.setNoMoreData(false);
                txt = et_search_text.getText().toString();
                fetchData(txt);
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt = et_search_text.getText().toString();
                fetchData(txt);
            }
        });
    }

    private void fetchData(String txt) {
        ActivityPushListInterface advertListInterface = new ActivityPushListInterface();
        new WebService<GuangGuangListBean>(context, advertListInterface, liveId, txt) {

            @Override
            public void onComplete(GuangGuangListBean data) {
                // Both indicators are finished because this method serves refresh, load-more and
                // search alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mVideoBean.clear();
                mVideoBean.addAll(data.list);
                showData();
            }

            @Override
            public void onError(int statusCode, String error) {
                // Passing false marks the refresh or load as failed; the list keeps its previous
                // contents.
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
        }.getWebData();
    }

    /**
     * Builds the adapter once over mVideoBean and later only notifies it; item clicks do nothing,
     * while the push and wait callbacks route to commitData and cancelProduct.
     */
    private void showData() {
        if (this.mAdapter == null) {
            this.mAdapter = new GuangGuangProductAdapter(mVideoBean, context) {
                @Override
                public void onItemClick(GuangGuangListBean.GuangGuangItemListBean bean) {

                }

                @Override
                public void pushProduct(GuangGuangListBean.GuangGuangItemListBean bean) {
                    commitData(bean);
                }

                @Override
                public void waitProduct(GuangGuangListBean.GuangGuangItemListBean bean) {
                    cancelProduct(bean);
                }
            };
            rv.setAdapter(this.mAdapter);
        } else {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes a push on the server; on success the item's flag becomes "0" locally and the list is
     * redrawn, with no reload.
     */
    private void cancelProduct(GuangGuangListBean.GuangGuangItemListBean bean) {
        UserBean user = Session.getInstance().getUser(context);
        ActivityUndoInterface advertListInterface = new ActivityUndoInterface();
        new WebService<Integer>(context, advertListInterface, liveId, user.getMerchantId(), bean.merchantVideoId) {

            @Override
            public void onComplete(Integer data) {
                bean.isPush = "0";
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int statusCode, String error) {

            }
        }.getWebData();
    }

    /**
     * Stores the session id and loads the first results for whatever text is already in the search
     * box.
     */
    public void setLiveId(String liveId) {
        this.liveId = liveId;
        txt = et_search_text.getText().toString();
        fetchData(txt);
    }

    /**
     * Pushes a video to the session; on success the item's flag becomes "1" locally, and on
     * failure it stays unchanged.
     */
    private void commitData(GuangGuangListBean.GuangGuangItemListBean bean) {
        UserBean user = Session.getInstance().getUser(context);
        ActivityPushInterface advertListInterface = new ActivityPushInterface();
        new WebService<Integer>(context, advertListInterface, liveId, user.getMerchantId(), bean.merchantVideoId) {

            @Override
            public void onComplete(Integer data) {
                bean.isPush = "1";
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int statusCode, String error) {

            }
        }.getWebData();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Half opacity on the activity while the popup shows; dismiss restores 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }


}

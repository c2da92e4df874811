/*
 * Shows a two-column grid of short videos for one label, lets the user search them, and loads
 * results page by page into a shared list. onCreateView builds the view once. It sends the first
 * request through getDataPre, wires refresh and load-more, and builds the adapter in init.
 * refresh, searchText and load-more all go through getDataPre, with page, currentKey and mStores
 * carrying state between calls. Tapping a cell stores its position in PlayListActivity5.initPos
 * and opens that activity, and pausing the fragment releases all Jzvd players.
 */
package com.prireno.mxn.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.tiktok.PlayListActivity5;
import com.prireno.mxn.adapter.home.SearchFragment4Adapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.setting.CategoryList;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.bean.tiktok.VideoListBean;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.webinterface.tiktok.VideoListListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.prireno.mxn.widget.live.MyJzvdStd;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment04 extends BaseFragment {
    /**
     * Zero-based page index. Load-more raises it, refresh and search set it to 0, and a failed
     * request steps it back.
     */
    private int page = 0;
    private QMUITipDialog customDialog;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private SearchFragment4Adapter mAdapter;
    /**
     * Static and public: every SearchFragment04 instance appends into this one list, it outlives
     * each fragment, and other classes can reach it by name.
     */
    public static List<VideoListInfoBean> mStores = new ArrayList<>();
    private List<CategoryList> mTips = new ArrayList<>();
    String typeId = "0";
    private String labelId = "";
    /**
     * Last key passed to getDataPre, label or search text, and reused by load-more to continue
     * that list.
     */
    private String currentKey = "";
    @BindView(R.id.et_searchText)
    EditText etSearchText;
    @BindView(R.id.iv_search)
    View iv_search;
    private List<ManufactorLIstInfoBean> mDataList = new ArrayList<>();

    public static SearchFragment04 newInstance(String id) {
        SearchFragment04 fragment = new SearchFragment04();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept, so this setup and the first request happen once per fragment
        // instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_class_room_child_list, null);
            ButterKnife.bind(this, mRootView);
            etSearchText.setVisibility(View.VISIBLE); // fragment_class_room_child_list starts with SearchFragment05's search box shown and this one's gone
            mRootView.findViewById(R.id.et_search_text).setVisibility(View.GONE);
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            // onComplete calls mAdapter, so init() has to create it before this request completes.
            labelId = getArguments().getString("labelId");
            getDataPre(labelId);
            addRefreshListener();
            init();

            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // clear() runs before the empty check, so an empty search still calls clear()
                    // and then shows the toast.
                    mAdapter.clear();
                    if (TextUtils.isEmpty(etSearchText.getText().toString())) {
                        Toast.makeText(mActivity, "请输入要查询的课程", Toast.LENGTH_LONG).show();
                    } else {
                        searchText(etSearchText.getText().toString());
                    }
                }
            });

            initData();
        }
        return mRootView;
    }

    private void initData() {
        mAdapter.notifyDataSetChanged();
    }

    private void init() {
        // Two columns. GridLayoutManager extends LinearLayoutManager, so the listener's instanceof
        // check below also matches this layout.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapter = new SearchFragment4Adapter(mStores, mActivity) {
            @Override
            public void onClicks(int initPos) {
                // Sets the static position before starting the activity, so it is in place when
                // PlayListActivity5 is created. No extras are passed.
                PlayListActivity5.initPos = initPos;
                mActivity.startActivity(new Intent(mActivity, PlayListActivity5.class));
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getDataPre(currentKey);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all Jzvd players when the fragment is paused.
        cn.jzvd.Jzvd.releaseAllVideos();
    }

    /**
     * Fetches page number page for the key, appends the rows to mStores and refreshes the grid,
     * saving the key for load-more.
     */
    private void getDataPre(String labelId) {
        currentKey = labelId;
        // The dialog is shown before the user check, so the no-user branch has to dismiss it as
        // well as stop both spinners.
        customDialog.show();
        UserBean bean = Session.getInstance().getUser(mActivity);
        if (bean == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        new WebService<VideoListBean>(mActivity, new VideoListListInterface(),
                new Object[]{bean.getMerchantId(), page, "", labelId, "", "", "2", bean.getUserId(), "", ""}) {
            @Override
            public void onComplete(VideoListBean entity) {
                customDialog.dismiss();
                if (entity != null) {
                    mStores.addAll(entity.list);
                    // With total 4 and page 3, 4 <= 4 turns load-more off. With page 2, 4 <= 3 is
                    // false and it stays on.
                    if (entity.total <= (page + 1))
                        refreshLayout.setNoMoreData(true);
                    // All rows held decide the empty view, not only this page.
                    if (mStores.isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both spinners stop even when entity is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int status_code, String errorMsg) {
                // Gives back a failed page: page 2 fails and becomes 1, so the next load-more asks
                // for 2 again. A failed page 0 stays 0.
                if (page > 0)
                    page--;
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        }.getWebDataWithoutProgress();
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Starts again at page 0 with the argument label and re-enables load-more.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDataPre(labelId);
    }

    public void searchText(String searchText) {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        // The search text goes into the labelId slot. The labelId field is unchanged, so a later
        // refresh uses the label again, while load-more continues the search.
        getDataPre(searchText);
    }

    /**
     * On idle scroll, starts the first fully visible player among the rows, using the visible
     * count stored by onScrolled.
     */
    private static class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

        private Context context;
        private int firstVisibleItem = 0;
        private int lastVisibleItem = 0;
        private int visibleCount = 0;

        public AutoPlayScrollListener(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
                    break;
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                firstVisibleItem = llm.findFirstVisibleItemPosition();
                lastVisibleItem = llm.findLastVisibleItemPosition();
                // Last minus first: positions 2 to 5 give 3.
                visibleCount = lastVisibleItem - firstVisibleItem;
            }
        }

        /**
         * Checks attached children 0 to visibleCount - 1, skips those without an R.id.mid_view
         * player, and hands the first one whose visible rect spans its full height to handleVideo.
         */
        private void autoPlayVideo(RecyclerView recyclerView, VideoTagEnum videoTagEnum) {
            for (int i = 0; i < visibleCount; i++) {
                if (recyclerView == null || recyclerView.getChildAt(i) == null || recyclerView.getChildAt(i).findViewById(R.id.mid_view) == null)
                    continue;

                MyJzvdStd videoItem = recyclerView.getChildAt(i).findViewById(R.id.mid_view);

                Rect rect = new Rect();
                videoItem.getLocalVisibleRect(rect);
                int videoHeight = videoItem.getHeight();
                // Top 0 and bottom equal to the height mean the player is entirely on screen.
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    handleVideo(videoTagEnum, videoItem);
                    break;
                }
            }
        }

        private static enum VideoTagEnum {
            TAG_AUTO_PLAY_VIDEO,
            TAG_PAUSE_VIDEO
        }


        /**
         * Auto-play starts the player unless it is already playing. Pause clicks its start button
         * unless the state is already paused.
         */
        private void handleVideo(VideoTagEnum videoTagEnum, MyJzvdStd videoItem) {
            switch (videoTagEnum) {
                case TAG_AUTO_PLAY_VIDEO:
                    if (videoItem.state != Jzvd.STATE_PLAYING) {
                        videoItem.startVideo();
                    }
                    break;
                case TAG_PAUSE_VIDEO:
                    if (videoItem.state != Jzvd.STATE_PAUSE) {
                        videoItem.startButton.performClick();
                    }
                    break;
            }
        }
    }
}

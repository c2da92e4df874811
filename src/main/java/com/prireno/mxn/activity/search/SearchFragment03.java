/*
 * Shows a paged list of news items for one label in a pull-to-refresh list, and lets the user run
 * a text search through the same request. onCreateView builds the view once. It then sends the
 * first request through getDataPre, wires the refresh and load-more callbacks, and builds the
 * adapter in init. refresh, searchText and the load-more callback all lead into getDataPre. The
 * fields page, currentKey and mStores carry state between those paths. Tapping an item opens
 * NewsActivity, and pausing the fragment releases every Jzvd video player.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.news.NewsActivity;
import com.prireno.mxn.adapter.home.HomeNew2Adapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.setting.CategoryList;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.bean.news.NewsListBean;
import com.prireno.mxn.bean.news.NewsListInfoBean;
import com.prireno.mxn.webinterface.news.NewsListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.prireno.mxn.widget.live.MyJzvdStd;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment03 extends BaseFragment {
    /**
     * Zero-based page index sent with each request. Load-more raises it, refresh and search set it
     * back to 0, and a failed request steps it back by one.
     */
    private int page = 0;
    private QMUITipDialog customDialog;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private HomeNew2Adapter mAdapter;
    /**
     * Backing list handed to HomeNew2Adapter in init(). getDataPre appends each fetched page here,
     * so the adapter shows every page loaded since the last reset.
     */
    private List<NewsListInfoBean> mStores = new ArrayList<>();
    private List<CategoryList> mTips = new ArrayList<>();
    String typeId = "0";
    private String labelId = "";
    /**
     * Key from the most recent getDataPre call, either the label or a search text. Load-more
     * reuses it, so the next page continues whatever list was shown last.
     */
    private String currentKey = "";
    @BindView(R.id.et_searchText)
    EditText etSearchText;
    @BindView(R.id.iv_search)
    View iv_search;
    private List<ManufactorLIstInfoBean> mDataList = new ArrayList<>();

    /**
     * Stores the ID under the "labelId" argument key, which onCreateView reads back with the same
     * key.
     */
    public static SearchFragment03 newInstance(String id) {
        SearchFragment03 fragment = new SearchFragment03();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept once built, so this setup runs once per fragment instance. Later
        // calls return the same view without sending a new request.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_class_room_child_list, null);
            ButterKnife.bind(this, mRootView);
            etSearchText.setVisibility(View.VISIBLE); // fragment_class_room_child_list starts with SearchFragment05's search box shown and this one's gone
            mRootView.findViewById(R.id.et_search_text).setVisibility(View.GONE);
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            // init() has to create mAdapter before this request's onComplete runs, because
            // onComplete calls mAdapter.notifyDataSetChanged().
            labelId = getArguments().getString("labelId");
            getDataPre(labelId);
            addRefreshListener();
            init();

            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // clear() runs before the empty check, so a tap with an empty box still calls
                    // clear() and then shows only the toast.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Anonymous subclass whose onClicks opens NewsActivity, passing the item's type and ID
        // under the "type" and "newId" extras.
        mAdapter = new HomeNew2Adapter(mStores, mActivity) {
            @Override
            public void onClicks(String type, String newsId) {
                mActivity.startActivity(new Intent(mActivity, NewsActivity.class)
                        .putExtra("type", type)
                        .putExtra("newId", newsId)
                );
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raises the page before asking and passes currentKey, so after a search,
                // load-more keeps paging through the search results rather than the label's list.
                page++;
                getDataPre(currentKey);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                SearchFragment03.this.refresh();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all Jzvd players, so no video keeps playing once the fragment is paused.
        cn.jzvd.Jzvd.releaseAllVideos();
    }

    /**
     * Fetches page number page for the given key and appends the rows to mStores, saving the key
     * in currentKey for load-more. With no logged-in user, no request is sent and both
     * refresh-layout animations are just finished so their spinners stop.
     */
    private void getDataPre(String labelId) {
        currentKey = labelId;
        UserBean bean = Session.getInstance().getUser(mActivity);
        if (bean == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        customDialog.show();
        // Positional arguments for NewsListInterface: page first, the key third, then user ID and
        // merchant ID. The empty strings fill the slots this screen leaves unset.
        new WebService<NewsListBean>(mActivity, new NewsListInterface(),
                new Object[]{page, "", labelId, "", "", bean.getUserId(), bean.getMerchantId()}) {
            @Override
            public void onComplete(NewsListBean entity) {
                customDialog.dismiss();
                if (entity != null) {
                    mStores.addAll(entity.list);
                    // Turns load-more off once total is no more than the pages fetched so far.
                    // With total 3 and page 2, 3 <= 3 turns it off. With page 1, 3 <= 2 is false
                    // and it stays on.
                    if (entity.total <= (page + 1))
                        refreshLayout.setNoMoreData(true);
                    // The whole accumulated list decides the empty view, not this page's size.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run even when entity is null, so every completed request stops
                // the active spinner.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int status_code, String errorMsg) {
                customDialog.dismiss();
                // A failed load-more gives back its page so the next one asks for it again.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        }.getWebDataWithoutProgress();
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Starts again from page 0 with the label from the arguments, and re-enables load-more in
        // case an earlier last page had switched it off.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDataPre(labelId);
    }

    public void searchText(String searchText) {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        // The search text goes into the same argument slot as labelId. The labelId field is left
        // unchanged, so a later refresh uses the label again, while load-more continues the search.
        getDataPre(searchText);
    }

    /**
     * When scrolling stops, starts the first fully visible video player among the listed rows.
     * onScrolled records how many rows are visible, and onScrollStateChanged uses that count in
     * autoPlayVideo once the list is idle.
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
                // Last minus first: visible positions 3 to 6 give a count of 3.
                visibleCount = lastVisibleItem - firstVisibleItem;
            }
        }

        /**
         * Walks child indexes 0 to visibleCount - 1 of the attached views, skipping any child with
         * no R.id.mid_view player. The first player whose visible rect covers its full height goes
         * to handleVideo, and the loop stops. With visibleCount 3, it checks children 0, 1 and 2.
         */
        private void autoPlayVideo(RecyclerView recyclerView, VideoTagEnum videoTagEnum) {
            for (int i = 0; i < visibleCount; i++) {
                if (recyclerView == null || recyclerView.getChildAt(i) == null || recyclerView.getChildAt(i).findViewById(R.id.mid_view) == null)
                    continue;

                MyJzvdStd videoItem = recyclerView.getChildAt(i).findViewById(R.id.mid_view);

                Rect rect = new Rect();
                videoItem.getLocalVisibleRect(rect);
                int videoHeight = videoItem.getHeight();
                // Top 0 and bottom equal to the height mean no part of the player is clipped.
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
         * Auto-play starts the player unless its state is already playing. Pause performs a click
         * on its start button unless the state is already paused.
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

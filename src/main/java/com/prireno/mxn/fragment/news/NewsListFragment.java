/*
 * Shows a searchable, paged news list with pull-to-refresh and load-more, and opens NewsActivity
 * for a tapped item. onCreateView builds the view once, creates a loading dialog, starts the first
 * fetch and wires the refresh listeners. init then builds the adapter over mStores. getDataPre
 * requests the current page using the current search text and appends the result to mStores.
 * refresh resets the page and the end-of-data flag, clears the adapter and fetches again;
 * pull-down, the search button and the Enter key all go through it. The nested
 * AutoPlayScrollListener starts the first fully visible video player when scrolling stops.
 */
package com.prireno.mxn.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.news.NewsActivity;
import com.prireno.mxn.adapter.home.HomeNew2Adapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.setting.CategoryList;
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

public class NewsListFragment extends BaseFragment {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private QMUITipDialog customDialog;
    private HomeNew2Adapter mAdapter;

    @BindView(R.id.etSearchText)
    EditText etSearchText;

    @BindView(R.id.ivSearch)
    View ivSearch;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.rv)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // 定义变量：当前页号
    private int page = 0;

    // 定义变量：快讯列表
    private List<NewsListInfoBean> mStores = new ArrayList<>();
    private List<CategoryList> mTips = new ArrayList<>();
    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static NewsListFragment newInstance() {
        Bundle args = new Bundle();
        
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below runs only on the first onCreateView; later calls reuse mRootView.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_news_list, container, false);
            ButterKnife.bind(this,mRootView);
            // Loading dialog shown at the start of each getDataPre and dismissed on every exit
            // path.
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            tvTitle.setText("行业快讯");
            ivLeft.setImageResource(R.mipmap.back);
            llLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow closes the hosting activity rather than popping this
                    // fragment.
                    getActivity().finish();

                }
            });
            // 数据的预取：获取快讯列表
            getDataPre();
            // 添加：上拉/下拉监听
            addRefreshListener();

            // 处理：初始化列表
            init();
            // Only a non-empty query clears the list and restarts from page 0 with the end-of-data
            // flag reset.
            ivSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(etSearchText.getText().toString()))
                    {
                        refresh();
                    }
                    else
                    {
                        // An empty search box only shows a toast; the list and the page are left
                        // as they are.
                        Toast.makeText(mActivity, "请输入要查询的内容", Toast.LENGTH_LONG).show();
                    }
                }
            });

            etSearchText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returns true, consuming the key, only when Enter is pressed down with
                    // non-empty text; other keys, key-up events and an empty box fall through to
                    // the EditText.
                    boolean DoSearch =false;
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) //修改回车键功能
                    {
                        if(!TextUtils.isEmpty(etSearchText.getText().toString())) {
                            refresh();
                            DoSearch=true;
                        }
                    }
                    return DoSearch;
                }
            });
            initData();
        }

        return mRootView;
    }

    private void initData(){
        // Only tells the adapter to redraw its current contents; it starts no fetch.
        mAdapter.notifyDataSetChanged();
    }
    private void init() {
        // 为mRecyclerView设置线性管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        // Default add, remove and move animations for list items.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 创建Adapter，并指定数据集
        mAdapter = new HomeNew2Adapter(mStores,mActivity) {
            @Override
            public void onClicks(String type, String newId) {
                // Passes the item's type and newId to NewsActivity as extras under the same names.
                NewsListFragment.this.mActivity.startActivity(new Intent(NewsListFragment.this.mActivity, NewsActivity.class).putExtra("type",type).putExtra("newId",newId));
            }
        };
        // 设置Adapter
        recyclerView.setAdapter(mAdapter);
    }


    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onError steps it back so the same page can
                // be retried.
                page++;
                getDataPre();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    String typeId="0";
    private void getDataPre() {

        // Shown before the user check, so the early return must dismiss it.
        customDialog.show();
        //整理上传的数据
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }

        NewsListInterface newsListInterface = new NewsListInterface();
        // The search text is read at call time, so a load-more after editing the box without
        // searching uses the edited text.
        new WebService<NewsListBean>(mActivity, newsListInterface, page,"",etSearchText.getText().toString(), "", "",user.getUserId(),user.getMerchantId()) {
            @Override
            public void onComplete(NewsListBean data) {
                customDialog.dismiss();

                if (data!=null)
                {
                    // Always appends; page 0 starts empty only because refresh calls
                    // mAdapter.clear() before fetching.
                    mStores.addAll(data.list);

                    // Total is treated as a page count: with total 2, page 0 gives 2 <= 1, which
                    // is false, while page 1 gives 2 <= 2 and ends loading.
                    if (data.total <= page + 1)
                    {
                        // 加载全部信息
                        refreshLayout.setNoMoreData(true);
                    }

                    // The empty view follows the size of mStores, not of this response.
                    if (mStores.size()==0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }

                    // Redraws the whole list for each page.
                    mAdapter.notifyDataSetChanged();
                }

                // 刷新状态
                refreshLayout.finishLoadMore();
                // Spinners are stopped even when data is null, so pull-down and load-more never
                // stay stuck.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int loginType, String message) {
                customDialog.dismiss();
                // Undoes the increment from load-more; page 0 never goes negative.
                if (page > 0) {
                    page--;
                }
                // 刷新状态
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * The end-of-data flag and the page are reset before the fetch, so the request asks for page 0
     * and a later load-more is allowed.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDataPre();
    }
    /**
     * Scroll listener that, when scrolling stops, looks through the visible rows for a
     * video_player view and starts the first one shown at full height.
     */
    private static class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
        private enum VideoTagEnum {
            //自动播放视频
            TAG_AUTO_PLAY_VIDEO,
            //暂停视频播放
            TAG_PAUSE_VIDEO
        }

        /**
         * Adapter positions of the visible rows, updated by onScrolled; visibleCount limits how
         * many child views autoPlayVideo checks.
         */
        private int firstVisibleItem = 0;
        private int lastVisibleItem = 0;
        private int visibleCount = 0;
        private Context context;

        public AutoPlayScrollListener(Context context) {
            this.context = context;
        }

        /**
         * RecyclerView状态改变时回调
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动
                autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
            }
        }

        /**
         * RecyclerView移动的时候回调
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager linearLayoutManager = null;
            // Positions are recorded only for a LinearLayoutManager; otherwise the previous values
            // stay, which are 0 before any scroll, and then autoPlayVideo checks nothing.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Last minus first: positions 3 to 6 give 3, so autoPlayVideo checks child indexes
                // 0 to 2.
                visibleCount = lastVisibleItem - firstVisibleItem;
            }
        }

        /**
         * 自动播放视频的方法
         */
        private void autoPlayVideo(RecyclerView recyclerView, VideoTagEnum videoTagEnum) {
            // getChildAt indexes the attached child views, not adapter positions, so child 0 is
            // the topmost laid-out row.
            for (int i = 0; i < visibleCount; i++) {
                if (recyclerView != null && recyclerView.getChildAt(i) != null && recyclerView.getChildAt(i).findViewById(R.id.video_player) != null) {
                    MyJzvdStd videoPlayerStandard = recyclerView.getChildAt(i).findViewById(R.id.video_player);
                    //每个视频条目的区域，即Rect
                    Rect rect = new Rect();
                    //将视频的区域赋值给rect
                    videoPlayerStandard.getLocalVisibleRect(rect);
                    //视频播放View的实际高度
                    int videoplayerHeight = videoPlayerStandard.getHeight();

                    //在宇RecyclerView完全匹配的时候才播放
                    if (rect.top == 0 && rect.bottom == videoplayerHeight){
                        // A player counts as fully visible when its visible rect starts at 0 and
                        // spans its full height; only the first such player is handled, then the
                        // loop stops.
                        handleVideo(videoTagEnum, videoPlayerStandard);
                        return;
                    }

                }
            }
        }

        /**
         * 根据传进来的标志，进行播放暂停视频的控制
         */
        private void handleVideo(VideoTagEnum videoTagEnum, MyJzvdStd videoPlayerStandard) {
            switch (videoTagEnum) {
                case TAG_AUTO_PLAY_VIDEO://自动播放
                    // 5：播放中
                    if (videoPlayerStandard.state != 5) {
                        // Started only when not already in state 5, so repeated idle events do not
                        // restart a playing video.
                        videoPlayerStandard.startVideo();
                    }
                    break;

                case TAG_PAUSE_VIDEO://当前正在播放的视频,暂停播放
                    // 6：已暂停
                    if (videoPlayerStandard.state != 6) {
                        // Pauses by clicking the player's start button, skipped when it is already
                        // in state 6.
                        videoPlayerStandard.startButton.performClick();
                    }
                    break;
            }
        }
    }
}

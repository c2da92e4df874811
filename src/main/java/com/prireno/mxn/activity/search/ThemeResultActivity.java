/*
 * Lists videos for one object in a two-column grid, loaded page by page from a web service, with a
 * search box whose text becomes the label filter. onCreate reads objectId, sets up the bar and a
 * loading dialog, and requests page 0 with an empty label. It then wires the search button, grid
 * adapter and pull-to-refresh. Requests share page, labelId and the static mStores list that backs
 * the adapter. Refresh and search reset page to 0 before asking again, load-more advances page,
 * and a failed request steps it back.
 */
package com.prireno.mxn.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.tiktok.PlayListActivity6;
import com.prireno.mxn.adapter.home.SearchFragment4Adapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.setting.CategoryList;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.bean.tiktok.VideoListBean;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.webinterface.tiktok.VideoListListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.prireno.mxn.weight.MarginDecoration;
import com.prireno.mxn.widget.live.MyJzvdStd;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ThemeResultActivity extends AppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shown at the start of each request and dismissed on every outcome, including the no-user
     * early return.
     */
    private QMUITipDialog customDialog;

    @BindView(R.id.rv_search_video)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    /**
     * Zero-based page sent with each request; page 0 replaces the list and later pages append to
     * it.
     */
    private int page = 0;
    private List<CategoryList> mTips = new ArrayList<>();
    String typeId = "0";
    private List<ManufactorLIstInfoBean> mDataList = new ArrayList<>();

    private SearchFragment4Adapter mAdapter;

    /**
     * Sent with every request; null if the launching intent has no "objectId" extra.
     */
    private String objectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_child_list);
        ButterKnife.bind(this);


        objectId = getIntent().getStringExtra("objectId");

        initBar();

        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        // labelId is still its initial empty string here, because field initializers run when the
        // object is built, wherever the field is declared in the class.
        getDataPre(labelId);

        // Every tap clears the shared video list. Empty input shows a toast; other input is
        // searched.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.clear();
                if (TextUtils.isEmpty(etSearchText.getText().toString()))
                    Toast.makeText(ThemeResultActivity.this, "请输入要查询的课程", Toast.LENGTH_LONG).show();
                else
                    searchText(etSearchText.getText().toString());
            }
        });

        init();
        addRefreshListener();

    }

    /**
     * Bound by the same ButterKnife.bind call as the fields above, even though they are declared
     * after onCreate.
     */
    @BindView(R.id.et_search_text)
    EditText etSearchText;

    @BindView(R.id.iv_search)
    View iv_search;

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("活动视频");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.ic_jia);
        rlRight.setVisibility(View.GONE);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new MarginDecoration(this));
        // The adapter is built over the static mStores list, so rows added to mStores show up on
        // the next notifyDataSetChanged.
        mAdapter = new SearchFragment4Adapter(mStores, this) {
            @Override
            public void onClicks(int initPos) {
                // The tapped position is handed over through a static field of the player
                // activity; the intent itself carries no extras.
                PlayListActivity6.initPos = initPos;
                startActivity(new Intent(ThemeResultActivity.this, PlayListActivity6.class));
            }
        };
        recyclerView.setAdapter(mAdapter);


    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request; onError steps it back so a failed load-more
                // retries the same page next time.
                page++;
                getDataPre(labelId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    /**
     * 视频列表数据，由适配器展示
     */
    public static List<VideoListInfoBean> mStores = new ArrayList<>();
    /**
     * Empty until a search is made; afterwards it holds the search text for load-more and refresh
     * requests.
     */
    private String labelId = "";

    /**
     * *滑动时自动播放视频
     */
    private static class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Filled in onScrolled; visibleCount is last minus first, so first 3 and last 6 give 3,
         * and autoPlayVideo then checks child indexes 0 to 2.
         */
        private int firstVisibleItem = 0, lastVisibleItem = 0, visibleCount = 0;
        private Context context;

        /**
         * TAG 用于区分需要处理的事件。因为这里值处理了 自动播放和暂停 功能，
         * 所以只有两种枚举类型。
         */
        private enum VideoTagEnum {
            TAG_AUTO_PLAY_VIDEO, TAG_PAUSE_VIDEO;
        }

        public AutoPlayScrollListener(Context context) {
            this.context = context;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only when scrolling has come to rest, not on every scroll step.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so the grid set in init passes this
            // check; any other manager leaves the previous counts unchanged.
            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) lm;
                firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
            }
        }

        /**
         * 遍历可见范围内的所有视频，并处理。
         */
        private void autoPlayVideo(RecyclerView view, VideoTagEnum vte) {
            // Indexes are positions among the currently attached child views, not adapter
            // positions.
            for (int i = 0; i < visibleCount; i++) {
                if (view == null || view.getChildAt(i) == null) continue;
                if (view.getChildAt(i).findViewById(R.id.course_video) == null) continue;
                MyJzvdStd jzvdStd = view.getChildAt(i).findViewById(R.id.course_video);
                Rect rect = new Rect();
                jzvdStd.getLocalVisibleRect(rect);/* 可视区域 **/
                int videoheight = jzvdStd.getHeight();  /* 获取视频高度 **/
                // A video counts as fully shown when its visible part spans from its top edge to
                // its full height; only the first such video is handled, then the loop stops.
                if (rect.top == 0 && rect.bottom == videoheight) {
                    handleVideo(vte, jzvdStd);
                    return;
                }
            }
        }

        /**
         * Playing starts the video unless it is already playing; pausing simulates a tap on the
         * start button unless it is already paused.
         */
        private void handleVideo(VideoTagEnum vte, MyJzvdStd videoStd) {
            switch (vte) {
                case TAG_AUTO_PLAY_VIDEO:
                    if (videoStd.state != Jzvd.STATE_PLAYING) {
                        videoStd.startVideo();
                    }
                    return;
                case TAG_PAUSE_VIDEO:
                    if (videoStd.state != Jzvd.STATE_PAUSE) {
                        videoStd.startButton.performClick();
                    }
                    return;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every player when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * 按标签请求视频列表
     */
    private void getDataPre(String label) {
        customDialog.show();

        UserBean user = Session.getInstance().getUser(this);
        // With no user, the spinners are stopped and no request is sent; page keeps whatever value
        // it already had.
        if (user == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }

        new WebService<VideoListBean>(this, new VideoListListInterface(),
                new Object[]{user.getMerchantId(), page, "", label, "", "", "2",user.getUserId(), objectId, ""}) {
            @Override
            public void onComplete(VideoListBean result) {
                customDialog.dismiss();

                // A null result leaves the list as it was, but the spinners are still stopped
                // below.
                if (result != null) {
                    // The first page replaces the whole list; later pages are appended to it.
                    if (page == 0)
                        mStores.clear();
                    mStores.addAll(result.list);
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onError(int status, String message) {
                // Undoes the load-more increment; a failure on page 0 leaves page at 0.
                if (page > 0) page--;
                customDialog.dismiss();

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /* 下拉刷新 **/
    public void refresh() {
        // Clears any no-more-data state so load-more works again after the list restarts from page
        // 0.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDataPre(labelId);

    }

    /**
     * 输入框的网络请求
     *
     * @param text 搜索内容
     */
    public void searchText(String text) {
        // Same reset as refresh, so a new search always starts from page 0.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        // The search text is sent in the label slot of the request and kept in labelId for
        // later pages and refreshes.
        labelId = text;
        getDataPre(labelId);
    }

    private void initTabView() {


    }


}

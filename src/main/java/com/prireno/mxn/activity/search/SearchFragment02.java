/*
 * Lists courses from the ClassRoomListInterface web call in a paged, pull-to-refresh list, first
 * for the label given to newInstance and then for any text entered in the search box. onCreateView
 * builds the view once, sends the first request, registers refresh and load-more, and creates a
 * ClassroomListAdapter over mStores. getDataPre is the single fetch path: it appends each response
 * to mStores and notifies the adapter. page and lastQuery carry state between calls: refresh and
 * searchText set page to 0, load-more raises it, and a failed request lowers it again. Each
 * request also sends the logged-in user's merchant id, so nothing loads without a session.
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
import com.prireno.mxn.activity.classroom.MyClassRoomDetailActivity;
import com.prireno.mxn.adapter.classroom.ClassroomListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.setting.CategoryList;
import com.prireno.mxn.bean.classroom.ClassRoomBean;
import com.prireno.mxn.bean.classroom.ClassRoomtListBean;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.webinterface.classroom.ClassRoomListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.prireno.mxn.widget.live.MyJzvdStd;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class SearchFragment02 extends BaseFragment{
    @BindView(R.id.swipe_recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodataview)
    NoDataView noDataView;
    /**
     * Zero-based page index, sent as the second request argument.
     */
    private int page = 0;
    /**
     * Created in init; getDataPre's callback notifies it once rows arrive.
     */
    private ClassroomListAdapter mAdapter;
    /**
     * Backing list of the adapter; onComplete appends each page of courses here.
     */
    private List<ClassRoomtListBean> mStores = new ArrayList();
    private List<CategoryList> mTips = new ArrayList();
    String typeId = "0";
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.iv_search)
    View iv_search;
    private String labelId = "";
    /**
     * Query of the most recent getDataPre call, used again by load-more so further pages keep the
     * same search.
     */
    private String lastQuery = "";
    private QMUITipDialog customDialog;
    private List<ManufactorLIstInfoBean> mDataList = new ArrayList<>();

    /**
     * onCreateView reads the label from getArguments(), so this factory is the required way to
     * create the fragment.
     */
    public static SearchFragment02 newInstance(String labelId) {
        SearchFragment02 fragment = new SearchFragment02();
        Bundle args = new Bundle();
        args.putString("labelId", labelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation, binding and the first request happen only while mRootView is null; afterwards
        // the cached view is returned as it is.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_class_room_child_list, null);
            ButterKnife.bind(this, mRootView);
            refreshLayout.setVisibility(View.VISIBLE); // fragment_class_room_child_list starts with SearchFragment05's list shown and this one's gone
            mRootView.findViewById(R.id.refreshLayout).setVisibility(View.GONE);

            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

            // This label is the first query, and refresh returns to it.
            labelId = getArguments().getString("labelId");

            getDataPre(labelId);
            addRefreshListener();
            init();
            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Blank input only shows a toast; non-empty text starts a new search from page
                    // 0.
                    if (TextUtils.isEmpty(etSearchText.getText().toString())) {
                        Toast.makeText(mActivity, "请输入要查询的课程", Toast.LENGTH_LONG).show();
                    } else {
                        searchText(etSearchText.getText().toString());
                    }
                }
            });
            // Relies on init having already created mAdapter.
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
        // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setHasFixedSize(true);
        // 设置Item默认动画，加也行，不加也行。
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ClassroomListAdapter(mStores, mActivity) {
            @Override
            public void onClicks(String courseId) {
                // The course id is passed on unchanged as a String extra.
                startActivity(new Intent(mActivity, MyClassRoomDetailActivity.class).putExtra("courseId", courseId));
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised first and onError undoes it, so a failed load-more retries
                // the same page next time: a failure on page 3 resets page to 2, and the next
                // load-more requests 3 again.
                page++;
                getDataPre(lastQuery);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }


    private void getDataPre(final String labelId) {
        // Stored before the session check, so load-more reuses this query even if this call
        // returns early.
        lastQuery = labelId;
        customDialog.show();
        final UserBean user = Session.getInstance().getUser(mActivity);
        // Without a session the dialog just shown is dismissed and both refresh states are
        // finished, so no loading indicator is left running.
        if (user == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        new WebService<ClassRoomBean>(mActivity, new ClassRoomListInterface(), new Object[]
                {"", page, labelId, "", user.getMerchantId()}) {
            @Override
            public void onComplete(ClassRoomBean response) {
                customDialog.dismiss();
                if (null != response) {
                    mStores.addAll(response.list);
                    // page + 1 is the number of pages loaded; with total 2, loading page 1 gives 2
                    // <= 2, and load-more stops offering more.
                    if (response.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // All rows held decide this, so an empty later page does not show the
                    // empty view.
                    if (mStores.isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Finished in both branches, including when the response is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int error_id, String msgError) {
                // Guarded at 0, so a failed first or refreshed page keeps page at 0.
                if (page > 0) page--;
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Returns to the label from the arguments at page 0, dropping any search text. Clearing the
     * no-more-data flag lets load-more work again after the last page.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        // Cleared first because onComplete adds rows to the existing list.
        mAdapter.clear();
        getDataPre(labelId);
    }

    /**
     * Same reset as refresh, but the given text becomes the query.
     */
    public void searchText(String text) {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDataPre(text);
    }


    /**
     * Starts the first fully visible video once scrolling stops.
     */
    private static class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Chooses whether handleVideo starts or pauses the chosen player.
         */
        private enum VideoTagEnum {
            TAG_AUTO_PLAY_VIDEO, TAG_PAUSE_VIDEO
        }

        private Context context;
        /**
         * Refreshed on each scroll. For example, first 0 and last 4 give a visibleCount of 4.
         */
        private int firstVisibleItem = 0, lastVisibleItem = 0, visibleCount = 0;

        public AutoPlayScrollListener(Context context) {
            this.context = context;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Players are only started once the list has come to rest.
                    autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With any other layout manager the counts from the previous scroll stay unchanged.
            if (null != layoutManager && layoutManager instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
            }
        }

        private void autoPlayVideo(RecyclerView recyclerView, VideoTagEnum vte) {
            // The index counts attached children from 0, not adapter positions. Because
            // visibleCount is last minus first, first 2 and last 4 check only children 0 and 1.
            for (int i = 0; i < visibleCount; i++) {
                if (null != recyclerView && null != recyclerView.getChildAt(i)
                        && null != recyclerView.getChildAt(i).findViewById(R.id.jz_video)) {
                    MyJzvdStd jzvdStd = recyclerView.getChildAt(i)
                            .findViewById(R.id.jz_video);
                    Rect jzRect = new Rect();
                    jzvdStd.getLocalVisibleRect(jzRect);
                    int height = jzvdStd.getHeight();
                    // top 0 and bottom equal to the height mean the whole player is on screen.
                    // Only the first such child is handled before the loop breaks.
                    if (jzRect.top == 0 && jzRect.bottom == height) {
                        handleVideo(vte, jzvdStd);
                        break;
                    }

                }
            }
        }

        private void handleVideo(VideoTagEnum vte, MyJzvdStd jzvdStd) {
            switch (vte) {
                case TAG_AUTO_PLAY_VIDEO:
                    // Skipped while already playing, so repeated idle events leave playback alone.
                    if (jzvdStd.state != Jzvd.STATE_PLAYING) {
                        jzvdStd.startVideo();
                    }
                    break;
                case TAG_PAUSE_VIDEO:
                    if (jzvdStd.state != Jzvd.STATE_PAUSE) {
                        // Pauses by clicking the start button, unless the state is already
                        // STATE_PAUSE.
                        jzvdStd.startButton.performClick();
                    }
                    break;
            }
        }
    }

}

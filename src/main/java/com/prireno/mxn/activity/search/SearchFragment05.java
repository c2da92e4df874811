/*
 * Shows a paged list of combined search results, either for the label passed in at creation or for
 * text typed into the search box, and opens a merchant page or a video player when an item is
 * tapped. onCreateView builds the view once, then getDataPre sends the user id, a label or search
 * text, and the page number to the web service; each response is appended to mStores and the
 * adapter is told to redraw. Pull-to-refresh and the search button reset page to 0 and clear the
 * adapter before fetching, while load-more increments page and repeats the last query held in
 * currentLabel. A nested scroll listener can start the first fully visible video when scrolling
 * stops.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.tiktok.PlayListActivity4;
import com.prireno.mxn.adapter.home.SearchFragment5Adapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.setting.CategoryList;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.bean.tiktok.ComprehensiveSearchBean;
import com.prireno.mxn.bean.tiktok.ComprehensiveSearchListBean;
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity;
import com.prireno.mxn.webinterface.tiktok.ComprehensiveSearchInterface;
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
 * @description 搜索界面，显示所有
 */

public class SearchFragment05 extends BaseFragment{
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.iv_search)
    View iv_search;

    /**
     * This instance's own list. The adapter is built over it, and each page of results is appended
     * to it.
     */
    public List<ComprehensiveSearchBean> mStores = new ArrayList<>();
    private SearchFragment5Adapter mAdapter;
    /**
     * Zero-based page index sent with each request; raised by load-more and lowered again if that
     * request fails.
     */
    private int page = 0;
    private List<CategoryList> mTips = new ArrayList<>();
    String typeId = "0";
    private QMUITipDialog customDialog;
    private String labelId = "";
    /**
     * Last label or search text sent by getDataPre, reused by load-more so further pages continue
     * the same query.
     */
    private String currentLabel = "";
    private List<ManufactorLIstInfoBean> mDataList = new ArrayList<>();

    /**
     * Stores labelId in the arguments bundle, from which onCreateView reads it back.
     */
    public static SearchFragment05 newInstance(String labelId) {
        SearchFragment05 fragmentSearch = new SearchFragment05();
        Bundle bundle = new Bundle();
        bundle.putString("labelId", labelId);
        fragmentSearch.setArguments(bundle);
        return fragmentSearch;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in mRootView, so binding, listeners and the first request run
        // only on the first call; later calls return the same view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_class_room_child_list, null);
            ButterKnife.bind(this, mRootView);
            // Built before getDataPre, which shows this dialog at the start of each request.
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            labelId = getArguments().getString("labelId");
            getDataPre(labelId);
            addRefreshListener();
            init();
            // 搜索按钮点击
            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String search = etSearchText.getText().toString();
                    // An empty box shows a prompt and sends nothing.
                    if (TextUtils.isEmpty(search)) {
                        Toast.makeText(mActivity, "请输入要查询的课程", Toast.LENGTH_LONG).show();
                        return;
                    }
                    searchText(search);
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
        mAdapter = new SearchFragment5Adapter(mStores, mActivity) {
            @Override
            public void onClicks(int position) {
                // Items whose type is "merchant" open the merchant's home page; every other type
                // is treated as a video and opens the player with its videoId. Integer.parseInt
                // throws NumberFormatException if merchantId is not a decimal integer.
                if (this.mData.get(position).type.equals("merchant")){
                    SearchFragment05.this.startActivity(new Intent(SearchFragment05.this.mActivity, PersonalHomeActivity.class)
                            .putExtra("merchantId", Integer.parseInt(this.mData.get(position).merchantId)));
                }else{
                    SearchFragment05.this.mActivity.startActivity(new Intent(SearchFragment05.this.mActivity, PlayListActivity4.class).putExtra("videoId", this.mData.get(position).videoId));
                }


            }


        };
        recyclerView.setAdapter(mAdapter);
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again so a failed
                // load-more asks for the same page next time.
                page++;
                getDataPre(currentLabel);
            }

        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player when the fragment pauses, so playback does not continue off
        // screen.
        Jzvd.releaseAllVideos();
    }

    private void getDataPre(String label){
        currentLabel = label;
        UserBean user = Session.getInstance().getUser(mActivity);
        // With no logged-in user no request is sent; the refresh and load-more spinners are closed
        // so they do not keep spinning.
        if (user == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        customDialog.show();
        new WebService<ComprehensiveSearchListBean>(mActivity, new ComprehensiveSearchInterface(),
                new Object[]{user.getUserId(), label, page}) {
            @Override
            public void onComplete(ComprehensiveSearchListBean result) {
                customDialog.dismiss();
                if (result != null) {
                    mStores.addAll(result.list);
                    // total is compared with the number of pages loaded so far: with total 3, once
                    // page 2 loads, 3 <= 3 turns off further load-more.
                    if (result.total <=page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // This checks the accumulated mStores, not only the current response.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Spinners are closed whether or not a result arrived.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String error) {
                // Undoes the increment made by onLoadMore; the check keeps page from going below 0
                // when the first page fails.
                if (page > 0) page--;
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }


    public void refresh() {
        // Clears the no-more-data flag set when the last page arrived, so load-more works again
        // for the new query.
        refreshLayout.setNoMoreData(false);
        page = 0;
        // Together with the page reset, clearing the adapter starts the list over before the first
        // page for labelId is fetched.
        mAdapter.clear();
        getDataPre(labelId);
    }

    public void searchText(String searchText) {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        // The search text is sent in the label slot. Later refresh calls still send labelId.
        getDataPre(searchText);
    }

    /**
     *@description 滚动监听，根据滚动条件，播放视频
     */
    private static class AutoPlayScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Positions cached by onScrolled for autoPlayVideo, which runs when scrolling stops.
         */
        private int firstVisibleItem = 0;

        private int lastVisibleItem = 0;

        //统计屏幕上的条目数量
        private int visibleCount = 0;

        private Context context;

        public AutoPlayScrollListener(Context context) {
            this.context = context;
        }


        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);


            switch (newState) {

                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // 拖拽中
                    break;
                // When scrolling comes to rest, the first fully visible video among the visible
                // children is started; dragging and settling do nothing.
                case RecyclerView.SCROLL_STATE_IDLE:
                    //静止或惯性下 搜索首个加载完单位的可视条目播放
                    autoPlayVideo(view, VideoTagEnum.TAG_AUTO_PLAY_VIDEO);
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            RecyclerView.LayoutManager manager = view.getLayoutManager();
            //仅处理LinearLayoutManager
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) manager;

                //计算第一个条目和最后一个条目
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // With first 3 and last 6, visibleCount becomes 3, and autoPlayVideo then checks
                // the child views at indexes 0, 1 and 2.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                //统计可视条目数量
                visibleCount = lastVisibleItem - firstVisibleItem;
            }
        }

        /**
         * <p>自动播放视频，寻找符合条件的播放项，如未找到不予播放</p>
         *
         * @param recyclerView
         * @param tagEnum
         */
        private void autoPlayVideo(RecyclerView recyclerView, VideoTagEnum tagEnum) {

            // getChildAt indexes the RecyclerView's attached child views, not adapter positions;
            // children without a jz_video view are skipped.
            for (int i = 0; i < visibleCount; i++) {
                if (recyclerView == null || recyclerView.getChildAt(i) == null || recyclerView.getChildAt(i).findViewById(R.id.jz_video) == null) {
                    continue;
                }


                MyJzvdStd jzVideo = recyclerView.getChildAt(i).findViewById(R.id.jz_video);


                Rect rect = new Rect();
                //获取视屏块控件可视坐标
                jzVideo.getLocalVisibleRect(rect);

                int videoViewHeight = jzVideo.getHeight();
                //首个完整视频播放
                if (rect.top == 0 && rect.bottom == videoViewHeight) {
                    handleVideo(tagEnum, jzVideo);
                    //播放一个后退出循环
                    break;
                }
            }


        }

        private void handleVideo(VideoTagEnum tagEnum, MyJzvdStd jzVideo) {
            switch (tagEnum) {
                case TAG_AUTO_PLAY_VIDEO:

                    // Starts playback only if the player is not already playing, so an idle event
                    // does not restart the current video.
                    if (jzVideo.state != Jzvd.STATE_PLAYING) {
                        jzVideo.startVideo();
                    }
                    break;

                case TAG_PAUSE_VIDEO:
                    // 很明显 这样写也比较臃肿，暂时无更优解
                    if (jzVideo.state != Jzvd.STATE_PAUSE) {
                        // Pausing goes through a click on the player's start button, done only
                        // when the state is not already STATE_PAUSE.
                        jzVideo.startButton.performClick();
                    }
                    break;

                default:
                    break;
            }
        }

        private enum VideoTagEnum {
            TAG_AUTO_PLAY_VIDEO,
            TAG_PAUSE_VIDEO
        }

    }


}

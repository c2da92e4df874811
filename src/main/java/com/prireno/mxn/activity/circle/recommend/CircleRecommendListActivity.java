/*
 * Shows the recommendations of one circle, passed in as the "CircleItem" extra, in a swipeable
 * list where each row can be edited or deleted. onCreate binds the views, builds the loading
 * dialog, reads the circle and wires the list and refresh listeners. onResume then clears the
 * adapter and fetches, so the list is reloaded each time the screen comes back, including after
 * the save screen closes. getDatas fills mStores, the list handed to the adapter, and notifies the
 * adapter; delete, pull-to-refresh and load-more all end in getDatas. Adding and editing open
 * CircleRecommendSaveActivity with the same circle extra.
 */
package com.prireno.mxn.activity.circle.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.circle.recommend.RecommendListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.recommend.RecommendBean;
import com.prireno.mxn.bean.circle.recommend.RecommendListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendDelInterface;
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleRecommendListActivity extends AppCompatActivity {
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

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Loading tip shown at the start of every request; each success, error and no-user branch
     * dismisses it.
     */
    private QMUITipDialog customDialog;
    private Custom2btnDialog dialog;
    private String liveId;
    private RecommendListAdapter mAdapter;
    /**
     * Rows behind the list. The swipe menu handler indexes it by adapter position, so it must stay
     * in step with what the adapter shows.
     */
    private List<RecommendListBean> mStores = new ArrayList<>();
    /**
     * Circle whose starId getDatas sends, so getDatas needs it set before it runs.
     */
    private CircleList circleItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");
        // init must run here, before onResume, because onResume calls mAdapter.clear() and
        // mAdapter is created in init.
        init();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first start, so this is the first load as well as the reload after
        // returning from the save screen.
        mAdapter.clear();
        getDatas();
    }

    private void init() {

        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("广告设置");

        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.add_black);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the save screen without a "RecommendBean" extra, so that screen keeps an empty
        // recommendId and creates a new entry.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CircleRecommendListActivity.this, CircleRecommendSaveActivity.class);
                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Both listeners are instance fields set at construction, so they already exist when init
        // runs in onCreate.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // The adapter is handed mStores, which getDatas later clears and refills.
        mAdapter = new RecommendListAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * 删除广告
     */
    private void del(String recommendId) {
        // The dialog is shown before the user check so that both exits, no user and the request
        // callbacks, dismiss it.
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // Sends the user id and the recommendation id. Success shows a toast and reloads the list;
        // an error only closes the dialog, leaving the rows as they were.
        new WebService<Integer>(this, new CircleRecommendDelInterface(), new Object[]{
                user.getUserId(),
                recommendId
        }) {
            @Override
            public void onComplete(Integer response) {
                customDialog.dismiss();
                ToastUtils.showMsg(CircleRecommendListActivity.this, "操作成功");
                mAdapter.clear();
                getDatas();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }


    /**
     * 根据星球Id获取星球广告
     */
    private void getDatas() {
        // Fetches the circle's recommendations and replaces the rows with them.
        customDialog.show();
        UserBean user = Session.getInstance().getUser(CircleRecommendListActivity.this);
        if (user == null) {
            customDialog.dismiss();
            // Both refresh states are ended here too, so a pull or load-more spinner stops even
            // when there is no user.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // The arguments are positional: user id, the circle's starId and a fixed "0" string.
        new WebService<RecommendBean>(this, new CircleRecommendListInterface(), new Object[]{
                user.getUserId(),
                circleItem.getStarId(),
                "0"
        }) {
            @Override
            public void onComplete(RecommendBean response) {
                customDialog.dismiss();
                // The rows are replaced, not appended: after the call mStores holds exactly
                // response.getList().
                mStores.clear();
                mStores.addAll(response.getList());
                mAdapter.notifyDataSetChanged();
                // Both finish calls are made because the same fetch answers pull-to-refresh and
                // load-more, and only one of them is active.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }


    /**
     * Builds each row's right-side menu with two 65dp items, edit and then delete. Their order
     * gives the positions 0 and 1 that menuItemClickListener switches on.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            //右侧侧滑菜单
            int width = new ScreenUtils(CircleRecommendListActivity.this).dp2Px(65);
            //编辑
            SwipeMenuItem swipeMenuItemEdit = new SwipeMenuItem(CircleRecommendListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);
            //删除
            SwipeMenuItem swipeMenuItemDelete = new SwipeMenuItem(CircleRecommendListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);
            // The edit item is added first, so it is menu position 0 and delete is position 1.
            rightMenu.addMenuItem(swipeMenuItemEdit);
            rightMenu.addMenuItem(swipeMenuItemDelete);

        }
    };

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单
            menuBridge.closeMenu();

            // adapterPosition indexes mStores; position is the menu item, 0 for edit and 1 for
            // delete.
            int adapterPosition = menuBridge.getAdapterPosition(); //RecycleView 中的位置
            int position = menuBridge.getPosition(); //菜单项的位置
            // Created once on first use and kept in the field.
            if (dialog == null) {
                dialog = new Custom2btnDialog(CircleRecommendListActivity.this);
            }
            if (position == 0) {
                Intent intent = new Intent(CircleRecommendListActivity.this, CircleRecommendSaveActivity.class);
                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                // Passing the row as "RecommendBean" puts the save screen in edit mode, which
                // prefills its fields from this row.
                intent.putExtra("RecommendBean", (Serializable) mStores.get(adapterPosition));
                startActivity(intent);

            } else if (position == 1) {
                // The id is turned into a string by concatenation, e.g. 42 becomes "42".
                del(mStores.get(adapterPosition).getRecommendId()+"");
            }

        }
    };

    /**
     * Page counter: load-more adds one and refresh sets it back to 0.
     */
    private int page = 0;

    /**
     * 上拉加载， 下拉刷新
     */
    private void addRefreshListener() {
        // One listener serves both gestures: load-more moves the page on and fetches, and
        // pull-to-refresh goes through refresh().
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Clearing the no-more-data flag lets load-more fire again after a refresh; then the page
        // is reset, the rows cleared and the data fetched.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }
}

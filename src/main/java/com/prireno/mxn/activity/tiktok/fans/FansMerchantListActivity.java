/*
 * Lists merchants for the session user's merchant id page by page in a swipe-menu RecyclerView,
 * with pull-to-refresh and load-more from a SmartRefreshLayout. onCreate binds the views, sets up
 * the title bar and adapter and wires the refresh listener, then onResume clears mStores and loads
 * page 0, so the list starts fresh on every return to the screen. getDatas sends merchant id and
 * page to FansMerchantListInterface, appends the result to mStores and updates the empty view and
 * the no-more-data flag. del removes one entry through CircleRecommendDelInterface and then
 * reloads.
 */
package com.prireno.mxn.activity.tiktok.fans;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.prireno.mxn.adapter.tiktok.fans.FansMerchantListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionMerchantBean;
import com.prireno.mxn.bean.union.UnionMerchantListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendDelInterface;
import com.prireno.mxn.webinterface.tiktok.fans.FansMerchantListInterface;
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

import java.util.ArrayList;
import java.util.List;

public class FansMerchantListActivity extends AppCompatActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String unionId;
    /**
     * Backing list shared with FansMerchantListAdapter; onResume and del clear it before
     * reloading, and getDatas appends each page to it.
     */
    private List<UnionMerchantListBean> mStores = new ArrayList<UnionMerchantListBean>();
    private com.qmuiteam.qmui.widget.dialog.QMUITipDialog customDialog;
    /**
     * Built on the first swipe-menu click and reused after that.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        unionId = getIntent().getStringExtra("unionId");
        init();
        addRefreshListener();
    }

    /**
     * The first load runs here rather than in onCreate, so it also covers the initial start; each
     * later resume drops the list, returns to page 0 and turns load-more back on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mStores.clear();
        page = 0;
        refreshLayout.setNoMoreData(false);
        getDatas();
    }


    private FansMerchantListAdapter mAdapter;

    /**
     * Sets up the title bar, where the left area closes the screen and the right area is hidden,
     * and then connects the swipe-menu creator, its click listener and the adapter to the list.
     */
    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("逛逛粉丝");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.add_black);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mAdapter = new FansMerchantListAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each menu item is 65 dp wide, converted to pixels for the current screen.
            int width = new ScreenUtils(FansMerchantListActivity.this).dp2Px(65);
            // The menu items are built but not added to either menu
            SwipeMenuItem visitItem = new SwipeMenuItem(FansMerchantListActivity.this)
                    .setBackgroundColor(FansMerchantListActivity.this.getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(FansMerchantListActivity.this.getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);
            SwipeMenuItem delItem = new SwipeMenuItem(FansMerchantListActivity.this)
                    .setBackgroundColor(FansMerchantListActivity.this.getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(FansMerchantListActivity.this.getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);
        }

    };
    /**
     * Closes the swiped row's menu first, then creates the shared Custom2btnDialog on the first
     * click.
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();
            if(dialog==null){
                dialog = new Custom2btnDialog(FansMerchantListActivity.this);
            }
        }
    };

    /**
     * Deletes the entry with the given id for the session user's id; on success it closes the
     * dialog, shows a toast, clears mStores and reloads using the current value of page.
     */
    private void del(String id) {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            return;
        }
        new WebService<Integer>(this, new CircleRecommendDelInterface(), new Object[]{userBean.getUserId(),id}) {
            public void onComplete(Integer text) {
                customDialog.dismiss();
                ToastUtils.showMsg(FansMerchantListActivity.this, "操作成功");
                mStores.clear();
                getDatas();
            }

            public void onError(int code, String error) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Zero-based page index; load-more raises it, onResume and refresh reset it, and a failed
     * load-more lowers it again.
     */
    private int page = 0;

    /**
     * Shows the loading dialog for every request, including refresh and load-more; with no session
     * user it closes the dialog and both refresh indicators and sends nothing.
     */
    private void getDatas() {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        new WebService<UnionMerchantBean>(this, new FansMerchantListInterface(), new Object[]{userBean.getMerchantId(),
                page}) {
            public void onComplete(UnionMerchantBean result) {
                customDialog.dismiss();
                if (result != null) {
                    mStores.addAll(result.getList());
                    // With total 2, page 1 gives 2 <= 2 and turns load-more off, while page 0
                    // gives 2 <= 1 and leaves it on.
                    if (result.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of mStores, not of this response alone.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    // The adapter is notified only when a result arrives; a null result leaves the
                    // shown rows as they were.
                    mAdapter.notifyDataSetChanged();
                }
                // Both indicators are finished because the same call serves refresh, load-more and
                // resume.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            public void onError(int code, String error) {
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

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; onError lowers it again when the request
                // fails.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Turns load-more back on and starts again at page 0, calling the adapter's clear before
     * reloading instead of clearing mStores directly as onResume does.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }

}

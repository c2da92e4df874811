/*
 * Shows a paged, swipeable list of fans for the logged-in user's merchant under a stock title.
 * Rows can be blacklisted or restored and deleted from a swipe menu, and tapping a row opens
 * FansDetailActivity. onCreate binds the views, fills the title bar and calls initView, which
 * installs the adapter and listeners before the first getData. The page field is shared between
 * the loaders: load-more raises it, refresh resets it to zero after emptying the adapter, and a
 * failed request steps it back.
 */
package com.prireno.mxn.activity.workstation;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.workstation.FansListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.FanPageInfo;
import com.prireno.mxn.bean.workstation.FansList;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.DeleleFansInterface;
import com.prireno.mxn.webinterface.FansToBlacklistInterface;
import com.prireno.mxn.webinterface.workstation.FansListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 商品库存列表
 */
public class StockListActivity extends AppCompatActivity {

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
    @BindView(R.id.re_view)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Accumulates rows from every loaded page; onRefresh is the only place it is emptied.
     */
    private FansListAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    /**
     * Zero-based page index for the next request; onLoadMore raises it before fetching.
     */
    int page = 0;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_list);
        // Views must be bound before initBar and initView touch them.
        ButterKnife.bind(this);
        initBar();
        initView();
    }

    // 初始化标题栏
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("商品库存");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.ic_jia);
    }

    /**
     * Only the back arrow is routed here, and it closes the screen.
     */
    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    // 初始化视图
    private void initView() {
        mAdapter = new FansListAdapter(this);
        mAdapter.setOnItemClickListener(new FansListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<FansList> data) {
                Intent intent = new Intent(StockListActivity.this, FansDetailActivity.class);
                // The member id comes from the list the adapter passes, at the tapped position.
                intent.putExtra("memberId", data.get(position).getMemberId());
                startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The swipe menu handlers are installed before setAdapter attaches the adapter.
        addRefreshListener();
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    // 获取数据
    private void getData() {
        UserBean userBean = Session.getInstance().getUser(this);
        // Arguments are user id, merchant id, current page and an empty string.
        new WebService<FanPageInfo>(this
                , new FansListInterface()
                , userBean.getUserId(), userBean.getMerchantId(), page
                , "") {
            @Override
            public void onComplete(FanPageInfo result) {
                if (result != null) {
                    mAdapter.addData(result.getList());
                    // total is compared with page + 1; with total 2, loading page 1 turns off
                    // further load-more.
                    if (result.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility reflects whether the list holds any rows.
                    if (mAdapter.getItemCount() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // Both indicators are stopped because the same method serves refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // A failed load-more returns page to its previous value, so the next swipe up asks
                // for the same page again.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    /**
     * Installs the swipe menu, its click handling and the refresh and load-more callbacks.
     */
    private void addRefreshListener() {
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // The blacklist item is added before delete, so menu position 0 is blacklist and 1 is
            // delete; the click listener relies on this order.
            int width = new ScreenUtils(StockListActivity.this).dp2Px(65);
            SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            SwipeMenuItem blackItem = new SwipeMenuItem(this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setText(position == 1 ? "恢复" : "拉黑")
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            rightMenu.addMenuItem(blackItem);
            rightMenu.addMenuItem(deleteItem);
        });
        recyclerView.setSwipeMenuItemClickListener(menuBridge -> {
            // Permission 3 guards the blacklist toggle and permission 4 guards delete; without the
            // permission the tap does nothing here.
            if (menuBridge.getPosition() == 0) {
                if (!PermissonTools.hasPermission(3, StockListActivity.this)) {
                    return;
                }
                Custom2btnDialog dialog = new Custom2btnDialog(StockListActivity.this);
                // A row flag of 0 asks whether to blacklist; any other value asks whether to
                // restore.
                dialog.showInfo(mAdapter.getDataByPosition(menuBridge.getAdapterPosition()).getIsBlacklist() == 0 ? "是否拉黑粉丝" : "是否恢复拉黑状态", "确定", "取消");
                dialog.getOkButton().setOnClickListener(v -> {
                    // The adapter position is read when OK is pressed.
                    black(menuBridge.getAdapterPosition());
                    dialog.dismiss();
                });
                dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
            } else {
                if (!PermissonTools.hasPermission(4, StockListActivity.this)) {
                    return;
                }
                Custom2btnDialog dialog = new Custom2btnDialog(StockListActivity.this);
                dialog.showInfo("是否删除粉丝", "确定", "取消");
                dialog.getOkButton().setOnClickListener(v -> {
                    delete(menuBridge.getAdapterPosition());
                    dialog.dismiss();
                });
                dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the no-more-data flag and page, and clears old rows before the
                // first page is fetched again.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.cleanData();
                getData();
            }
        });
    }

    // 拉黑
    private void black(int position) {
        FansList data = mAdapter.getDataByPosition(position);
        UserBean userBean = Session.getInstance().getUser(this);
        FansToBlacklistInterface fansToBlacklistInterface = new FansToBlacklistInterface();
        new WebService<Integer>(this
                , fansToBlacklistInterface
                , userBean.getUserId(), data.getMemberMerchantId(), 1 - data.getIsBlacklist()) {
            @Override
            public void onComplete(Integer result) {
                recyclerView.smoothCloseMenu();
                // The same flip is applied to the held row only after success; errors leave it
                // unchanged.
                data.setIsBlacklist(1 - data.getIsBlacklist());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        }.getWebData();
    }

    // 删除
    private void delete(int position) {
        UserBean userBean = Session.getInstance().getUser(this);
        // On success the row at the given position is removed; on error the list stays as it was.
        FansList dataByPosition = mAdapter.getDataByPosition(position);
        DeleleFansInterface delete = new DeleleFansInterface();
        new WebService<Integer>(this, delete
                , userBean.getUserId(), dataByPosition.getMemberMerchantId()) {
            @Override
            public void onComplete(Integer result) {
                recyclerView.smoothCloseMenu();
                mAdapter.removeData(position);
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        }.getWebData();
    }
}

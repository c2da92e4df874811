/*
 * Shows a paged list of fans for the logged-in user's merchant, with pull-to-refresh, load-more
 * and a per-row swipe menu to toggle blacklist status or delete the fan. onCreate binds the views
 * and sets up the title bar. initView then wires the adapter, swipe menu and refresh listener
 * before the first getData call. The page field is shared state: load-more raises it before
 * fetching, refresh resets it to zero and empties the adapter, and failed fetches step it back.
 * Tapping a row opens FansDetailActivity for that member.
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
 * 素材管理
 */
public class SourceMaterialActivity extends AppCompatActivity {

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
     * Holds every row loaded so far across pages; only onRefresh empties it.
     */
    private FansListAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nv_nodata)
    NoDataView noDataView;
    /**
     * Zero-based page index sent with each request; it is raised before a load-more request and
     * lowered again when that request fails, so the next load-more asks for the same page.
     */
    int page = 0;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_material);
        // Binding must happen before initBar and initView, because both use the bound view fields.
        ButterKnife.bind(this);
        initBar();
        initView();
    }

    // 初始化标题
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("素材管理");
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

    private void initView() {
        mAdapter = new FansListAdapter(this);
        mAdapter.setOnItemClickListener(new FansListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<FansList> data) {
                Intent intent = new Intent(SourceMaterialActivity.this, FansDetailActivity.class);
                // position indexes the adapter's list that is passed in, so the member id comes
                // from the row that was tapped.
                intent.putExtra("memberId", data.get(position).getMemberId());
                startActivity(intent);
            }
        });
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The swipe menu creator and menu click listener are installed before the adapter is
        // attached to the list.
        addRefreshListener();
        recyclerView.setAdapter(mAdapter);
        // The first request uses page 0.
        getData();
    }

    // 获取数据
    private void getData() {
        UserBean userBean = Session.getInstance().getUser(this);
        // Arguments are user id, merchant id, the current page and an empty string, in that order.
        new WebService<FanPageInfo>(this
                , new FansListInterface()
                , userBean.getUserId(), userBean.getMerchantId(), page
                , "") {
            @Override
            public void onComplete(FanPageInfo result) {
                if (result != null) {
                    mAdapter.addData(result.getList());
                    // total is compared with page + 1, so with total 3 the footer is marked
                    // finished once page 2 (the third request) has loaded.
                    if (result.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view follows the whole list held by the adapter.
                    if (mAdapter.getItemCount() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                } else if (page > 0) {
                    page--;
                }
                // getData cannot tell whether a refresh or a load-more started it, so both
                // indicators are stopped.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Steps the page back after a failed load-more, so page 2 failing leaves page at 1
                // and the next load-more retries page 2.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    // 刷新监听
    private void addRefreshListener() {
        // The menu is built for each row with two 65dp-wide items. The blacklist item is added
        // first, so it sits at menu position 0, and delete sits at position 1; the click listener
        // below depends on that order.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            int width = new ScreenUtils(SourceMaterialActivity.this).dp2Px(65);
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
            // getPosition is the item's index inside the swipe menu, not the row. Permission 3
            // guards the blacklist toggle and permission 4 guards delete; without the permission
            // the tap does nothing here.
            if (menuBridge.getPosition() == 0) {
                if (!PermissonTools.hasPermission(3, SourceMaterialActivity.this)) {
                    return;
                }
                Custom2btnDialog dialog = new Custom2btnDialog(SourceMaterialActivity.this);
                // The prompt follows the row's current flag: 0 asks whether to blacklist, any
                // other value asks whether to restore.
                dialog.showInfo(mAdapter.getDataByPosition(menuBridge.getAdapterPosition()).getIsBlacklist() == 0 ? "是否拉黑粉丝" : "是否恢复拉黑状态", "确定", "取消");
                dialog.getOkButton().setOnClickListener(v -> {
                    // The row's adapter position is read again when OK is pressed, not when the
                    // menu was opened.
                    black(menuBridge.getAdapterPosition());
                    dialog.dismiss();
                });
                dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
            } else {
                if (!PermissonTools.hasPermission(4, SourceMaterialActivity.this)) {
                    return;
                }
                Custom2btnDialog dialog = new Custom2btnDialog(SourceMaterialActivity.this);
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
                // Refresh clears the no-more-data flag, returns to page 0 and empties the adapter,
                // so the fresh first page replaces the old rows instead of being appended to them.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.cleanData();
                getData();
            }
        });
    }

    // 拉黑
    private void black(int position) {
        // The request sends 1 - isBlacklist as the new state, so 0 becomes 1 and 1 becomes 0.
        FansList data = mAdapter.getDataByPosition(position);
        UserBean userBean = Session.getInstance().getUser(this);
        FansToBlacklistInterface fansToBlacklistInterface = new FansToBlacklistInterface();
        new WebService<Integer>(this
                , fansToBlacklistInterface
                , userBean.getUserId(), data.getMemberMerchantId(), 1 - data.getIsBlacklist()) {
            @Override
            public void onComplete(Integer result) {
                recyclerView.smoothCloseMenu();
                // The held row object is flipped the same way once the server succeeds. On error
                // nothing changes, so the row keeps its old state.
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
        // The row is fetched for its merchant-member id. On success the row at the given position
        // is removed, and on error the list is left as it was.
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

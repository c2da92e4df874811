/*
 * Shows the merchant's fans as a paged list with swipe menus. getData requests the page held in
 * the page field and appends the result to the adapter. Pull-to-refresh resets page to 0 and
 * clears the adapter, load-more increments page, and a failed request steps page back. Swiping a
 * row shows a blacklist-toggle item and a delete item, each behind a permission check and a
 * confirm dialog; the confirmed action calls the server and then updates the row in place. Tapping
 * a row opens FansDetailActivity with its memberId, and the right title image opens
 * FansSearchActivity.
 */
package com.prireno.mxn.activity.workstation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.BundleService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.FansSearchActivity;
import com.prireno.mxn.adapter.workstation.FansListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.FanPageInfo;
import com.prireno.mxn.bean.workstation.FansList;
import com.prireno.mxn.dialog.Custom2btnDialog;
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

public class FansListActivity extends NavigateBaseActivity {
    @BindView(R.id.re_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private LinearLayoutManager layoutManager;
    private FansListAdapter mAdapter;
    /**
     * Zero-based page index sent with each request and shared by getData and the refresh listener.
     * onLoadMore raises it before the request, and onError lowers it again but never below 0, so
     * the next load-more asks for the same page.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_list);
        ButterKnife.bind(this);
        setTitle("粉丝列表");
        setRightImage(R.drawable.icon_searchbar);
        initView();
        getData();
    }

    @Override
    public void navigateRightClick() {
        BundleService.nextActivity(this, FansSearchActivity.class, null);
    }

    private void initView() {
        mAdapter = new FansListAdapter(this);
        mAdapter.setOnItemClickListener(new FansListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<FansList> items) {

                Intent intent = new Intent(FansListActivity.this,FansDetailActivity.class);
                // The memberId comes from the adapter's list at the clicked position and is the
                // extra that FansDetailActivity reads.
                intent.putExtra("memberId",items.get(position).getMemberId());
                startActivity(intent);

            }
        });
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        //加载自定义的侧滑
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            //右侧删除菜单
            int width = new ScreenUtils(FansListActivity.this).dp2Px(65);
            // Both menu items share the 65 dp width, converted to pixels, and fill the row's
            // height.
            SwipeMenuItem item = new SwipeMenuItem(this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            // The label of this item depends on viewType: 1 gives the restore label and any other
            // value gives the blacklist label.
            SwipeMenuItem item1 = new SwipeMenuItem(this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setText(viewType == 1?"恢复":"拉黑")
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            // The order of adding sets the menu positions, item1 at 0 and delete at 1, and the
            // click listener below depends on that.
            rightMenu.addMenuItem(item1);
            rightMenu.addMenuItem(item);
        });

        //点击侧滑item监听
        recyclerView.setSwipeMenuItemClickListener(swipeMenuBridge -> {
            // Position 0 is the blacklist toggle added first; every other position is treated as
            // delete.
            if (swipeMenuBridge.getPosition() == 0) {
                //无权限不允许拉黑
                if (!PermissonTools.hasPermission(3,FansListActivity.this))
                    return;
                Custom2btnDialog custom2btnDialog = new Custom2btnDialog(FansListActivity.this);
                // The row's data is read here only to pick the dialog text. An isBlacklist of 0
                // asks whether to blacklist, and any other value asks whether to restore.
                FansList data = mAdapter.getDataByPosition(swipeMenuBridge.getAdapterPosition());
                custom2btnDialog.showInfo(data.getIsBlacklist() == 0?"是否拉黑粉丝":"是否恢复拉黑状态", "确定", "取消");
                custom2btnDialog.getOkButton().setOnClickListener(view -> {
                    // The adapter position is read again when OK is tapped, not when the menu was
                    // opened.
                    black(swipeMenuBridge.getAdapterPosition());
                    custom2btnDialog.dismiss();
                });
                custom2btnDialog.getCancelButton().setOnClickListener(view -> {
                    custom2btnDialog.dismiss();
                });
            } else {
                //无权限不允许删除
                if (!PermissonTools.hasPermission(4,FansListActivity.this))
                    return;
                Custom2btnDialog custom2btnDialog = new Custom2btnDialog(FansListActivity.this);
                custom2btnDialog.showInfo("是否删除粉丝", "确定", "取消");
                custom2btnDialog.getOkButton().setOnClickListener(view -> {
                    delete(swipeMenuBridge.getAdapterPosition());
                    custom2btnDialog.dismiss();
                });
                custom2btnDialog.getCancelButton().setOnClickListener(view -> {
                    custom2btnDialog.dismiss();
                });
            }
        });

        recyclerView.setAdapter(mAdapter);

        addRefreshListener();
    }

    private void getData() {
        UserBean userBean = Session.getInstance().getUser(this);
        FansListInterface fansListInterface = new FansListInterface();
        new WebService<FanPageInfo>(this,fansListInterface,
                userBean.getUserId(),userBean.getMerchantId(),page, "") {
            @Override
            public void onComplete(FanPageInfo fanPageInfo) {
                // A null reply adds nothing, but the loading indicators are still ended below.
                if (fanPageInfo != null) {
                    mAdapter.addData(fanPageInfo.getList());
                    // getTotal is compared as a count of pages. With total 3, loading page 2 (the
                    // third) gives 3 <= 3, which switches load-more off. A total of 0 on page 0
                    // also switches it off.
                    if (fanPageInfo.getTotal() <= page+1) {
                        refreshLayout.setNoMoreData(true);
                    }

                    // The no-data view is shown only when the first page comes back empty.
                    if (page == 0 && fanPageInfo.getList().size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // Both finish calls run whatever started the request, so whichever of refresh or
                // load-more is active gets ended.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Undoes onLoadMore's increment. At page 0 there is nothing to undo.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more after an earlier last page turned it off. It then restarts
                // from page 0 with an empty adapter, so new results are not appended to old rows.
                refreshLayout.setNoMoreData(false);
                page = 0 ;
                mAdapter.cleanData();
                getData();
            }
        });
    }

    /**
     * Toggles the blacklist flag of the row at adapterPosition. It sends 1 - isBlacklist, so 0
     * becomes 1 and 1 becomes 0. On success it closes the open swipe menu, applies the same flip
     * to the local item and redraws the whole list.
     */
    private void black(int adapterPosition) {
        FansList data;
        data = mAdapter.getDataByPosition(adapterPosition);
        UserBean userBean = Session.getInstance().getUser(this);


        FansToBlacklistInterface fansToBlacklistInterface = new FansToBlacklistInterface();
        new WebService<Integer>(this,fansToBlacklistInterface,
                userBean.getUserId(),
                data.getMemberMerchantId(),
                1- data.getIsBlacklist()) {

            @Override
            public void onComplete(Integer integer) {
                recyclerView.smoothCloseMenu();
                data.setIsBlacklist(1 - data.getIsBlacklist());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        }.getWebData();
    }
    /**
     * Deletes the fan by its memberMerchantId. The row is removed from the adapter only after the
     * server reports success, at the position captured when OK was tapped.
     */
    private void delete(int adapterPosition) {
        UserBean userBean = Session.getInstance().getUser(this);
        FansList data = mAdapter.getDataByPosition(adapterPosition);
        DeleleFansInterface deleleFansInterface = new DeleleFansInterface();
        new WebService<Integer>(this,deleleFansInterface,

                userBean.getUserId(),
                data.getMemberMerchantId()) {

            @Override
            public void onComplete(Integer integer) {
                recyclerView.smoothCloseMenu();
                mAdapter.removeData(adapterPosition);
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        }.getWebData();
    }
}

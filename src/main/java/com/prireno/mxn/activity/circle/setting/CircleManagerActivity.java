/*
 * Lists a circle's administrators and its ordinary members in two tabs that share one screen. Each
 * tab is a MemberTab with its own list view, refresh layout, empty-state view, row list and
 * zero-based page counter. Switching tabs only swaps which refresh layout is visible; both lists
 * load once at start and then page independently. A swipe button on a row sends that tab's add or
 * remove request, and on success both tabs reload, because the person moves from one list to the
 * other. Without a signed-in user or a circle extra, no request is sent and the lists stay empty.
 */
package com.prireno.mxn.activity.circle.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.circle.MemberListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.setting.Member;
import com.prireno.mxn.bean.circle.setting.MemberList;
import com.prireno.mxn.webinterface.circle.setting.MemberListInterface;
import com.prireno.mxn.webinterface.circle.setting.StarStaffAddInterface;
import com.prireno.mxn.webinterface.circle.setting.StarStaffDelInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员: the administrators of the circle passed as "CircleItem" (member type "1") and its
 * members (type "2"). A member's swipe button makes them an administrator, an administrator's
 * removes them; both lists then reload.
 */
public class CircleManagerActivity extends AppCompatActivity {

    /**
     * Read from the "CircleItem" extra; while it is null, getData and act return before sending
     * any request.
     */
    private CircleList circleItem;
    private MemberTab admins;
    private MemberTab members;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_manager);
        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");

        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.mipmap.back);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("管理员");
        tvTitle.setTextColor(Color.BLACK);
        findViewById(R.id.ll_left).setOnClickListener(v -> finish());

        admins = new MemberTab("1", "移除", new StarStaffDelInterface(),
                findViewById(R.id.recycler_view), findViewById(R.id.refreshLayout), findViewById(R.id.no_data_view));
        members = new MemberTab("2", "设为管理员", new StarStaffAddInterface(),
                findViewById(R.id.recycler_view2), findViewById(R.id.refreshLayout2), findViewById(R.id.no_data_view2));
        // TabLayout selects the first added tab by itself, and the listener is attached only
        // afterwards, so the starting visibility has to be set here by hand.
        members.refreshLayout.setVisibility(View.GONE);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("管理员"));
        tabLayout.addTab(tabLayout.newTab().setText("星球成员"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the administrators tab and any other position is the members tab.
                boolean first = tab.getPosition() == 0;
                admins.refreshLayout.setVisibility(first ? View.VISIBLE : View.GONE);
                members.refreshLayout.setVisibility(first ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Both lists load up front, so changing tabs shows data at once without a new request.
        admins.reload();
        members.reload();
    }

    /** One member list (one type) with its swipe action. */
    private class MemberTab {
        final String type;
        final WebInterfaceBase<Integer> action;
        final SmartRefreshLayout refreshLayout;
        final NoDataView noDataView;
        /**
         * The adapter is built on this same list, so every change to it must be followed by
         * notifyDataSetChanged.
         */
        final List<MemberList> mStores = new ArrayList<>();
        final MemberListAdapter mAdapter;
        int page = 0;

        MemberTab(String type, final String actionName, WebInterfaceBase<Integer> action,
                  SwipeMenuRecyclerView recyclerView, SmartRefreshLayout refreshLayout, NoDataView noDataView) {
            this.type = type;
            this.action = action;
            this.refreshLayout = refreshLayout;
            this.noDataView = noDataView;
            recyclerView.setLayoutManager(new LinearLayoutManager(CircleManagerActivity.this));
            // Every row gets one right-side swipe item, 90 dp wide and labelled with this tab's
            // action name.
            recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> rightMenu.addMenuItem(
                    new SwipeMenuItem(CircleManagerActivity.this)
                            .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                            .setTextColor(Color.WHITE)
                            .setText(actionName)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(new ScreenUtils(CircleManagerActivity.this).dp2Px(90))));
            recyclerView.setSwipeMenuItemClickListener(menuBridge -> {
                menuBridge.closeMenu();
                // The adapter position indexes mStores directly, because the adapter shows that
                // same list.
                act(mStores.get(menuBridge.getAdapterPosition()).getStarStaffId());
            });
            mAdapter = new MemberListAdapter(mStores, CircleManagerActivity.this);
            recyclerView.setAdapter(mAdapter);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    // The page counter moves forward before the request, and onError moves it back
                    // if the request fails.
                    page++;
                    getData();
                }

                @Override
                public void onRefresh(RefreshLayout layout) {
                    reload();
                }
            });
        }

        /**
         * Starts this tab over from page 0: it allows loading more again, empties the rows and
         * asks for the first page.
         */
        void reload() {
            refreshLayout.setNoMoreData(false);
            page = 0;
            mStores.clear();
            // Clearing and notifying before the fetch removes old rows at once, even if the
            // request then fails.
            mAdapter.notifyDataSetChanged();
            getData();
        }

        void getData() {
            UserBean user = Session.getInstance().getUser(CircleManagerActivity.this);
            if (user == null || circleItem == null) {
                return;
            }
            new WebService<Member>(CircleManagerActivity.this, new MemberListInterface(), user.getUserId(),
                    circleItem.getStarId(), type, page, "0") {
                @Override
                public void onComplete(Member member) {
                    if (member != null && member.getList() != null) {
                        mStores.addAll(member.getList());
                        // total is treated as a page count. For example, with total 3, loading
                        // page 2 gives 3 <= 3 and turns off further loading.
                        if (member.getTotal() <= page + 1) {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                    // Runs even when the response or its list is null, so an empty tab shows the
                    // no-data view.
                    noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onError(int code, String message) {
                    // Moving back one page makes the next load-more retry the page that failed;
                    // page 0 never goes below zero.
                    if (page > 0) {
                        page--;
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }.getWebDataWithoutProgress();
        }

        /** Adds or removes the administrator, then reloads both lists. */
        void act(int starStaffId) {
            UserBean user = Session.getInstance().getUser(CircleManagerActivity.this);
            if (user == null || circleItem == null) {
                return;
            }
            new WebService<Integer>(CircleManagerActivity.this, action, user.getUserId(), user.getMerchantId(),
                    circleItem.getStarId(), starStaffId) {
                @Override
                public void onComplete(Integer result) {
                    ToastUtils.showMsg(CircleManagerActivity.this, "操作成功");
                    admins.reload();
                    members.reload();
                }

                // On failure nothing changes and both lists keep their current rows.
                @Override
                public void onError(int code, String message) {
                }
            }.getWebData();
        }
    }
}

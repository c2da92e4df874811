/*
 * Shows a circle's member list and its blacklist as two paged, pull-to-refresh lists behind a
 * two-tab strip, showing one refresh layout and hiding the other as the tab changes. Each list has
 * its own page counter, backing list, adapter and loader. Each load appends the server's page to
 * the backing list, then stops the refresh and load-more indicators. Swiping a member row offers
 * blocking after a confirmation dialog, while swiping a blacklist row unblocks at once, and either
 * success reloads both lists from page 0. onCreate must bind the views and build the adapters
 * before the first loads, because the load callbacks touch them.
 */
package com.prireno.mxn.activity.circle.setting;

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
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.circle.MemberListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.setting.Member;
import com.prireno.mxn.bean.circle.setting.MemberList;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.circle.setting.MemberListInterface;
import com.prireno.mxn.webinterface.circle.setting.StarStaffCheckInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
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

/**
 * 成员管理界面
 */

public class MembersManagerActivity extends AppCompatActivity {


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

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This second set of views holds the blacklist. It is driven by page2, mStores2 and mAdapter2
     * in the same way the first set is driven by page, mStores and mAdapter.
     */
    @BindView(R.id.recycler_view2)
    SwipeMenuRecyclerView recyclerView2;
    @BindView(R.id.no_data_view2)
    NoDataView noDataView2;
    @BindView(R.id.refreshLayout2)
    SmartRefreshLayout refreshLayout2;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Zero-based page index of the member list. onLoadMore increments it before fetching, a failed
     * fetch decrements it so the next load-more retries the same page, and refresh resets it to 0.
     */
    private int page = 0;
    /**
     * Same role as page, for the blacklist.
     */
    private int page2 = 0;
    /**
     * Handed to mAdapter in init(). Every successful member fetch appends to it, so it holds all
     * pages loaded since the last refresh.
     */
    private List<MemberList> mStores = new ArrayList<>();
    private List<MemberList> mStores2 = new ArrayList<>();

    private MemberListAdapter mAdapter;
    private MemberListAdapter mAdapter2;

    /**
     * Read from the "CircleItem" extra. Both loaders dereference it, so the starting intent must
     * supply it.
     */
    private CircleList circleItem;
    private Custom2btnDialog dialog;
    /**
     * One loading tip is shared by both lists, so whichever load finishes first dismisses it.
     */
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_manager);
        // Binding must follow setContentView because the lookups search the window's view tree.
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");
        initBar();
        // init() creates the adapters before getDatas and getDatas2 run, because their callbacks
        // call notifyDataSetChanged on them.
        init();
        addRefreshListener();
        addRefreshListener2();
        getDatas();
        getDatas2();

        // The tabs are added before the selection listener is registered, so the first tab's
        // automatic selection does not reach the listener. The initial visibility of the two
        // refresh layouts therefore comes from the layout file.
        tabLayout.addTab(tabLayout.newTab().setText("星球成员"));
        tabLayout.addTab(tabLayout.newTab().setText("黑名单"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Switches on the tab text, so the case labels must match the strings given to
                // addTab exactly; a tab with any other text changes nothing.
                switch (tab.getText().toString()) {
                    case "星球成员":
                        refreshLayout2.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        break;
                    case "黑名单":
                        refreshLayout.setVisibility(View.GONE);
                        refreshLayout2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("星球成员");
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextColor(Color.parseColor("#111111"));
    }

    /**
     * 获取成员数据
     */
    private void getDatas(){
        // With no logged-in user, nothing is requested and the loading tip is not shown.
        final UserBean user = Session.getInstance().getUser(this);
        if (user == null)	//没有登录
            return;

        // Arguments go to MemberListInterface in this order: user id, the circle's star id, a
        // fixed "2", the page index and "0". The blacklist loader differs only in sending page2
        // and "1".
        WebService web = new WebService<Member>(this,new MemberListInterface(),new Object[]{
                user.getUserId(), circleItem.getStarId(), "2",page, "0"}) {
            @Override
            public void onComplete(Member member) {
                customDialog.dismiss();
                if (member != null) {
                    mStores.addAll(member.getList());
                    // total is compared with the number of pages fetched so far. With total 3,
                    // page 0 gives 3 <= 1, which is false, while page 2 gives 3 <= 3 and stops
                    // further load-more.
                    if (member.getTotal() <= page+1){
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of mStores, not of this response alone.
                    if (mStores.size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else{
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }


                // Both indicators are finished on every completion, including a null response,
                // because the same loader serves pull-to-refresh and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                // Undoes the increment made by onLoadMore so the same page is requested next time.
                // The guard keeps the index from going below 0 when the first page fails.
                if (page > 0) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };
        customDialog.show();
        web.getWebDataWithoutProgress();

    }
    /**
     * 获取黑名单数据
     */
    private void getDatas2(){
        final UserBean user = Session.getInstance().getUser(this);
        if (user == null)   //没有登录
            return;
        customDialog.show();

        WebService web = new WebService<Member>(this,new MemberListInterface(),new Object[]{
                user.getUserId(), circleItem.getStarId(), "2",page2, "1"}) {
            @Override
            public void onComplete(Member member) {
                customDialog.dismiss();
                if (member != null) {
                    mStores2.addAll(member.getList());
                    // Same page-count test as for the member list: with total 1 and page2 at 0,
                    // load-more ends after the first page.
                    if (member.getTotal() <= page2+1){
                        refreshLayout2.setNoMoreData(true);
                    }
                    // The empty view depends on the accumulated blacklist, not on this page alone.
                    if (mStores2.size() == 0){
                        noDataView2.setVisibility(View.VISIBLE);
                    }else{
                        noDataView2.setVisibility(View.GONE);
                    }
                    mAdapter2.notifyDataSetChanged();
                }


                refreshLayout2.finishLoadMore();
                refreshLayout2.finishRefresh();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                // Rolls back the load-more increment, never below 0, so the failed page is fetched
                // again.
                if (page2 > 0) page2--;
                refreshLayout2.finishLoadMore();
                refreshLayout2.finishRefresh();
            }
        };
        web.getWebDataWithoutProgress();

    }
    /**
     * 拉黑成员
     *
     * @param starStaffId
     */
    private void starStaffCheck(int starStaffId) {
        final UserBean user = Session.getInstance().getUser(this);
        if (user == null)   //没有登录
            return;

        // The last argument selects the action: "1" here blocks, and starStaffCheck2 sends "0" to
        // unblock the same starStaffId.
        WebService web = new WebService<Integer>(this, new StarStaffCheckInterface(), new Object[]{
                user.getUserId(),starStaffId,"1"
        }) {
            @Override
            public void onComplete(Integer integer) {
                ToastUtils.showMsg(MembersManagerActivity.this, "操作成功");
                // A blocked member leaves one list and joins the other, so both lists are reloaded
                // from page 0.
                refresh();
                refresh2();
            }

            @Override
            public void onError(int code, String message) {

            }
        };
        web.getWebDataWithoutProgress();
    }
    /**
     * 解除拉黑
     *
     * @param starStaffId
     */
    private void starStaffCheck2(int starStaffId) {
        final UserBean user = Session.getInstance().getUser(this);
        if (user == null)   //没有登录
            return;

        WebService web = new WebService<Integer>(this, new StarStaffCheckInterface(), new Object[]{
                user.getUserId(),starStaffId,"0"
        }) {
            @Override
            public void onComplete(Integer integer) {
                ToastUtils.showMsg(MembersManagerActivity.this, "操作成功");
                // Same double reload as after blocking, since the member moves back to the member
                // list.
                refresh();
                refresh2();
            }

            @Override
            public void onError(int code, String message) {

            }
        };
        web.getWebDataWithoutProgress();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        // Each list gets its own menu creator and click listener: the first offers blocking and
        // the second offers unblocking.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);// 菜单点击监听。

        // The adapter is given mStores, the list the loaders append to before they call
        // notifyDataSetChanged.
        mAdapter = new MemberListAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView2.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView2.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        recyclerView2.setSwipeMenuCreator(swipeMenuCreator2);
        recyclerView2.setSwipeMenuItemClickListener(menuItemClickListener2);// 菜单点击监听。

        mAdapter2 = new MemberListAdapter(mStores2, this);
        recyclerView2.setAdapter(mAdapter2);
    }

    /**
     * 菜单创建，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Called for each item. It adds a single right-side button 65 dp wide, converted to
        // pixels, so a menu position of 0 always means this button.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            ScreenUtils screenUtils = new ScreenUtils(MembersManagerActivity.this);
            int width = screenUtils.dp2Px(65);

            SwipeMenuItem deleteItem = new SwipeMenuItem(MembersManagerActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("拉黑")
                    .setWidth(width);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。

        }
    };
    /**
     * Item的拉黑菜单点击监听。
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            // Captured as final because the confirm action reads it later, so it must still index
            // the same member in mStores when confirm is tapped.
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (dialog == null) {
                dialog = new Custom2btnDialog(MembersManagerActivity.this);
            }
            // Only one right-side button exists, so position 0 is the block action and any other
            // position does nothing.
            if (menuPosition == 0) {
                new QMUIDialog.MessageDialogBuilder(MembersManagerActivity.this)
                        .setTitle("确定拉黑")
                        .setMessage("拉黑后此成员无法再访问此星球")
                        .setSkinManager(QMUISkinManager.defaultInstance(MembersManagerActivity.this))
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(final QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // The block request is sent only from the confirm action; cancel
                                // just dismisses the dialog.
                                starStaffCheck(mStores.get(adapterPosition).getStarStaffId());
                            }
                        })
                        .create(mCurrentDialogStyle).show();
            }
        }
    };

    /**
     * Initialized after the listener fields in textual order. This does no harm because the field
     * is read only when a menu item is clicked, long after construction.
     */
    private int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;

    /**
     * Clears the no-more-data flag and the page, empties the adapter, then reloads page 0. It runs
     * on pull-to-refresh and after a block or unblock succeeds.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false); // 恢复上拉状态
        page = 0;
        mAdapter.clear();
        getDatas();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances first and then fetches, because getDatas reads page when it builds its
                // request arguments.
                page++;
                getDatas();
            }
        });
    }
    /**
     * Blacklist counterpart of refresh, using page2, refreshLayout2 and mAdapter2.
     */
    public void refresh2() {
        refreshLayout2.setNoMoreData(false); // 恢复上拉状态
        page2 = 0;
        mAdapter2.clear();
        getDatas2();
    }

    private void addRefreshListener2() {
        refreshLayout2.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refresh2();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page2 goes up before the fetch, and getDatas2 rolls it back if the request
                // fails.
                page2++;
                getDatas2();
            }
        });
    }

    private SwipeMenuCreator swipeMenuCreator2 = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            ScreenUtils screenUtils = new ScreenUtils(MembersManagerActivity.this);
            int width = screenUtils.dp2Px(65);

            // Same single 65 dp button as the member list, in a different color and with the undo
            // label.
            SwipeMenuItem deleteItem = new SwipeMenuItem(MembersManagerActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_ass))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("撤销")
                    .setWidth(width);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。

        }
    };

    private SwipeMenuItemClickListener menuItemClickListener2 = new SwipeMenuItemClickListener() {
        // Unblocks at once, with no confirmation dialog and no check of the menu position, since
        // the blacklist row has only this one button.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();

            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (dialog == null) {
                dialog = new Custom2btnDialog(MembersManagerActivity.this);
            }
            // adapterPosition indexes mStores2, the list that mAdapter2 displays.
            starStaffCheck2(mStores2.get(adapterPosition).getStarStaffId());

        }
    };

    /**
     * Only the left container is bound to this method, so every call finishes the activity.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.ll_left:
                finish();
                break;
        }
    }
}

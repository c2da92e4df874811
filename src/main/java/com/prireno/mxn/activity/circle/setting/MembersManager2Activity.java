/*
 * Shows the members of the Intent's circle that MemberListInterface returns for the "黑名单" list, as
 * a paged list with pull-to-refresh and load-more. getDatas appends one page to mStores, which the
 * adapter displays. page is advanced before a load-more and stepped back if the request fails.
 * Swiping a row reveals a "撤销" item that sends the row's staff id through StarStaffCheckInterface
 * and then reloads from page 0 via refresh.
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
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.AttachmentAdapter;
import com.prireno.mxn.adapter.circle.MemberListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.setting.Member;
import com.prireno.mxn.bean.circle.setting.MemberList;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.circle.setting.MemberListInterface;
import com.prireno.mxn.webinterface.circle.setting.StarStaffCheckInterface;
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

/*
黑名单
 */
public class MembersManager2Activity extends AppCompatActivity {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    private CircleList circleItem;
    /**
     * Zero-based page index sent with each list request.
     */
    private int page = 0;
    /**
     * Passed to the adapter in init, so rows appended here appear after notifyDataSetChanged. The
     * swipe handler also indexes this list by adapter position.
     */
    private List<MemberList> mStores = new ArrayList<>();
    private MemberListAdapter mAdapter;
    private AttachmentAdapter mAdapterOut;
    //自定义弹窗，用于显示加载中
    private QMUITipDialog customDialog;
    private Custom2btnDialog dialog;//两个按钮的弹窗
    /**
     * The order matters: customDialog must exist before getDatas shows it, and init must create
     * mAdapter before getDatas' callback notifies it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_manager);
        ButterKnife.bind(this);
        findViewById(R.id.tab_layout).setVisibility(View.GONE); // activity_members_manager also holds MembersManagerActivity's tabs
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");
        initBar();
        init();
        addRefreshListener();
        getDatas();
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("黑名单");
        tvTitle.setTextColor(Color.BLACK);
        // This second call overrides the first, so the title ends up 0xFF111111 rather than pure
        // black.
        tvTitle.setTextColor(0xFF111111);

    }

    /**
     * Requests one page with the user id, star id, "2", page and "1", in that order. Without a
     * session user it closes the loading tip and returns without any request.
     */
    private void getDatas() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<Member>(this, new MemberListInterface(), new Object[]{user.getUserId(),
                circleItem.getStarId(),"2",page,"1"
        }) {
            @Override
            public void onComplete(Member memberList) {
                customDialog.dismiss();
                if (memberList != null) {
                    mStores.addAll(memberList.getList());
                    // Stops further load-more once getTotal() is at most page + 1; for example, a
                    // total of 2 with page at 1 ends paging.
                    if (memberList.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Decided from everything in mStores, not only the page just fetched.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both refresh and load-more states are finished because this one method serves
                // both gestures.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int requestCode, String error) {
                customDialog.dismiss();
                // Steps back from the increment onLoadMore made, so the next load-more retries the
                // same page; the guard keeps the value at 0 after a failed first load.
                if (page > 0) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        }.getWebDataWithoutProgress();
    }
    //成员管理   星球成员详情-成员申请解除黑名单
    private void starStaffCheck(int starStaffId) {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        new WebService<Integer>(this, new StarStaffCheckInterface(), new Object[]{user.getUserId(),
                starStaffId,"0"
        }) {
            @Override
            public void onComplete(Integer integer) {
                ToastUtils.showMsg(MembersManager2Activity.this, "操作成功");
                refresh();
            }

            @Override
            public void onError(int requestCode, String error) {

            }

        }.getWebDataWithoutProgress();
    }
    /**
     * Gives each row one right-side menu item, 65 dp wide and full row height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = new ScreenUtils(MembersManager2Activity.this).dp2Px(65);

            SwipeMenuItem deleteItem = new SwipeMenuItem(MembersManager2Activity.this)
                    .setBackgroundColor(MembersManager2Activity.this.getResources().getColor(R.color.color_ass))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(MembersManager2Activity.this.getResources().getColor(R.color.white))
                   .setText("撤销")
                    .setWidth(width);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            // Closes the swipe menu before acting on the tap.
            swipeMenuBridge.closeMenu();

            int adapterPosition = swipeMenuBridge.getAdapterPosition();
            int menuPosition = swipeMenuBridge.getPosition();

            if (dialog == null) {
                dialog = new Custom2btnDialog(MembersManager2Activity.this);
            }
            // Assumes adapter positions match the order of mStores.
            starStaffCheck(mStores.get(adapterPosition).getStarStaffId());
        }
    };

    /**
     * Sets up a vertical list with the swipe menu and handler, backed by mStores through
     * MemberListAdapter.
     */
    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 侧滑菜单。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mAdapter = new MemberListAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request; getDatas' onError undoes it if the request
                // fails.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Re-enables load-more, restarts at page 0 and clears the adapter before fetching. This
     * clearing is needed because getDatas only appends to mStores.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }


    /**
     * Closes the screen when the back area is tapped.
     */
    @OnClick({R.id.ll_left })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;

        }
    }
}

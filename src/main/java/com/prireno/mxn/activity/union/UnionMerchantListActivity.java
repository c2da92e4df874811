/*
 * Lists the merchants of one union, loaded page by page from the server into a swipe-menu recycler
 * view with pull-to-refresh and load-more. The union id comes from the starting intent. Every
 * resume and every pull-down calls refresh, which resets the page to 0, empties the adapter and
 * fetches again. Load-more increments the page and fetches the next one. Each page is appended to
 * mStores, the list the adapter was built with, and the no-data view follows that list's size.
 */
package com.prireno.mxn.activity.union;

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
import com.prireno.mxn.adapter.union.UnionMerchantListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionMerchantBean;
import com.prireno.mxn.bean.union.UnionMerchantListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendDelInterface;
import com.prireno.mxn.webinterface.union.UnionMerchantListInterface;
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

public class UnionMerchantListActivity extends AppCompatActivity {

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
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private QMUITipDialog customDialog;
    private Custom2btnDialog dialog;
    private UnionMerchantListAdapter mAdapter;
    /**
     * Passed to the adapter in init, and getDatas appends each page here before calling
     * notifyDataSetChanged.
     */
    private List<UnionMerchantListBean> mStores = new ArrayList<>();

    private String unionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Passed unchanged as the first argument of every page request.
        unionId = getIntent().getStringExtra("unionId");
        init();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded from the first page, cleared first so a resume does not duplicate rows.
        refresh();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("联盟商家");
        tvTitle.setTextColor(0xff000000);
        ivRight.setImageResource(R.drawable.add_black);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mAdapter = new UnionMerchantListAdapter(mStores, UnionMerchantListActivity.this);
        recyclerView.setAdapter(mAdapter);
    }

    // 侧滑菜单项（创建后未加入菜单）
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both items are 65dp wide, converted to pixels for the current screen density.
            int width = new ScreenUtils(UnionMerchantListActivity.this).dp2Px(65f);

            SwipeMenuItem editItem = new SwipeMenuItem(UnionMerchantListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white)).setText("编辑").setWidth(width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(UnionMerchantListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white)).setText("删除").setWidth(width);
        }
    };

    // 侧滑菜单项点击事件。
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();
            // The two-button dialog is created on the first menu tap and reused afterwards.
            if (dialog == null)
                dialog = new Custom2btnDialog(UnionMerchantListActivity.this);
        }
    };

    /**
     * Sends a delete for the given id together with the logged-in user's id. On success it clears
     * mStores and calls getDatas with page left at its current value.
     */
    private void del(String id) {
        customDialog.show();
        final UserBean loginBean = Session.getInstance().getUser(this);
        if (loginBean == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<Integer>(this, new CircleRecommendDelInterface(), new Object[]{loginBean.getUserId(), id}) {
            @Override
            public void onError(int errorCode, String msg) {
                customDialog.dismiss();
            }

            @Override
            public void onComplete(Integer entity) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionMerchantListActivity.this, "操作成功");
                mStores.clear();
                getDatas();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Zero-based page index sent with each request. onLoadMore increments it before fetching, and
     * refresh resets it to 0.
     */
    private int page = 0;

    /**
     * Requests one page for unionId, and the third argument is always an empty string. The
     * missing-user return, onError and onComplete all call both finish methods, so neither the
     * refresh header nor the load-more footer is left running on those paths.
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
        new WebService<UnionMerchantBean>(this,
                new UnionMerchantListInterface(),
                new Object[]{unionId, page, ""}) {
            @Override
            public void onError(int errorCode, String msg) {
                customDialog.dismiss();
                // Undoes the increment made by onLoadMore so the failed page is requested again on
                // the next load-more, and page 0 is never decremented.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete(UnionMerchantBean ub) {
                customDialog.dismiss();
                // A null result skips the list update but still stops both indicators below.
                if (ub != null) {
                    mStores.addAll(ub.getList());
                    // total is compared as a page count. With total 3, loading page 2 gives 3 <= 3
                    // and turns load-more off, while page 1 gives 3 <= 2, which is false.
                    if (ub.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }

                    // The empty view follows the size of the whole list, not the page just
                    // received.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 设置智能刷新
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before fetching, and its rows are appended after the
                // earlier ones.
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
     * Clears the no-more-data flag first, because a previously reached last page would otherwise
     * keep load-more disabled after the list restarts at page 0.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        // Empties the rows through the adapter before the first page is requested.
        mAdapter.clear();
        getDatas();
    }
}

/*
 * Shows a paged, swipe-to-delete list of products the current merchant has submitted for one
 * activity; the type extra picks the title and is sent with each request. Every resume calls
 * refresh, which resets to page 0 and reloads. A pull-up loads the next page and appends it to
 * mStores. The add button passes the listed product ids to UnionGoodListActivity as
 * noShowProductIds. A swipe delete asks the server to drop the product and removes its row only on
 * success.
 */
package com.prireno.mxn.activity.union.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.union.shop.UnionShopMallListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import com.prireno.mxn.bean.videomall.ShopVideoMallListBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.union.shop.UnionShopVideoMallDelInterface;
import com.prireno.mxn.webinterface.union.shop.UnionVideoMallListInterface;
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

public class UnionShopMallActivity extends AppCompatActivity {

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
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private UnionShopMallListAdapter mAdapter;
    private String type;
    private String activityId;

    private QMUITipDialog customDialog;
    /**
     * Backing list handed to the adapter. getDatas appends pages to it and delProduct removes
     * items from it.
     */
    private ArrayList<ShopVideoMallBean> mStores = new ArrayList<ShopVideoMallBean>();
    /**
     * Zero-based page index sent with each list request. Load-more increments it before fetching,
     * and a failed fetch steps it back.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_mall);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        type = getIntent().getStringExtra("type");
        activityId = getIntent().getStringExtra("activityId");
        init();
        initRv();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because refresh runs on every resume, the list reloads on first show after onCreate and
        // again after returning from the add screen.
        refresh();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        // Only types 1 and 2 set a title; any other value leaves it unset. A missing type extra
        // makes equals throw.
        if (type.equals("1")) {
            tvTitle.setText("礼品提报");
        } else if (type.equals("2")) {
            tvTitle.setText("促销品提报");
        }
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setImageResource(R.drawable.add_black);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();

                // Builds a comma list of the shown product ids and drops the final comma: ids 12
                // and 30 give 12,30, and an empty list gives an empty string.
                for (int i = 0; i < mStores.size(); i++) {
                    stringBuilder.append(mStores.get(i).getProductId() + ",");
                }
                String noShowProductIds = stringBuilder.toString().length() > 0 ? stringBuilder.toString().substring(0, stringBuilder
                        .toString().length() - 1) : "";


                Intent intent = new Intent(UnionShopMallActivity.this, UnionGoodListActivity.class);
                intent.putExtra("noShowProductIds", noShowProductIds);
                intent.putExtra("activityId", activityId);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });


    }

    private void initRv() {
        mAdapter = new UnionShopMallListAdapter(mStores, this) {
            @Override
            public void onItemClick(ShopVideoMallBean shopApplyMallBean) {
                Log.e("ShopMallListAdapter", shopApplyMallBean.toString());
            }
        };


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));// 添加分割线。
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // The menu width is 65 dp converted to pixels for the current screen.
                int width = new ScreenUtils(UnionShopMallActivity.this).dp2Px(65);

                SwipeMenuItem deleteItem = new SwipeMenuItem(UnionShopMallActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        // 设置菜单背景色，这里所有的菜单项都有相当的菜单背景色。
                        .setText("删除") // 菜单显示文字。
                        .setTextColor(Color.WHITE) // 菜单显示文字的颜色。
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT) // 菜单显示的高。
                        .setWidth(width); // 菜单显示的宽。
                swipeRightMenu.addMenuItem(deleteItem);// 右侧菜单。

            }
        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge) {
                int adapterPosition = bridge.getPosition(); // 调用SwipeMenuBridge提供的方法，返回当前Item的的Position。

                // Deletion is attempted only when permission 13 is held. The menu closes in either
                // case.
                if (PermissonTools.hasPermission(13, UnionShopMallActivity.this)) {
                    delProduct(mStores.get(bridge.getAdapterPosition()).merchantProductId, bridge.getAdapterPosition());

                }

                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * On success this removes the row that was swiped when the request started, if it is still
     * listed. On error nothing changes and the row stays.
     */
    private void delProduct(String goodId, final int position) {
        // Holds the item itself rather than its index, so removal later targets that object even
        // if the list changed meanwhile. remove does nothing when the item is already gone.
        final ShopVideoMallBean item = mStores.get(position);
        UserBean user = Session.getInstance().getUser(this);
        UnionShopVideoMallDelInterface unionShopVideoMallDelInterface = new UnionShopVideoMallDelInterface();
        new WebService<Integer>(this, unionShopVideoMallDelInterface,
                new Object[]{user.getMerchantId(), goodId}) {
            @Override
            public void onComplete(Integer datas) {
                mStores.remove(item);
                // Redraws the whole list and not only the removed row.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }.getWebData();

    }


    private void getDatas() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        UnionVideoMallListInterface unionVideoMallListInterface = new UnionVideoMallListInterface();
        // Request parameters are activity id, page, merchant id, type and an empty string, in that
        // order.
        new WebService<ShopVideoMallListBean>(this, unionVideoMallListInterface,
                new Object[]{activityId, page, user.getMerchantId(), type, ""
                }) {
            @Override
            public void onComplete(ShopVideoMallListBean datas) {
                customDialog.dismiss();
                // A null body leaves the list untouched. The empty-state views are decided from
                // the whole accumulated list, not just this page: one empty page after a full
                // first page keeps the list showing.
                if (datas != null) {
                    mStores.addAll(datas.getList());
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                        ll_noData.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        ll_noData.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run on success and failure, so neither the refresh nor the
                // load-more indicator is left spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String message) {
                customDialog.dismiss();
                // After a failed load-more the page steps back, so the next pull asks for the same
                // page again. Page 0 stays at 0.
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
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;//加载更多
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    public void refresh() {//刷新
        // Clears any no-more-data state so pull-up works again, then restarts from page 0 with an
        // emptied adapter before fetching.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }
}

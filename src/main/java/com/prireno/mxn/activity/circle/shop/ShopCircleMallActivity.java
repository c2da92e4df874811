/*
 * Shows the products already picked into the shared App.mProductLists and lets the user remove
 * them or open the picker to add more. Each resume copies the shared list into mStores, so
 * products saved in ShopCircleListActivity appear on return. Deleting a row removes the same index
 * from both lists, which keeps the two lists aligned. Tapping a row opens a bottom sheet, and its
 * callback reloads the list.
 */
package com.prireno.mxn.activity.circle.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.bottomfragment.ShopCircleMallSheetFragment;
import com.prireno.mxn.adapter.circle.shop.ShopCircleListAdapter;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.widget.NoDataView;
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

public class ShopCircleMallActivity extends AppCompatActivity {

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
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private ShopCircleListAdapter mAdapter;
    /**
     * A copy of App.mProductLists kept in the same order, because delProduct removes one index
     * from both lists.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_mall);
        ButterKnife.bind(this);
        init();
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after onCreate, so additions made in
        // the picker screen show up.
        getDatas();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("商品设置");
        // Opaque black in ARGB.
        tvTitle.setTextColor(0XFF000000);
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
                Intent intent = new Intent(ShopCircleMallActivity.this, ShopCircleListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initRv() {
        mAdapter = new ShopCircleListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                // Any click reported by the sheet reloads from the shared list, whatever type and
                // pos it passes.
                new ShopCircleMallSheetFragment("", productBean, new ShopCircleMallSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String type, Integer pos) {
                        getDatas();
                    }
                }).show(getSupportFragmentManager(), "dialog");
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = new ScreenUtils(ShopCircleMallActivity.this).dp2Px(65);

                SwipeMenuItem deleteItem = new SwipeMenuItem(ShopCircleMallActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                // Only one menu item exists, so any menu click is handled as delete.
                rightMenu.addMenuItem(deleteItem);
            }
        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                swipeMenuBridge.getPosition();
                // Removal happens only when PermissonTools.hasPermission(13, ...) returns true;
                // the menu is closed either way.
                if (PermissonTools.hasPermission(13, ShopCircleMallActivity.this)) {
                    delProduct(swipeMenuBridge.getAdapterPosition());
                }
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 删除商品
     */
    private void delProduct(int pos) {
        // Works only in memory and sends no request. The adapter position is used as the index
        // into both lists, which holds only while mStores mirrors App.mProductLists.
        mStores.remove(pos);
        App.mProductLists.remove(pos);
        // Shows the empty view when the last product is removed; it is hidden again only by
        // getDatas.
        if (App.mProductLists.size() == 0) {
            ll_noData.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载已选商品列表
     */
    private void getDatas() {
        // The empty view follows the shared list's size, and mStores is then rebuilt from it in
        // full, so repeated calls never duplicate rows.
        if (App.mProductLists.size() == 0) {
            ll_noData.setVisibility(View.VISIBLE);
        } else {
            ll_noData.setVisibility(View.GONE);
        }
        mStores.clear();
        mStores.addAll(App.mProductLists);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 添加刷新监听
     */
    private void addRefreshListener() {
        // Both load-more and refresh rebuild the rows from App.mProductLists, so nothing here
        // pages.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Re-enables load-more, empties the adapter and reloads from the shared list.
        refreshLayout.setNoMoreData(false);
        mAdapter.clear();
        getDatas();
    }
}

/*
 * Shows the products held in App.mUnionProductLists as the union card's chosen goods and lets the
 * user add or remove them. The right icon opens CardShopListActivity with the same activityId and
 * type extras. That screen appends to the shared list, and onResume then calls getDatas, which
 * copies the list into mStores and redraws. Removing a row through the swipe menu and the item
 * sheet's callback also go through getDatas, so mStores matches the shared list after each of
 * these changes.
 */
package com.prireno.mxn.activity.union.card.shop;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.bottomfragment.ShopCircleMallSheetFragment;
import com.prireno.mxn.adapter.union.card.shop.CardShopMallListAdapter;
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

public class CardShopMallActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private CardShopMallListAdapter mAdapter;
    /**
     * Copy of App.mUnionProductLists shown by the adapter. getDatas rebuilds it, so changes made
     * only to this list are lost on the next reload.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    /**
     * The "type" extra, passed on to CardShopListActivity.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_mall);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // Both setup steps run before any getDatas call, which needs mAdapter; onResume then
        // performs the first load.
        init();
        initRv();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here picks up any products that CardShopListActivity added before it finished.
        getDatas();
    }

    private void init() {
        /**
         * 左上角title
         */
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("联盟卡商品设置");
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
                // Forwards activityId from this screen's own intent, so the picker requests
                // products for the same activity.
                Intent intent = new Intent(CardShopMallActivity.this, CardShopListActivity.class);
                intent.putExtra("activityId",getIntent().getStringExtra("activityId"));
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    private void initRv() {
        CardShopMallListAdapter carJobListAdapter = new CardShopMallListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                Log.e("ShopMallListAdapter", productBean.toString());
                // The sheet gets an empty first argument and the tapped product. Its click
                // callback reloads from the shared list whatever type and bid it reports.
                ShopCircleMallSheetFragment shopCircleMallSheetFragment = new ShopCircleMallSheetFragment("", productBean, new ShopCircleMallSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String type, Integer bid) {
                        getDatas();
                    }
                });
                shopCircleMallSheetFragment.show(getSupportFragmentManager(), "dialog");
            }
        };
        mAdapter = carJobListAdapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));

        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // 65 dp in pixels, the width of the single delete item added to the right menu.
                int width = new ScreenUtils(CardShopMallActivity.this).dp2Px(65);

                SwipeMenuItem deleteItem = new SwipeMenuItem(CardShopMallActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

                rightMenu.addMenuItem(deleteItem);

            }
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                int position = swipeMenuBridge.getPosition();

                // Deletes only if PermissonTools.hasPermission passes for code 13, and the menu
                // closes either way; the row index is passed on as it is.
                if (PermissonTools.hasPermission(13, CardShopMallActivity.this)) {
                    delProduct(swipeMenuBridge.getAdapterPosition());
                }
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);

    }


    /**
     * Removes the index from App.mUnionProductLists, and getDatas copies it into mStores again.
     * The index holds because getDatas copies that list in the same order. The removal is local
     * only and makes no server call.
     */
    private void delProduct(int position) {
        App.mUnionProductLists.remove(position);
        getDatas();
    }

    private void getDatas() {
        // The empty view follows the size of the shared list, which is checked before the copy is
        // made.
        if (App.mUnionProductLists.size() == 0) {
            ll_noData.setVisibility(View.VISIBLE);
        } else {
            ll_noData.setVisibility(View.GONE);
        }
        // Clearing first keeps the rows from being doubled on each onResume.
        mStores.clear();
        mStores.addAll(App.mUnionProductLists);
        mAdapter.notifyDataSetChanged();
    }


    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDatas();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    public void refresh() {
        // Turns load-more back on, calls mAdapter.clear() and refills from the shared list; no
        // network request is made.
        refreshLayout.setNoMoreData(false);
        mAdapter.clear();

        getDatas();
    }

}

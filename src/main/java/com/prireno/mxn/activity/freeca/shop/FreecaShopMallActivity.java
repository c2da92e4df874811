/*
 * Shows and edits the product selection held in App.mUnionProductLists. Each onResume copies that
 * shared list into mStores, which backs CardShopMallListAdapter, so products saved in
 * FreecaShopListActivity (opened from the add icon) appear when the user comes back. Swiping a row
 * offers a delete that removes it from both lists without a server call. Tapping a row opens a
 * ShopCircleMallSheetFragment whose callback reloads the list.
 */
package com.prireno.mxn.activity.freeca.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

public class FreecaShopMallActivity extends AppCompatActivity {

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
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private CardShopMallListAdapter mAdapter;
    /**
     * In-order copy of App.mUnionProductLists, rebuilt by getDatas; delProduct relies on that
     * order.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_mall);
        ButterKnife.bind(this);

        // Forwarded unchanged to FreecaShopListActivity when adding products.
        type = getIntent().getStringExtra("type");

        init();

        initRv();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, picks up products that FreecaShopListActivity
        // appended to the shared list before it finished.
        getDatas();//获取数据
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("福利卡商品设置");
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
                // Started without a result; the onResume reload is what shows the new selection.
                Intent intent = new Intent(FreecaShopMallActivity.this, FreecaShopListActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });


    }

    private void initRv() {

        mAdapter = new CardShopMallListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                Log.e("ShopMallListAdapter", productBean.toString());

                // The sheet gets an empty string and the tapped product. Its callback ignores both
                // arguments and just recopies the shared list.
                ShopCircleMallSheetFragment shopCircleMallSheetFragment = new ShopCircleMallSheetFragment("", productBean, new ShopCircleMallSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String s, Integer type) {
                        getDatas();//获取数据
                    }
                });
                shopCircleMallSheetFragment.show(getSupportFragmentManager(), "dialog");

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));

        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                int width = new ScreenUtils(FreecaShopMallActivity.this).dp2Px(65);

                SwipeMenuItem item2 = new SwipeMenuItem(FreecaShopMallActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected)).setText("删除").setTextColor(Color.WHITE)
                        .setHeight(LinearLayout.LayoutParams.MATCH_PARENT).setWidth(width);

                // Only the right menu gets an item, so a swipe reveals a single delete action.
                swipeRightMenu.addMenuItem(item2);

            }
        };

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The result is discarded. With one menu item, every click is handled as delete,
                // gated by PermissonTools.
                menuBridge.getPosition();
                if (PermissonTools.hasPermission(13, FreecaShopMallActivity.this)) {
                    delProduct(menuBridge.getAdapterPosition());
                }
                recyclerView.smoothCloseMenu();
            }
        });

        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Removes the same index from mStores and from the shared list. This is correct only while
     * mStores is the in-order copy made by getDatas. Nothing is sent to a server.
     */
    private void delProduct(int position) {

        mStores.remove(position);
        App.mUnionProductLists.remove(position);
        // Only shows the empty layout here; getDatas hides it again once the shared list has
        // items.
        if (App.mUnionProductLists.size() == 0) {
            ll_noData.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Clearing before addAll keeps mStores from gathering duplicates across repeated onResume
     * calls. The empty layout follows the shared list's size, not mStores.
     */
    private void getDatas() {
        if (App.mUnionProductLists.size() == 0) {
            ll_noData.setVisibility(View.VISIBLE);
        } else {
            ll_noData.setVisibility(View.GONE);
        }
        mStores.clear();
        mStores.addAll(App.mUnionProductLists);
        mAdapter.notifyDataSetChanged();
    }


    private void addRefreshListener() {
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
        refreshLayout.setNoMoreData(false);
        mAdapter.clear();
        getDatas();
    }
}

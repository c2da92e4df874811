/*
 * Lets the user pick products and their sizes from a paged, swipeable product list fetched from
 * the server. onCreate binds the views and builds the adapter and swipe menu in initView. It then
 * loads page 0 with the product ids from the intent; pull-to-refresh and load-more reuse getData
 * with the shared page counter, and each fetched page is appended to mStores, the list given to
 * the adapter. Swiping a row offers edit and delete, and tapping a row shows its QR image. The
 * Save button adds products that keep at least one checked size to App.mUnionProductLists, then
 * closes the screen.
 */
package com.prireno.mxn.activity.seckill.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.workstation.AddGoodActivity;
import com.prireno.mxn.adapter.seckill.SeckillGoodListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ProductDelInterface;
import com.prireno.mxn.webinterface.ProductListInterface;
import com.prireno.mxn.webinterface.ProductQrImgInterface;
import com.prireno.mxn.widget.NoDataView;
import com.prireno.mxn.widget.workstation.ShowImageDialog;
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

public class SeckillPromoListActivity extends NavigateBaseActivity {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    private QMUITipDialog customDialog;
    /**
     * Zero-based page sent to the server; load-more increments it before fetching and a failed
     * fetch steps it back.
     */
    private int page = 0;
    /**
     * Every product loaded so far across pages; it is passed to the adapter and indexed by adapter
     * position in the edit and delete handlers.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    /**
     * Id filter sent as the last request argument on every fetch, including refreshes and
     * load-more.
     */
    private String productIds;
    private String selectedProductIds;
    private String sizeIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_shop_list);
        // Binding must come before initView, which uses the bound recycler view.
        ButterKnife.bind(this);
        findViewById(R.id.refreshLayout).setVisibility(View.GONE); // activity_card_shop_list also holds the other choosers' list
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // initView creates mAdapter, so it has to run before getData, whose completion callback
        // notifies the adapter.
        initView();
        productIds = getIntent().getStringExtra("productIds");
        // A missing "productIds" extra is sent as "", like an empty one.
        if (productIds == null) {
            productIds = "";
        }
        getData(productIds);
        addRefreshListener();

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SeckillPromoListActivity.this, AddGoodActivity.class);
                // Opens the add-product screen with request code 1.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void navigateRightClick() {

        // Save trims each product's size list down to the checked sizes, changing the beans held
        // in mStores, then appends each product with a size left to App.mUnionProductLists without
        // replacing what that list already holds.
        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);
            for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
                if (!productBean.getSizeInfo().get(j).isCheck) {
                    productBean.getSizeInfo().remove(j);
                    // Steps back after a removal so the element shifted into slot j is also
                    // checked; for example, sizes [unchecked, unchecked, checked] end as
                    // [checked].
                    j--;
                }
            }
            for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
                if (!productBean.getSizeInfo().get(j).isCheck) {
                    productBean.getSizeInfo().remove(j);
                }
            }
            if (productBean.getSizeInfo().size() > 0) {
                App.mUnionProductLists.add(productBean);
            }
        }

        finish();
    }

    private void getData(String ids) {
        UserBean userBean = Session.getInstance().getUser(this);
        ProductListInterface productListInterface = new ProductListInterface();
        // Request arguments in order: user id, merchant id as an Integer, an empty string, the
        // page, another empty string and the id filter.
        new WebService<ProductPageInfoBean>(SeckillPromoListActivity.this, productListInterface, new Object[]{
                userBean.getUserId(), Integer.valueOf(userBean.getMerchantId()), "", page, "", ids}) {
            @Override
            public void onComplete(ProductPageInfoBean data) {
                if (data != null) {
                    mStores.addAll(data.getList());
                    // Turns off load-more once the total is not above the next page number; for
                    // example, total 3 at page 2 gives 3 <= 3, so there is no more data, while
                    // page 1 gives 3 <= 2, which is false.
                    if (data.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view follows the whole list, not only the page just returned.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both spinners are ended whichever gesture started the fetch, including when data
                // is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Undoes the load-more increment so the next pull asks for the same page again;
                // page 0 is not taken below zero.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    private void initView() {
        setTitle("商品选择");
        setRightTitle("保存");
        // Tapping a row fetches that product's QR image and shows it.
        mAdapter = new SeckillGoodListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean bean) {
                getCodeImage(bean.getProductId());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SeckillPromoListActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                int width = new ScreenUtils(SeckillPromoListActivity.this).dp2Px(65);
                SwipeMenuItem deleteItem = new SwipeMenuItem(SeckillPromoListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                SwipeMenuItem editItem = new SwipeMenuItem(SeckillPromoListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("编辑")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                // This order sets the menu positions: edit is item 0 and delete is item 1, which
                // the click listener below relies on.
                swipeRightMenu.addMenuItem(editItem);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        });

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Position 0 is the edit item and any other position is delete. Each action runs
                // only if PermissonTools.hasPermission grants its numbered permission; otherwise
                // the tap only closes the menu.
                if (menuBridge.getPosition() == 0) {
                    if (PermissonTools.hasPermission(12, SeckillPromoListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(SeckillPromoListActivity.this, AddGoodActivity.class);
                        intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()).getProductId());
                        // Edit reuses the add-product screen with the product id in the "id"
                        // extra, started without a request code.
                        startActivity(intent);
                    }
                } else {
                    if (PermissonTools.hasPermission(13, SeckillPromoListActivity.this)) {
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                    }
                }
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void getCodeImage(Integer id) {
        UserBean userBean = Session.getInstance().getUser(this);
        ProductQrImgInterface qrImgInterface = new ProductQrImgInterface();
        new WebService<GoodsImg>(this, qrImgInterface, new Object[]{userBean.getUserId(), id}) {
            @Override
            public void onComplete(GoodsImg data) {
                if (data != null) {
                    // Only a non-null result opens the dialog; a failure shows nothing.
                    new ShowImageDialog(SeckillPromoListActivity.this, data.getQrImg()).show();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        }.getWebData();

    }

    private void delProduct(int id, int position) {
        UserBean userBean = Session.getInstance().getUser(this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        new WebService<Integer>(this, productDelInterface, new Object[]{userBean.getUserId(), id}) {
            @Override
            public void onComplete(Integer data) {
                // Removes the row at the position captured when delete was tapped; on error the
                // list is left as it was.
                mStores.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        }.getWebData();
    }

    // 添加下拉刷新和上拉加载监听。
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before fetching; onError rolls this back if the request fails.
                page++;
                getData(productIds);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Turns load-more back on and restarts from page 0, clearing the adapter's rows first so
        // the fetched page is not appended after the old ones.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData(productIds);
    }

    /**
     * Created in initView and used by the fetch, delete and refresh paths.
     */
    private SeckillGoodListAdapter mAdapter;
}

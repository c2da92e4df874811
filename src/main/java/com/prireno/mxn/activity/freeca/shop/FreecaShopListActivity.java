/*
 * Lets the user pick products and sizes for a shared selection. It pages product data from a web
 * service into mStores, which backs FreecaGoodListAdapter. On save it copies the checked products
 * into App.mUnionProductLists and finishes. The ids already in that shared list are read once in
 * onCreate and passed to every page request. Pull-to-refresh, load-more and returning from
 * AddGoodActivity each reset or advance the page counter and call getData, whose callbacks update
 * the list, the empty view and the refresh indicators. Row taps fetch a product QR image, and
 * swipe-menu clicks open editing or delete a product on the server.
 */
package com.prireno.mxn.activity.freeca.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.prireno.mxn.adapter.freeca.FreecaGoodListAdapter;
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

public class FreecaShopListActivity extends NavigateBaseActivity {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    private FreecaGoodListAdapter mAdapter;
    /**
     * Zero-based page index sent to the server. refresh and onActivityResult reset it to 0,
     * load-more increments it, and onError rolls it back.
     */
    private int page = 0;
    /**
     * Backing list shared with mAdapter, which initView builds over it. getData appends to it and
     * delProduct removes from it, each followed by notifyDataSetChanged.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    /**
     * Comma-joined ids from App.mUnionProductLists, built once in onCreate. It stays null when
     * that list was empty, and every later reload passes this same value.
     */
    private String selectedProductIds;
    private String type;
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_shop_list);
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(FreecaShopListActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();

        type = getIntent().getStringExtra("type");
        initView();

        // Comma-separated ids of the products already selected
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < App.mUnionProductLists.size(); i++) {
            stringBuilder.append(App.mUnionProductLists.get(i).getProductId() + ",");
        }
        // Each id is followed by a comma, so the last character is dropped: ids 5 and 9 give
        // "5,9," and then "5,9".
        if (stringBuilder.toString().length() > 0) {
            selectedProductIds = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            getData(selectedProductIds);
        } else {
            getData("");
        }
        addRefreshListener();
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FreecaShopListActivity.this, AddGoodActivity.class);
                // Started for a result so that coming back from adding a product triggers
                // onActivityResult and a reload from page 0.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Reloads from page 0 on any return, whatever the request or result code. setNoMoreData(false)
     * re-enables the load-more that an earlier last page switched off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData(selectedProductIds);

    }

    /**
     * Save action: keeps only the checked sizes of each loaded product, appends the products that
     * still have a size to the shared App list, then closes.
     */
    @Override
    public void navigateRightClick() {

        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);
            for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
                if (!productBean.getSizeInfo().get(j).isCheck) {
                    // Removing at j shifts the next size into slot j, so j-- cancels the loop's
                    // increment. For sizes [A unchecked, B checked], A is removed, j goes to -1
                    // and then 0, and B is checked next. This edits the ProductBean objects in
                    // mStores in place.
                    productBean.getSizeInfo().remove(j--);
                }
            }
            // Only products left with at least one size after the pruning loop are appended. The
            // shared list is added to and never cleared here, so earlier selections stay.
            if (productBean.getSizeInfo().size() > 0) {
                App.mUnionProductLists.add(productBean);
            }

        }
        finish();

    }

    /**
     * Requests one page with arguments in this order: user id, merchant id, an empty string, page,
     * an empty string and productIds. Results are appended, so refresh resets page and clears the
     * adapter before starting over.
     */
    private void getData(String productIds) {

        UserBean user = Session.getInstance().getUser(FreecaShopListActivity.this);

        ProductListInterface productListInterface = new ProductListInterface();
        WebService<ProductPageInfoBean> webService = new WebService<ProductPageInfoBean>(FreecaShopListActivity.this, productListInterface,
                new Object[]{user.getUserId(), user.getMerchantId(), "", page, "", productIds}) {
            @Override
            public void onComplete(ProductPageInfoBean productPageInfoBean) {

                if (productPageInfoBean != null) {
                    mStores.addAll(productPageInfoBean.getList());
                    // With page zero-based, page+1 counts the pages loaded. For example, total 3
                    // at page 2 gives 3 <= 3 and disables further load-more.
                    if (productPageInfoBean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility reflects the size of mStores, not only of the page just fetched.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                // Both finishers run even on a null response, so the indicator stops whichever
                // gesture started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onError(int code, String msg) {
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page. Page 0 is not taken below zero.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }
        };

        webService.getWebData();

    }

    private void initView() {
        setTitle("商品选择");
        setRightTitle("保存");
        // Tapping a row fetches that product's QR image through getCodeImage.
        mAdapter = new FreecaGoodListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                getCodeImage(productBean.getProductId());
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
                // 65 dp converted to pixels, the width given to each swipe-menu item.
                int width = new ScreenUtils(FreecaShopListActivity.this).dp2Px(65);

                // The items are built but not added to the menu
                SwipeMenuItem item2 = new SwipeMenuItem(FreecaShopListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected)).setText("删除").setTextColor(Color.WHITE)
                        .setHeight(LinearLayout.LayoutParams.MATCH_PARENT).setWidth(width);
                SwipeMenuItem item3 = new SwipeMenuItem(FreecaShopListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999)).setText("编辑").setTextColor(Color.WHITE)
                        .setHeight(LinearLayout.LayoutParams.MATCH_PARENT).setWidth(width);
            }
        };

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // getPosition is the index of the tapped menu item, while getAdapterPosition is
                // the row. Index 0 opens AddGoodActivity with the product id for editing, and any
                // other index deletes; each is behind its own PermissonTools check.
                if (menuBridge.getPosition() == 0) {
                    if (PermissonTools.hasPermission(12, FreecaShopListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(FreecaShopListActivity.this, AddGoodActivity.class);
                        intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()).getProductId());
                        // Started without a result, so returning from an edit does not trigger
                        // onActivityResult's reload.
                        startActivity(intent);
                    }
                } else {
                    if (PermissonTools.hasPermission(13, FreecaShopListActivity.this)) {
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                    }
                }
                // The menu is closed whether or not the permission check passed.
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Public so the adapter's onItemClick can call it. On success the returned QR image is shown
     * in a ShowImageDialog, and errors are ignored.
     */
    public void getCodeImage(Integer productId) {

        UserBean user = Session.getInstance().getUser(FreecaShopListActivity.this);

        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        WebService<GoodsImg> webService = new WebService<GoodsImg>(FreecaShopListActivity.this, productQrImgInterface,
                new Object[]{user.getUserId(), productId}) {
            @Override
            public void onComplete(GoodsImg listBean) {

                new ShowImageDialog(FreecaShopListActivity.this, listBean.getQrImg()).show();

            }

            @Override
            public void onError(int code, String msg) {

            }
        };

        webService.getWebData();

    }

    /**
     * Deletes the product on the server first. The row at position is removed locally only in
     * onComplete, using the position captured when the menu was tapped.
     */
    private void delProduct(int productId, int position) {

        UserBean user = Session.getInstance().getUser(FreecaShopListActivity.this);

        ProductDelInterface productDelInterface = new ProductDelInterface();
        WebService<Integer> webService = new WebService<Integer>(FreecaShopListActivity.this, productDelInterface,
                new Object[]{user.getUserId(), productId}) {
            @Override
            public void onComplete(Integer response) {

                mStores.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        };

        webService.getWebData();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before fetching; onError steps back if the request fails.
                page++;
                getData(selectedProductIds);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Resets paging and the adapter, then fetches page 0 with the same selected ids.
     * Pull-to-refresh also calls this.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData(selectedProductIds);
    }

}

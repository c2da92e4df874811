/*
 * Lets the user pick products for a meal package from a paged server list and appends the picks to
 * the shared App.mUnionProductLists. On start it joins the ids of products already in that shared
 * list into a comma-separated string and sends it with the page requests, together with the
 * "activityId" and "type" intent extras. Pages pile up in mStores, which the adapter is built
 * over, and pull-to-refresh or load-more re-request through getData using the page counter. Swipe
 * actions open the product editor or delete the product on the server, a row tap shows its QR
 * image, and the right title button saves the checked sizes and closes the screen.
 */
package com.prireno.mxn.activity.union.meal.shop;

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
import com.prireno.mxn.adapter.union.meal.MealGoodListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ProductDelInterface;
import com.prireno.mxn.webinterface.ProductQrImgInterface;
import com.prireno.mxn.webinterface.union.card.MerchantProductListInterface;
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

public class MealShopListActivity extends NavigateBaseActivity {
    /**
     * Built over mStores in initView; the code calls notifyDataSetChanged on it after each change
     * it makes to mStores.
     */
    private MealGoodListAdapter mAdapter;
    @BindView(R.id.rv_shop)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    /**
     * Zero-based page index sent with each request; load-more increments it before the call and a
     * failed call steps it back.
     */
    private int page = 0;
    /**
     * Comma-joined ids of products already in App.mUnionProductLists, e.g. "3,8"; it is only
     * assigned when that list was non-empty at start, while the first request then sends "".
     */
    private String selectedProductIds;
    /**
     * Read from the "type" intent extra and sent as the fourth request parameter.
     */
    private String type;
    private QMUITipDialog customDialog;
    /**
     * Gathers every page received since the last refresh; row clicks, deletes and the save step
     * all index into it.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_shop_list);
        ButterKnife.bind(this);
        findViewById(R.id.recyclerView).setVisibility(View.GONE); // activity_card_shop_list also holds the other choosers' list
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        type = getIntent().getStringExtra("type");
        initView();
        fabAdd.setVisibility(View.GONE);
        StringBuilder builder = new StringBuilder();
        // Builds "id1,id2," from the shared list; e.g. ids 3 and 8 give "3,8,", and the trailing
        // comma is cut below to "3,8".
        for (int i = 0; i < App.mUnionProductLists.size(); i++) {
            builder.append(App.mUnionProductLists.get(i).getProductId() + ",");
        }
        // selectedProductIds is kept so that load-more and refresh reuse the same id list as the first
        // request.
        if (builder.toString().length() > 0) {
            selectedProductIds = builder.toString().substring(0, builder.toString().length() - 1);
            getData(selectedProductIds);
        } else {
            getData("");
        }
        addRefreshListener();
    }

    /**
     * Save action: for each loaded product it strips, in place on the bean, the size entries whose
     * isCheck is false, and appends the product to App.mUnionProductLists only if at least one
     * checked size remains.
     */
    @Override
    public void navigateRightClick() {
        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);
            for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
                // The j-- keeps the index on the element that slid into the removed slot; e.g.
                // sizes [a unchecked, b unchecked] remove a at index 0, then b at index 0 again.
                if (!productBean.getSizeInfo().get(j).isCheck) {
                    productBean.getSizeInfo().remove(j);
                    j--;
                }
            }
            for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
                if (!productBean.getSizeInfo().get(j).isCheck) {
                    productBean.getSizeInfo().remove(j);
                }
            }
            // Example: a product with two sizes, one checked, is added with just that size; with
            // none checked it is left out.
            if (productBean.getSizeInfo().size() > 0)
                App.mUnionProductLists.add(productBean);


        }
        // Returns to the previous screen; MealShopMallActivity, for one, rereads
        // App.mUnionProductLists in its onResume.
        finish();
    }

    /**
     * Requests one page and appends it to mStores. The parameters go in this order: the
     * "activityId" extra, page, an empty string, type, and the product id string.
     */
    private void getData(String products) {
        MerchantProductListInterface merchantProductListInterface = new MerchantProductListInterface();
        WebService<ProductPageInfoBean> webService = new WebService<ProductPageInfoBean>(this, merchantProductListInterface,
                new Object[]{getIntent().getStringExtra("activityId"), page, "", type, products}) {
            @Override
            public void onComplete(ProductPageInfoBean productPageInfoBean) {
                if (productPageInfoBean != null) {
                    mStores.addAll(productPageInfoBean.getList());
                    // getTotal is compared with page + 1, so it acts as a page count: with total
                    // 3, page 2 gives 3 <= 3 and ends paging, while page 1 gives 3 <= 2 and leaves
                    // it on. A null result leaves mStores and the views unchanged.
                    if (productPageInfoBean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the whole of mStores, not only the page just received.
                    if (mStores.size() == 0) {
                        // 空数据
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run on every result, so whichever gesture started the request
                // stops its spinner.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String strMsg) {
                // Undoes the increment from onLoadMore so the next load-more retries the same
                // page; page 0 is never lowered.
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
        // A row tap fetches and shows that product's QR image.
        mAdapter = new MealGoodListAdapter(mStores, this) {

            @Override
            public void onItemClick(ProductBean itemModel) {
                getCodeImage(itemModel.getProductId());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));

        // Each row's right menu gets edit first and delete second, so in the click listener below
        // menu position 0 is edit and any other position is delete.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu,
                                     SwipeMenu rightMenu, int position) {
                ScreenUtils screenUtils = new ScreenUtils(MealShopListActivity.this);
                int width = screenUtils.dp2Px(65);
                SwipeMenuItem deleteItem = new SwipeMenuItem(MealShopListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.FILL_PARENT)
                        .setWidth(width);
                SwipeMenuItem editItem = new SwipeMenuItem(MealShopListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("编辑")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.FILL_PARENT)
                        .setWidth(width);
                rightMenu.addMenuItem(editItem);
                rightMenu.addMenuItem(deleteItem);
            }

        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // getPosition is the menu item index, while getAdapterPosition is the row index
                // into mStores. Edit needs PermissonTools permission code 12 and delete needs code
                // 13.
                if (menuBridge.getPosition() == 0) {
                    if (PermissonTools.hasPermission(12,
                            MealShopListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(MealShopListActivity.this,
                                AddGoodActivity.class);
                        // The product id goes to AddGoodActivity as the "id" extra.
                        intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()
                        ).getProductId());
                        startActivity(intent);
                    }
                } else {
                    if (PermissonTools.hasPermission(13,
                            MealShopListActivity.this)) {
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(),
                                menuBridge.getAdapterPosition());
                    }
                }
                // Closes the open swipe menu whether or not the permission check passed.
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Asks the server for a product's QR image for the logged-in user and shows it in a
     * ShowImageDialog; a null result or an error shows nothing.
     */
    public void getCodeImage(Integer productId) {
        // 获取商户信息
        UserBean user = Session.getInstance().getUser(this);
        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        WebService<GoodsImg> webService = new WebService<GoodsImg>(this, productQrImgInterface,
                new Object[]{user.getUserId(), productId}) {
            @Override
            public void onComplete(GoodsImg goodsImg) {
                if (goodsImg == null) {
                    return;
                }
                ShowImageDialog showImageDialog = new ShowImageDialog(MealShopListActivity.this,
                        goodsImg.getQrImg());
                showImageDialog.show();
            }

            @Override
            public void onError(int code, String msg) {
            }

        };
        webService.getWebData();
    }

    /**
     * The row is removed locally only after the server reports success: the row at position
     * when the menu was tapped, if it is still listed.
     */
    private void delProduct(int productId, int position) {
        // The returned Integer is not inspected, and an error leaves the row in place.
        final ProductBean item = mStores.get(position);
        UserBean user = Session.getInstance().getUser(this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        WebService<Integer> webService = new WebService<Integer>(this, productDelInterface,
                new Object[]{user.getUserId(), productId}) {
            @Override
            public void onComplete(Integer data) {
                mStores.remove(item);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String strMsg) {
            }
        };
        webService.getWebData();
    }


    /**
     * 添加刷新监听
     */
    private void addRefreshListener() {
        // Load-more bumps page and then requests with the same selectedProductIds; refresh starts
        // over from page 0.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
     * Clears the no-more-data flag, goes back to page 0 and clears the adapter before reloading,
     * so the first page is not appended onto old rows.
     */
    public void refresh() {
        // 点击刷新重置
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData(selectedProductIds);
    }
}

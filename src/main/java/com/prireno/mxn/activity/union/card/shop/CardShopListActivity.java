/*
 * Lets the user pick products for a union card from a paged server list, and on save appends the
 * picked ones to the shared App.mUnionProductLists before closing. onCreate joins the ids already
 * in that shared list into a comma string and stores it in substring. getData sends that string
 * with every page request, so refresh and load-more repeat the same filter. getData appends each
 * page to mStores, the list the adapter shows, and page tracks the zero-based page being fetched:
 * onLoadMore raises it and onError lowers it again. navigateRightClick trims each product to its
 * checked size entries and adds each product that has any left to the shared list.
 */
package com.prireno.mxn.activity.union.card.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.prireno.mxn.adapter.union.card.shop.CardGoodListAdapter;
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

public class CardShopListActivity extends NavigateBaseActivity {

    /**
     * Zero-based index of the page last requested; refresh resets it to 0, and getData passes it
     * as the second request argument.
     */
    private int page = 0;
    private QMUITipDialog customDialog;

    private CardGoodListAdapter mAdapter;
    /**
     * Rows shown by mAdapter. getData appends to it, so it holds every page fetched since the last
     * refresh, and the row positions from the swipe menu index into it.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();



    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;


    /**
     * Value of the "type" intent extra, forwarded unchanged as the fourth request argument.
     */
    private String type;
    /**
     * Comma-joined product ids, built once in onCreate and reused by every later load; it stays
     * empty when the shared list had no products.
     */
    private String substring = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_shop_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Read before the first getData call, because the request uses this field.
        type = getIntent().getStringExtra("type");
        initView();

        // Each id is appended with a trailing comma: ids 5 and 8 give "5,8,", and the cut below
        // drops the last character to leave "5,8".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < App.mUnionProductLists.size(); i++) {
            stringBuilder.append(App.mUnionProductLists.get(i).getProductId() + ",");
        }
        // The length check keeps substring from being called with an end index of -1, which would
        // throw, when the shared list is empty.
        if (stringBuilder.toString().length() > 0) {
            substring = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            getData(substring);
        } else {
            getData("");
        }

        fabAdd.setVisibility(View.GONE);
        addRefreshListener();
    }


    @Override
    public void navigateRightClick() {
        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);

            // After a removal, j-- makes the loop look again at the index the next entry slid
            // into. For example, sizes [unchecked, unchecked, checked] lose index 0, then index 0
            // again, leaving only the checked one.
            for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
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

            if (productBean.getSizeInfo().size() > 0) {
                App.mUnionProductLists.add(productBean);
            }

        }
        finish();
    }

    /**
     * Request arguments, in order: the activityId extra, page, an empty string, type and ids. Both
     * the load-more and the refresh animations are ended whether the call succeeds or fails.
     */
    private void getData(String ids) {
        UserBean user = Session.getInstance().getUser(this);
        MerchantProductListInterface merchantProductListInterface = new MerchantProductListInterface();
        new WebService<ProductPageInfoBean>(this, merchantProductListInterface, new Object[]{getIntent().getStringExtra("activityId"), page, "", type, ids}) {
            @Override
            public void onComplete(ProductPageInfoBean productPageInfoBean) {
                if (productPageInfoBean != null) {
                    mStores.addAll(productPageInfoBean.getList());
                    // getTotal is compared, as a page count, with the one-based number of the page
                    // just loaded. A total of 3 with page 2 gives 3 <= 3, so further load-more is
                    // turned off.
                    if (productPageInfoBean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // This visibility follows the size of mStores, not the size of the page just
                    // fetched.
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

            @Override
            public void onError(int code, String msg) {
                // Undoes the increment made by onLoadMore, so the same page is asked for next
                // time; a failed first load or refresh leaves page at 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    /**
     * Must run before getData, because getData's onComplete calls mAdapter, which is built here
     * over mStores.
     */
    private void initView() {
        setTitle("商品选择");
        setRightTitle("保存");
        mAdapter = new CardGoodListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                // Tapping a row fetches and shows that product's QR image.
                getCodeImage(productBean.getProductId());
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));

        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // 65 dp converted to pixels for this device, used as the width of each menu item.
                int width = new ScreenUtils(CardShopListActivity.this).dp2Px(65);

                SwipeMenuItem deleteItem = new SwipeMenuItem(CardShopListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

                SwipeMenuItem add_delete = new SwipeMenuItem(CardShopListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("编辑")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

            }
        };
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                int position = swipeMenuBridge.getPosition();

                // getPosition is the index of the tapped menu item, while getAdapterPosition below
                // is the row. Menu index 0 opens AddGoodActivity for that row's product under the
                // "id" extra, and any other index deletes the product. Each action runs only if
                // PermissonTools.hasPermission passes for its code (12 for edit, 13 for delete),
                // and the menu closes in every case.
                if (position == 0) {
                    if (PermissonTools.hasPermission(12, CardShopListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(CardShopListActivity.this, AddGoodActivity.class);
                        intent.putExtra("id", mStores.get(swipeMenuBridge.getAdapterPosition()).getProductId());
                        startActivity(intent);
                    }
                } else {
                    if (PermissonTools.hasPermission(13, CardShopListActivity.this)) {
                        delProduct(mStores.get(swipeMenuBridge.getAdapterPosition()).getProductId(), swipeMenuBridge.getAdapterPosition());
                    }
                }
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the user id and the product id. A non-null reply shows its getQrImg value in a
     * ShowImageDialog; a failure shows nothing.
     */
    public void getCodeImage(Integer goodId) {
        UserBean user = Session.getInstance().getUser(this);
        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        new WebService<GoodsImg>(this, productQrImgInterface, new Object[]{user.getUserId(), goodId}) {
            @Override
            public void onComplete(GoodsImg goodsImg) {
                if (goodsImg != null) {
                    new ShowImageDialog(CardShopListActivity.this, goodsImg.getQrImg()).show();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebData();

    }

    /**
     * The row at position is removed only after the server call completes, and the reply value is
     * not checked. position is the row index read when the menu item was tapped.
     */
    private void delProduct(int id, int position) {
        UserBean user = Session.getInstance().getUser(this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        new WebService<Integer>(this, productDelInterface, new Object[]{user.getUserId(), id}) {
            @Override
            public void onComplete(Integer result) {
                mStores.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebData();
    }



    private void addRefreshListener() {
        // Load-more asks for the next page with the same id filter; pull-to-refresh restarts from
        // page 0.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData(substring);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    public void refresh() {
        // Turns load-more back on in case a last page had turned it off, resets page to 0 and
        // calls mAdapter.clear() before requesting the first page again with the same ids.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();

        getData(substring);
    }
}

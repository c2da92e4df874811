/*
 * Shows a paged list of products for the activity id passed in the intent and lets the user tick
 * sizes to add them to that activity. getData appends each fetched page to mStores, which the
 * adapter displays, and refresh resets the page and refetches from the start. Pressing the right
 * title "保存" collects every checked size id from the loaded products and sends them through
 * PromoAddInterface, then closes the screen. Each row's swipe menu offers edit and delete, each
 * behind a PermissonTools check, and the adapter's item callback fetches the product's QR image
 * into a dialog.
 */
package com.prireno.mxn.activity.union.promo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.workstation.AddGoodActivity;
import com.prireno.mxn.adapter.union.promo.PromoGoodListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ProductDelInterface;
import com.prireno.mxn.webinterface.ProductQrImgInterface;
import com.prireno.mxn.webinterface.union.card.MerchantProductListInterface;
import com.prireno.mxn.webinterface.union.promo.PromoAddInterface;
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

/**
 * Its title bar, right title and navigateRightClick callback come from NavigateBaseActivity.
 */
public class PromoListActivity extends NavigateBaseActivity {


    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String selectedProductIds;
    private PromoGoodListAdapter mAdapter;
    /**
     * Zero-based page index sent with each list request; onLoadMore raises it, a failed request
     * lowers it again and refresh sets it back to 0.
     */
    private int page = 0;
    /**
     * The same list instance is handed to the adapter, so rows added or removed here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    private QMUITipDialog customDialog;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    /**
     * Comma-separated product ids from the intent, or "" when the extra is absent; the same value
     * goes with every page request.
     */
    private String productIds;
    /**
     * Comma-separated checked size ids; rebuilt from scratch on each save press.
     */
    private String sizeIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_shop_list);
        // Binding must happen before initView, which configures recyclerView and refreshLayout
        // through the bound fields.
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...")
                .create();
        initView();
        // A missing extra becomes "" so the list request always receives a string.
        productIds = getIntent().getStringExtra("productIds");
        if (productIds == null)
            productIds = "";
        getData(productIds);
        fabAdd.setVisibility(View.GONE);
        addRefreshListener();
    }

    @Override
    public void navigateRightClick() {
        // Walks every loaded product and every size, keeping the checked ones; with sizes 5 and 7
        // checked on one product and 9 on another, the builder holds "5,7,9," and the trailing
        // comma is cut below to give "5,7,9".
        StringBuilder sb = new StringBuilder();
        sizeIds="";
        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);
            for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
                if (productBean.getSizeInfo().get(j).isCheck) {
                    sb.append(productBean.getSizeInfo().get(j).getSizeId());
                    sb.append(",");
                }
            }
        }
        // With nothing checked this yields "", which pushData rejects with a toast instead of
        // sending a request.
        sizeIds = sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : "";
        pushData();
    }

    private void pushData() {
        if (TextUtils.isEmpty(sizeIds)) {
            ToastUtils.showMsg(this, "请选择商品");
            return;
        }
        PromoAddInterface promoAddInterface = new PromoAddInterface();
        // Sends the activity id from the intent together with the size list; the Integer result is
        // not inspected, only success or error matters.
        WebService<Integer> webService = new WebService<Integer>(this, promoAddInterface, new Object[]{getIntent().getStringExtra("activityId"),sizeIds}) {
            @Override
            public void onComplete(Integer data) {
                customDialog.dismiss();
                ToastUtils.showMsg(PromoListActivity.this, "操作成功");
                // The screen closes 2200 ms after the success toast instead of immediately.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        finish();
                    }
                }.sendEmptyMessageDelayed(1, 2200);
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };
        webService.getWebData();
    }


    private void getData(String productIds) {
        Session.getInstance().getUser(this);
        MerchantProductListInterface merchantProductListInterface = new MerchantProductListInterface();
        // Arguments in order: activity id, current page, an empty string, "2" and the product id
        // list.
        WebService<ProductPageInfoBean> webService = new WebService<ProductPageInfoBean>(this, merchantProductListInterface, new Object[]{getIntent().getStringExtra("activityId"), page, "", "2", productIds}) {
            @Override
            public void onComplete(ProductPageInfoBean data) {
                if (data != null) {
                    // Pages are appended, so load-more builds up the list; refresh empties it
                    // first so page 0 is not doubled.
                    mStores.addAll(data.getList());
                    // data.getTotal() is compared with page + 1, so it is read as a page count:
                    // with a total of 3, receiving page 2 (the third) sets no more data.
                    if (data.getTotal() <= (page + 1))
                        refreshLayout.setNoMoreData(true);
                    // The empty view follows the whole accumulated list, not only the page just
                    // received.
                    if (mStores.size() == 0)
                        noDataView.setVisibility(View.VISIBLE);
                    else
                        noDataView.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run because one callback serves both pull-to-refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 0 is never lowered.
                if (page > 0)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };
        webService.getWebData();
    }

    private void initView() {
        setTitle("商品列表");
        setRightTitle("保存");
        // Row taps on the adapter fetch that product's QR image.
        mAdapter = new PromoGoodListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                getCodeImage(productBean.getProductId());
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        // Edit is added before delete, so in the click listener menu index 0 means edit and any
        // other index means delete.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each button is 65 dp wide, converted to pixels for this screen.
                int width = new ScreenUtils(PromoListActivity.this).dp2Px(65);
                SwipeMenuItem deleteItem = new SwipeMenuItem(PromoListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

                SwipeMenuItem loadingItem = new SwipeMenuItem(PromoListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("编辑")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                rightMenu.addMenuItem(loadingItem);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // getPosition is the index of the tapped menu button; getAdapterPosition, used
                // below, is the row in mStores.
                int mIndex = menuBridge.getPosition();
                if (mIndex == 0) {
                    // Edit opens AddGoodActivity with the row's product id only when permission 12
                    // passes; delete needs permission 13.
                    if (PermissonTools.hasPermission(12, PromoListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(PromoListActivity.this, AddGoodActivity.class);
                        intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()).getProductId());
                        startActivity(intent);
                    }
                } else {
                    if (PermissonTools.hasPermission(13, PromoListActivity.this))
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                }

                // The open menu is closed whether or not the permission check let the action run.
                recyclerView.smoothCloseMenu();// 关闭被打开的菜单
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests the QR image for the current user and the given product; a null result or an error
     * shows nothing.
     */
    public void getCodeImage(Integer productId) {
        UserBean userBean = Session.getInstance().getUser(this);
        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        WebService<GoodsImg> webService = new WebService<GoodsImg>(this, productQrImgInterface, new Object[]{userBean.getUserId(), productId}) {
            @Override
            public void onComplete(GoodsImg data) {
                if (data != null)
                    new ShowImageDialog(PromoListActivity.this, data.getQrImg()).show();
            }

            @Override
            public void onError(int code, String msg) {

            }
        };
        webService.getWebData();
    }

    /**
     * productId and index come from the same swiped row; the request sends the current user's id
     * and the product id.
     */
    private void delProduct(int productId, int index) {
        final ProductBean item = mStores.get(index);
        UserBean userBean = Session.getInstance().getUser(this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        WebService<Integer> webService = new WebService<Integer>(this, productDelInterface, new Object[]{userBean.getUserId(), productId}) {
            @Override
            public void onComplete(Integer data) {
                // Removes the row swiped when the request started, if it is still listed.
                mStores.remove(item);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {

            }
        };
        webService.getWebData();
    }

    /**
     * Load-more fetches the next page; pull-to-refresh restarts from page 0 through refresh.
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is stepped back if the request fails.
                page++;
                getData(productIds);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();//开始刷新
            }
        });
    }

    /**
     * Clears the no-more-data flag first so load-more works again after a previous last page, then
     * resets page and clears the adapter before fetching page 0.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData(productIds);
    }

}

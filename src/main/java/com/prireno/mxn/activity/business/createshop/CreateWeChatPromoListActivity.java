/*
 * Lists the products of one activity, looked up by its mxnActiveId, in a swipe-menu list so the
 * user can pick sizes before moving on to CreateAddWeChatActivity. onCreate reads the
 * ScanQrCodeEntity extra, clears the shared App.mUnionProductLists and loads data through getData.
 * The WebService callback in getData appends to mStores, the same list the adapter renders.
 * Pull-to-refresh calls refresh, swipe actions either open AddGoodActivity or delete the product
 * on the server, and tapping a row shows its QR image. The right navigation button copies each
 * product with a checked size into App.mUnionProductLists before starting the next screen.
 */
package com.prireno.mxn.activity.business.createshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.workstation.AddGoodActivity;
import com.prireno.mxn.adapter.seckill.SeckillGoodListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.business.ScanQrCodeEntity;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ActivitydateProductListInterface;
import com.prireno.mxn.webinterface.ProductDelInterface;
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

public class CreateWeChatPromoListActivity extends NavigateBaseActivity {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    private SeckillGoodListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; getData appends to it and delProduct removes from it,
     * each followed by notifyDataSetChanged.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    private String sizeIds = "";

    private QMUITipDialog customDialog;
    private int page = 0;
    /**
     * Entity passed in under the extra key ScanQrCodeEntity; getData reads its mxnActiveId and
     * navigateRightClick forwards it, so it must be set before the first getData call.
     */
    private ScanQrCodeEntity result;

    private String substring;
    private String productIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_shop_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        // initView must run before getData because the request callback calls
        // mAdapter.notifyDataSetChanged, and mAdapter is created in initView.
        initView();
        result= (ScanQrCodeEntity)getIntent().getSerializableExtra("ScanQrCodeEntity");
        // Empties the shared static selection list so picks from an earlier visit don't carry over
        // into this screen.
        App.mUnionProductLists.clear();
        getData("");
        addRefreshListener();

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(CreateWeChatPromoListActivity.this, AddGoodActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        // The add button gets its listener but is hidden straight away, so the listener only
        // matters if the button is shown again.
        fabAdd.setVisibility(View.GONE);
    }

    @Override
    public void navigateLeftClick() {
        // Clears the shared selection on back so no stale picks remain for other screens.
        App.mUnionProductLists.clear();
        finish();
    }

    @Override
    public void navigateRightClick() {
        App.mUnionProductLists.clear();

        // Adds each product at most once, because the inner loop breaks at the first checked size.
        // Example: a product with sizes [unchecked, checked, checked] is added once, and one with
        // no checked size is skipped.
        for (int i = 0; i < mStores.size(); i++) {
            ProductBean bean = mStores.get(i);
            for (int j = 0; j < bean.getSizeInfo().size(); j++) {
                if (bean.getSizeInfo().get(j).isCheck) {
                    App.mUnionProductLists.add(bean);
                    break;
                }
            }
        }

        // With no checked size anywhere, only a toast is shown and no navigation happens.
        if (App.mUnionProductLists.size() == 0) {
            ToastUtils.showMsg(CreateWeChatPromoListActivity.this, "您还没有选择一件商品");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(CreateWeChatPromoListActivity.this, CreateAddWeChatActivity.class);
        // Forwards the same entity under the key result; request code 999 comes back to
        // onActivityResult, which acts only on the result code.
        intent.putExtra("result",result);
        startActivityForResult(intent, 999);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8989 closes this screen as well
        if (resultCode == 8989) {
            finish();
        }
    }

    /**
     * Requests the product page for result.mxnActiveId with the session user's id and merchant id;
     * a null user or a null result makes this line throw.
     */
    private void getData(String productIds) {
        UserBean user = Session.getInstance().getUser(this);
        ActivitydateProductListInterface productListInterface = new ActivitydateProductListInterface();
        new WebService<ProductPageInfoBean>(this, productListInterface, user.getUserId(),
                user.getMerchantId(), result.mxnActiveId, "") {

            @Override
            public void onComplete(ProductPageInfoBean productPageInfoBean) {
                if (productPageInfoBean != null) {
                    // Appends to mStores rather than replacing it. The no-data view depends only
                    // on the size of this response's list, not on how many rows mStores already
                    // holds.
                    mStores.addAll(productPageInfoBean.getList());
                    if (productPageInfoBean.getList().size() == 0)
                        noDataView.setVisibility(View.VISIBLE);
                    else
                        noDataView.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
                // No-more-data is set after every response, including a null one, so load-more
                // stays off until refresh resets the flag.
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int error, String msg) {
                // On error only the refresh and load-more animations stop; the list and the
                // no-more-data flag keep their current state.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebData();
    }

    private void initView() {
        setTitle("商品选择");
        setRightTitle("下一步");
        // The anonymous subclass routes a row tap to getCodeImage with that row's product id.
        mAdapter = new SeckillGoodListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean storeBean) {
                getCodeImage(storeBean.getProductId());
            }
        };
        SwipeMenuItemClickListener menuItemClickListener;

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = new ScreenUtils(CreateWeChatPromoListActivity.this).dp2Px(65);
                SwipeMenuItem deleteItem = new SwipeMenuItem(CreateWeChatPromoListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                SwipeMenuItem addItem = new SwipeMenuItem(CreateWeChatPromoListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("编辑")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                // addItem is added first, so it is position 0 in the right menu that the click
                // listener checks; deleteItem is position 1.
                rightMenu.addMenuItem(addItem);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        menuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Position 0 opens AddGoodActivity with the product id if permission code 12
                // passes. Any other position deletes the product if code 13 passes. The menu is
                // closed in every case.
                if (menuBridge.getPosition() == 0) {
                    if (PermissonTools.hasPermission(12, CreateWeChatPromoListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(CreateWeChatPromoListActivity.this, AddGoodActivity.class);
                        intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()).getProductId());
                        startActivity(intent);
                    }
                } else {
                    if (PermissonTools.hasPermission(13, CreateWeChatPromoListActivity.this))
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                }
                recyclerView.smoothCloseMenu();
            }
        };
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Fetches the product's QR image for the session user and shows it in a ShowImageDialog;
     * errors are ignored.
     */
    public void getCodeImage(Integer productId) {
        UserBean user = Session.getInstance().getUser(this);
        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        new WebService<GoodsImg>(this, productQrImgInterface, user.getUserId(), productId) {

            @Override
            public void onComplete(GoodsImg goodsImg) {
                // A null response shows no dialog.
                if (goodsImg != null)
                    new ShowImageDialog(CreateWeChatPromoListActivity.this, goodsImg.getQrImg()).show();
            }

            @Override
            public void onError(int error, String msg) {
            }
        }.getWebData();
    }

    /**
     * Removes the row only after the server call completes, using the adapter position captured
     * when the menu item was tapped; on error the list is left as it was.
     */
    private void delProduct(int productId, int position) {
        UserBean user = Session.getInstance().getUser(CreateWeChatPromoListActivity.this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        new WebService<Integer>(this, productDelInterface, user.getUserId(),
                productId) {

            @Override
            public void onComplete(Integer data) {
                mStores.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int error, String msg) {
            }
        }.getWebData();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more raises page and requests again; because each response sets
                // no-more-data, this fires only after that flag has been cleared.
                page++;
                getData(productIds);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * The no-more-data flag is cleared before the request, so the callback's setNoMoreData(true)
     * ends up as the final state.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData(productIds);
    }
}

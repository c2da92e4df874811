/*
 * Shows the merchant's online products page by page and lets the user tick some of them into the
 * shared App.mProductLists, which is appended to when the right title is clicked. onCreate joins
 * the IDs already in that shared list into substring, and every product list request sends it. The
 * fields page and keyword are shared by search, load-more and refresh. Search and refresh reset
 * them and restart at page 0, and load-more advances page and resends keyword. Swiping a row
 * offers edit and delete, and tapping a row fetches and shows that product's QR image.
 */
package com.prireno.mxn.activity.circle.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.prireno.mxn.adapter.videomall.ShopGoodListAdapter;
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

public class ShopCircleListActivity extends NavigateBaseActivity {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;

    private ShopGoodListAdapter mAdapter;
    /**
     * Holds every row loaded so far and is the list handed to the adapter in initView; each
     * successful load appends here and then notifies the adapter.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    /**
     * Comma-joined IDs of the products already in App.mProductLists, set once in onCreate; it
     * stays null when that list is empty.
     */
    private String substring;
    private QMUITipDialog customDialog;
    /**
     * Zero-based page index sent with each list request; load-more raises it before the call and
     * onError lowers it again.
     */
    private int page = 0;
    /**
     * Name filter of the last search, sent again with each load-more. refresh clears it.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_good_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        initView();

        // Each ID is followed by a comma, so IDs 3 and 7 build "3,7," and the last character is
        // cut below to give "3,7".
        StringBuilder idTmp = new StringBuilder();
        for (int i = 0; i < App.mProductLists.size(); i++) {
            idTmp.append(App.mProductLists.get(i).getProductId() + ",");
        }
        // With no shared products the first request sends "" for the ID list, while substring
        // itself stays null for later calls.
        if (idTmp.toString().length() > 0) {
            substring = idTmp.toString().substring(0, idTmp.toString().length() - 1);
            getData(substring,"");
        } else {
            getData("","");
        }

        addRefreshListener();

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box only shows a toast; otherwise the list, page and no-more flag are
                // reset first so the results replace the rows instead of being appended after
                // them.
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    mStores.clear();
                    page = 0;
                    refreshLayout.setNoMoreData(false);
                    keyword = etName.getText().toString();
                    getData(substring, keyword);
                } else {
                    ToastUtils.showMsg(ShopCircleListActivity.this, "请输入商品名！");
                }
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ShopCircleListActivity.this, AddGoodActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void navigateRightClick() {
        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);
            if (productBean.isCheckStatus()) {
                App.mProductLists.add(productBean);
            }
        }
        finish();
    }

    /**
     * 获取线上商品列表
     */
    private void getData(String substring,String pro) {
        // Request arguments go in this order: user id, merchant id, an empty string, page, name
        // filter, ID list. Results are appended to mStores, so callers that want a fresh list must
        // clear it first.
        UserBean user = Session.getInstance().getUser(this);
        ProductListInterface productListInterface = new ProductListInterface();
        new WebService<ProductPageInfoBean>(this, productListInterface, new Object[]{user.getUserId(),
                user.getMerchantId(),
                "",
                page,
                pro,
                substring}) {
            @Override
            public void onComplete(ProductPageInfoBean productPageInfoBean) {
                if (productPageInfoBean != null) {
                    mStores.addAll(productPageInfoBean.getList());

                    // getTotal() is compared with page + 1, so with a total of 3 the request for
                    // page 2 gives 3 <= 3 and load-more is switched off.
                    if (productPageInfoBean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of the whole loaded list.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run whether or not data came back, so whichever spinner
                // started the request is stopped.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int status, String message) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 0 is never taken below zero.
                if (page > 0) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    private void initView() {
        setTitle("商品列表");
        setRightTitle("保存");

        // A row tap asks the server for that product's QR image.
        mAdapter = new ShopGoodListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                getCodeImage(productBean.getProductId());
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Both swipe buttons are 65 dp wide, converted to pixels for the current screen.
                int width = new ScreenUtils(ShopCircleListActivity.this).dp2Px(65);

                SwipeMenuItem deleteItem = new SwipeMenuItem(ShopCircleListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

                SwipeMenuItem editItem = new SwipeMenuItem(ShopCircleListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("编辑")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

                // Edit is added before delete, so menu position 0 is edit and any other position
                // is delete, as the click listener below assumes.
                rightMenu.addMenuItem(editItem);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
                if (swipeMenuBridge.getPosition() == 0) {
                    // Edit opens only when PermissonTools.hasPermission(12, ...) returns true, and
                    // it passes the product ID as the "id" extra.
                    if (PermissonTools.hasPermission(12, ShopCircleListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(ShopCircleListActivity.this, AddGoodActivity.class);
                        intent.putExtra("id", mStores.get(swipeMenuBridge.getAdapterPosition()).getProductId());
                        startActivity(intent);
                    }

                } else {
                    // Delete needs hasPermission(13, ...) and uses the adapter position of the
                    // swiped row, both for the product ID and for the row to remove later.
                    if (PermissonTools.hasPermission(13, ShopCircleListActivity.this)) {
                        delProduct(mStores.get(swipeMenuBridge.getAdapterPosition()).getProductId(),
                                swipeMenuBridge.getAdapterPosition());
                    }
                }
                // The open menu is closed after every click, including when the permission check
                // fails.
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取二维码图片
     *
     * @param productId
     */
    public void getCodeImage(Integer productId) {
        UserBean user = Session.getInstance().getUser(this);
        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        new WebService<GoodsImg>(this, productQrImgInterface, new Object[]{user.getUserId(),
                productId}) {
            @Override
            public void onComplete(GoodsImg goodsImg) {
                // The dialog shows the image returned in getQrImg; onError does nothing, so a
                // failed request shows no dialog.
                ShowImageDialog showImageDialog = new ShowImageDialog(ShopCircleListActivity.this, goodsImg.getQrImg());
                showImageDialog.show();
            }

            @Override
            public void onError(int status, String message) {

            }
        }.getWebData();
    }

    /**
     * 删除商品
     */
    private void delProduct(int prodectId, int pos) {
        UserBean user = Session.getInstance().getUser(this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        new WebService<Integer>(this, productDelInterface, new Object[]{user.getUserId(),
                prodectId}) {
            @Override
            public void onComplete(Integer integer) {
                mStores.remove(pos);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int status, String message) {

            }
        }.getWebData();
    }

    /**
     * 添加刷新监听
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. Load-more sends the name filter of the
                // last search.
                page += 1;
                getData(substring, keyword);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Clears keyword as well, so a pull to refresh lists all products again even though etName
     * still shows the old search text.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        keyword = "";
        mAdapter.clear();
        getData(substring,"");
    }
}

/*
 * Shows one page at a time of the merchant's products, minus the ids passed in as
 * noShowProductIds, and saves the checked rows to the union activity named by the intent before
 * closing. onCreate reads the intent, builds the list and loads page 0. Search, pull-to-refresh
 * and the return from adding a product reset page and the adapter, then call getData. getData
 * appends each result to mStores, the list the adapter shows, and load-more just moves page
 * forward. Rows can be swiped to edit or delete, and a tap on a row shows that product's QR image.
 * The save button joins the checked product ids and sends them through pushDatas, which closes the
 * screen on success.
 */
package com.prireno.mxn.activity.union.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.prireno.mxn.adapter.videomall.ShopGoodListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.bean.videomall.ShopVideoList;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ProductDelInterface;
import com.prireno.mxn.webinterface.ProductListInterface;
import com.prireno.mxn.webinterface.ProductQrImgInterface;
import com.prireno.mxn.webinterface.union.shop.UnionVideoMallSaveInterface;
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

public class UnionGoodListActivity extends NavigateBaseActivity {

    /**
     * Sent with every list request, so the products listed here are left out of every page,
     * including searches.
     */
    private String noShowProductIds;
    /**
     * Passed unchanged as the last argument of the save request, together with activityId.
     */
    private String type;
    private String activityId;
    private QMUITipDialog customDialog;

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView; //列表

    @BindView(R.id.noDataView)
    NoDataView noDataView;  //暂无数据

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    /**
     * Zero-based index of the last page requested, sent with each list request and compared with
     * the total in getData.
     */
    private int page = 0;

    /**
     * 列表适配器
     */
    private ShopGoodListAdapter mAdapter;
    /**
     * 列表数据
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();

    /**
     * Name filter of the current list, sent again with every load-more. Empty means no filter.
     */
    private String searchName = "";

    private ShopVideoList mShopVideoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_good_list);
        ButterKnife.bind(this);

        // Loading dialog shown only while a save is in progress.
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        noShowProductIds = getIntent().getStringExtra("noShowProductIds");

        type = getIntent().getStringExtra("type");
        activityId = getIntent().getStringExtra("activityId");

        initView();

        // Must run after initView, because its callback calls mAdapter.notifyDataSetChanged().
        getData(noShowProductIds, "");

        addRefreshListener();

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box only shows a toast and keeps the current list and filter.
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    // The reset must come before getData, because getData appends to mStores and
                    // would otherwise add the search results after the old rows.
                    mAdapter.clear();
                    page = 0;
                    // Turns load-more back on in case an earlier load reached the last page and
                    // turned it off.
                    refreshLayout.setNoMoreData(false);
                    searchName = etName.getText().toString();

                    getData(noShowProductIds, searchName);
                } else {
                    ToastUtils.showMsg(UnionGoodListActivity.this, "请输入商品名！");
                }
            }
        });

        fabAdd.setVisibility(View.VISIBLE);

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(UnionGoodListActivity.this, AddGoodActivity.class);
                // Request code 1 is the one onActivityResult checks before reloading.
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so returning by cancel also refreshes the list and drops
        // the search filter.
        if (requestCode == 1) {
            refresh();
        }
    }

    @Override
    public void navigateRightClick() {
        // Disabled so a second tap cannot send the save twice while one is running. It is turned
        // back on when nothing is selected or the save fails.
        setRightEnabled(false);

        StringBuilder stringBuilder = new StringBuilder();
        count = 0;
        for (int i = 0; i < mStores.size(); i++) {
            if (mStores.get(i).isCheckStatus()) {
                count++;
            }
        }

        // nothing selected: there are no ids to save
        if (count == 0) {
            setRightEnabled(true);
            return;
        }

        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);
            if (productBean.isCheckStatus()) {
                stringBuilder.append(productBean.getProductId());
                stringBuilder.append(",");
            }
        }
        // Cuts the trailing comma, e.g. checked ids 5 and 9 build "5,9," and send "5,9". The count
        // check above guarantees at least one id, so the string is never empty here.
        pushDatas(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
    }

    private void pushDatas(String selectedIds) {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        UnionVideoMallSaveInterface unionVideoMallSaveInterface = new UnionVideoMallSaveInterface();
        // Argument order is activityId, merchant id, comma-separated product ids, type.
        new WebService<Integer>(this, unionVideoMallSaveInterface, new Object[]{activityId, Integer.valueOf(userBean.getMerchantId()), selectedIds, type}) {
            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();

                ToastUtils.showMsg(UnionGoodListActivity.this, "商品添加完成");

                // After success the screen closes 2200 ms after the toast, with no list reload.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        finish();
                    }
                };
                handler.sendEmptyMessageDelayed(1, 2200);
            }

            @Override
            public void onError(int statusCode, String message) {
                customDialog.dismiss();
                setRightEnabled(true);
                ToastUtils.showErrorMsg(UnionGoodListActivity.this, message);
            }

        }.getWebData();
    }

    private void getData(String noShowProductIds, String productName) {
        UserBean userBean = Session.getInstance().getUser(this);
        ProductListInterface productListInterface = new ProductListInterface();
        // Argument order is user id, merchant id, an empty string, page, name filter, excluded
        // ids.
        new WebService<ProductPageInfoBean>(this, productListInterface, new Object[]{userBean.getUserId(), userBean.getMerchantId(), "", page, productName, noShowProductIds}) {
            @Override
            public void onComplete(ProductPageInfoBean productPageInfoBean) {
                if (productPageInfoBean != null) {
                    mStores.addAll(productPageInfoBean.getList());

                    // Treats the total as a page count, e.g. total 3 with page 2 (the third load)
                    // gives 3 <= 3, so load-more is switched off.
                    if (productPageInfoBean.getTotal() <= (page + 1)) {
                        refreshLayout.setNoMoreData(true);
                    }

                    // Follows the whole list, so the no-data view shows only when nothing is
                    // listed.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                }

                // The same callback serves both the first load and refresh and load-more, so both
                // indicators are stopped. This also happens when the result is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int statusCode, String message) {
                // Undoes the page++ done in onLoadMore, so the next load-more asks for the same
                // page again. A failed page 0 stays at 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    private void initView() {
        setTitle("商品列表");
        setRightTitle("保存");

        //绑定适配器
        mAdapter = new ShopGoodListAdapter(mStores, this) {
            // A tap on a row fetches and shows that product's QR image instead of checking it.
            @Override
            public void onItemClick(ProductBean productBean) {
                getCodeImage(productBean.getProductId());
            }
        };

        //绑定布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        //设置两个item之间的分割线
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));

        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each swipe button is 65 dp wide.
                int width = new ScreenUtils(UnionGoodListActivity.this).dp2Px(65);

                SwipeMenuItem delItem = new SwipeMenuItem(UnionGoodListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除").setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

                SwipeMenuItem EditItem = new SwipeMenuItem(UnionGoodListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("编辑").setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                // Edit is added first, so it is menu position 0 in the click listener below, and
                // delete is position 1.
                rightMenu.addMenuItem(EditItem);
                rightMenu.addMenuItem(delItem);
            }
        });

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // getPosition() is the button's place in the swipe menu, while
                // getAdapterPosition() is the row in mStores.
                if (menuBridge.getPosition() == 0) {
                    if (PermissonTools.hasPermission(12, UnionGoodListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(UnionGoodListActivity.this, AddGoodActivity.class);
                        intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()).getProductId());
                        // Opened without a request code, so returning from an edit does not reload
                        // the list.
                        startActivity(intent);
                    }
                } else {
                    if (PermissonTools.hasPermission(13, UnionGoodListActivity.this)) {
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                    }
                }
                // The menu closes whether or not the permission check passed.
                recyclerView.smoothCloseMenu();
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    public void getCodeImage(Integer productId) {
        UserBean userBean = Session.getInstance().getUser(this);
        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        new WebService<GoodsImg>(this, productQrImgInterface, new Object[]{userBean.getUserId(), productId}) {
            @Override
            public void onComplete(GoodsImg goodsImg) {
                // A null result shows nothing. Errors are also ignored, so a failed fetch gives no
                // feedback.
                if (goodsImg == null) {
                    return;
                }
                ShowImageDialog showImageDialog = new ShowImageDialog(UnionGoodListActivity.this, goodsImg.getQrImg());
                showImageDialog.show();
            }

            @Override
            public void onError(int statusCode, String message) {
            }
        }.getWebData();
    }

    private void delProduct(int productId, int position) {
        // The row object is taken now, so the later remove finds it by identity even if rows have
        // moved since the swipe.
        final ProductBean item = mStores.get(position);
        UserBean userBean = Session.getInstance().getUser(this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        new WebService<Integer>(this, productDelInterface, new Object[]{userBean.getUserId(), productId}) {
            @Override
            public void onComplete(Integer integer) {
                // Removes the row swiped when the request started, if it is still listed, only
                // after the server confirms the delete.
                mStores.remove(item);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int statusCode, String message) {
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
                // Requests the next page with the current search filter, so pages of a search keep
                // the same filter.
                page++;
                getData(noShowProductIds, searchName);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Number of checked rows, counted again on each save tap.
     */
    int count = 0;

    /**
     * Also called from onActivityResult, not only by pull-to-refresh.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        // Drops the search filter, but etName keeps its text.
        searchName = "";
        mAdapter.clear();
        getData(noShowProductIds, "");
    }
}

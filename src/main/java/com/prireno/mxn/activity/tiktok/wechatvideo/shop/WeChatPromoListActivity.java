/*
 * Lists the merchant's products page by page so one can be chosen for a WeChat video, and hands
 * that choice on through the shared App.mUnionProductLists. getData appends each fetched page to
 * mStores, which the adapter shows. Load-more raises page before fetching and a failed fetch
 * lowers it again, while refresh resets page to 0 and empties the rows. Tapping a row fetches and
 * shows that product's QR image, and the swipe menu opens the product editor or deletes the
 * product on the server. The right toolbar action collects products with any checked size and goes
 * on only when there is exactly one.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo.shop;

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
import com.raldaren.emilibrary.tool.ToastUtils;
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

/**
 * A paged product picker for a WeChat video (the business.shop screen of the same name with this
 * package's view ids). "Next" forwards exactly one product that has a checked size to
 * AddWeChatActivity.
 */
public class WeChatPromoListActivity extends NavigateBaseActivity {
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    NoDataView noDataView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    private SeckillGoodListAdapter mAdapter;
    /**
     * Rows the adapter shows; every fetched page is appended here, and a delete removes its row by
     * index.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    private QMUITipDialog customDialog;
    /**
     * Zero-based index of the last page requested; getData sends it, and onComplete compares page
     * + 1 with the reported total to turn load-more off.
     */
    private int page = 0;
    private String productIds;
    private String substring;
    private String sizeIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_promo_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        initView();
        // Starts with an empty shared selection, so products left by an earlier screen are not
        // forwarded by mistake.
        App.mUnionProductLists.clear();
        // The callers pass the ids of the products the video already carries, which the list
        // leaves out.
        productIds = getIntent().getStringExtra("productIds");
        getData(productIds);
        fabAdd.setVisibility(View.GONE);
        addRefreshListener();
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the swipe-menu edit below, no "id" extra is passed to the product editor.
                Intent intent = new Intent();
                intent.setClass(WeChatPromoListActivity.this, AddGoodActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    public void navigateLeftClick() {
        // Drops any selection before leaving, since App.mUnionProductLists outlives this screen.
        App.mUnionProductLists.clear();
        this.finish();
    }

    @Override
    public void navigateRightClick() {
        App.mUnionProductLists.clear();
        // a product is taken once, however many of its sizes are checked
        outer:
        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);
            for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
                if (productBean.getSizeInfo().get(j).isCheck) {

                    // The list grows to at most two entries: once two products are in it, the next
                    // product with a checked size ends the whole scan. Example: checks on products
                    // A, B and C add A and B, then C reaches this break, and the size test below
                    // rejects the pick.
                    if (App.mUnionProductLists.size() > 1) {
                        break outer;
                    }
                    App.mUnionProductLists.add(productBean);
                    break;
                }
            }
        }

        // Two entries means more than one product had a checked size.
        if (App.mUnionProductLists.size() > 1) {
            ToastUtils.showMsg(this, "每次只能添加或修改一件商品");
            return;
        }
        if (App.mUnionProductLists.size() == 0) {
            ToastUtils.showMsg(this, "您还没有选择一件商品");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, AddWeChatActivity.class);
        // AddWeChatActivity gets the product both as this extra and as the single entry left in
        // App.mUnionProductLists.
        intent.putExtra("ProductBean", App.mUnionProductLists.get(0));
        intent.putExtra("activityId", getIntent().getStringExtra("activityId"));
        startActivity(intent);
        // Finishing removes the picker from the back stack, so going back from the settings screen
        // skips it.
        finish();
    }


    private void getData(String promoIds) {
        UserBean u = Session.getInstance().getUser(this);
        // Arguments are sent in this order: user id, merchant id, an empty string, the page,
        // another empty string and the product ids from the intent.
        WebService service = new WebService<ProductPageInfoBean>(WeChatPromoListActivity.this, new ProductListInterface(),
                new Object[]{u.getUserId(), u.getMerchantId(), "", page, "", promoIds}) {
            @Override
            public void onComplete(ProductPageInfoBean data) {

                if (data != null) {
                    mStores.addAll(data.getList());
                    // Treats the total as a page count: with a total of 3, the response for page
                    // 2, the third page, turns load-more off.
                    if (data.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Tests the whole accumulated list, so an empty later page keeps the earlier
                    // rows visible and the empty view hidden.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                // Runs even when data is null, so the refresh and load-more indicators stop in
                // every completed case.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; page 0 stays 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };
        service.getWebData();

    }

    private void initView() {
        setTitle("商品选择");
        setRightTitle("下一步");
        mAdapter = new SeckillGoodListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                // A row tap only fetches the product's QR image; it does not change the isCheck
                // flags that navigateRightClick reads.
                getCodeImage(productBean.getProductId());
            }
        };

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                int width = new ScreenUtils(WeChatPromoListActivity.this).dp2Px(65);
                // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                // 2. 指定具体的高，比如80;
                // 3. WRAP_CONTENT，自身高度，不推荐;
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(WeChatPromoListActivity.this)
                            .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                            .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                            .setTextColor(Color.WHITE)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(width);

                    SwipeMenuItem addItem = new SwipeMenuItem(WeChatPromoListActivity.this)
                            .setBackgroundColor(getResources().getColor(R.color.color_999999))
                            .setText("编辑") // 文字，还可以设置文字颜色，大小等。。
                            .setTextColor(Color.WHITE)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(width);
                }
            }
        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Menu position 0 edits and any other position deletes; the adapter position picks
                // the row in mStores.
                if (menuBridge.getPosition() == 0) {
                    // edit
                    if (PermissonTools.hasPermission(12, WeChatPromoListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(WeChatPromoListActivity.this, AddGoodActivity.class);
                        intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()).getProductId());
                        startActivity(intent);
                    }
                } else {
                    if (PermissonTools.hasPermission(13, WeChatPromoListActivity.this))
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                }
                // Closes the swipe menu in every case, including when the permission check fails
                // and nothing else happens.
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void getCodeImage(Integer id) {

        UserBean u = Session.getInstance().getUser(this);
        WebService service = new WebService<GoodsImg>(this,
                new ProductQrImgInterface(),
                new Object[]{u.getUserId(), id}) {
            @Override
            public void onComplete(GoodsImg data) {
                // A null body shows no dialog; onError below also ignores failures.
                if (data == null) {
                    return;
                }
                ShowImageDialog dialog = new ShowImageDialog(WeChatPromoListActivity.this,
                        data.getQrImg());
                dialog.show();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        };
        service.getWebData();
    }

    private void delProduct(int productId, int pos) {

        UserBean u = Session.getInstance().getUser(this);
        WebService service = new WebService<Integer>(this,
                new ProductDelInterface(),
                new Object[]{u.getUserId(), productId}) {
            @Override
            public void onComplete(Integer data) {
                // Removes the row at the position captured when the menu was tapped, without
                // fetching the page again.
                mStores.remove(pos);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        };
        service.getWebData();


    }


    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before fetching; onError in getData steps back if the request fails.
                page++;
                getData(productIds);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Clears the no-more flag the last page may have set, otherwise load-more would stay off
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        page = 0;
        // Empties the rows before page 0 is fetched, since getData only appends.
        mAdapter.clear();
        getData(productIds);
    }


}

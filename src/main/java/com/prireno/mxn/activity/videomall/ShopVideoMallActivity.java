/*
 * Shows the products attached to one shop video, whose ShopVideoList arrives as the shopVideoBean
 * intent extra. The user can add products, open a bottom sheet per product, or delete one by
 * swiping. getDatas reloads the whole list for mallVideoId on every onResume, refresh, load-more
 * and bottom-sheet callback, replacing mStores. delProduct instead removes the matching row
 * locally once the server confirms. The add button passes the ids already listed to
 * ShopGoodListActivity as a comma-separated noShowProductIds extra.
 */
package com.prireno.mxn.activity.videomall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.bottomfragment.ShopVideoMallSheetFragment;
import com.prireno.mxn.adapter.videomall.ShopMallListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopVideoList;
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import com.prireno.mxn.bean.videomall.ShopVideoMallListBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.videomall.ShopVideoMallDelInterface;
import com.prireno.mxn.webinterface.videomall.ShopVideoMallListInterface;
import com.prireno.mxn.widget.NoDataView;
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

public class ShopVideoMallActivity extends AppCompatActivity {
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
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    /**
     * Set once in onCreate from the intent and forwarded unchanged to ShopGoodListActivity;
     * onCreate calls getMallVideoId on it straight away, so the extra must be present.
     */
    private ShopVideoList mShopVideoBean;
    private ArrayList<ShopVideoMallBean> mStores = new ArrayList<>();
    private ShopMallListAdapter mAdapter;
    /**
     * Id of the video whose products are listed; it is sent with each list request and given to
     * every bottom sheet.
     */
    private String mallVideoId;
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_mall);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        mShopVideoBean = (ShopVideoList) getIntent().getSerializableExtra("shopVideoBean");
        mallVideoId = mShopVideoBean.getMallVideoId();
        init();
        initRv();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to this screen, including coming back from
        // ShopGoodListActivity.
        getDatas();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("商品设置");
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

                // Joins the current product ids with commas. Ids A and B build "A,B,", and the
                // last character is cut to leave "A,B"; with no rows the result stays empty.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mStores.size(); i++) {
                    stringBuilder.append(mStores.get(i).getProductId() + ",");
                }
                String str = stringBuilder.toString();
                String strings = "";
                if (str.length() > 0) {
                    strings = str.substring(0, str.length() - 1);
                }

                Intent intent = new Intent(ShopVideoMallActivity.this, ShopGoodListActivity.class);
                intent.putExtra("shopVideoBean", mShopVideoBean);
                intent.putExtra("noShowProductIds", strings);
                startActivity(intent);
            }
        });
    }

    private void initRv() {
        // The adapter subclass supplies the row tap: it opens ShopVideoMallSheetFragment for that
        // product, and the sheet's click callback reloads the list whatever arguments it receives.
        mAdapter = new ShopMallListAdapter(mStores, this) {
            @Override
            public void onItemClick(ShopVideoMallBean data) {
                Log.e("ShopMallListAdapter", data.toString());
                ShopVideoMallSheetFragment fragment = new ShopVideoMallSheetFragment(mallVideoId, data, new ShopVideoMallSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String clock, Integer click) {
                        getDatas();
                    }
                });
                fragment.show(getSupportFragmentManager(), "dialog");

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);//这里用线性显示 类似于listview
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        // Each row gets a single 65 dp-wide delete item.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = new ScreenUtils(ShopVideoMallActivity.this).dp2Px(65);
                SwipeMenuItem infoItem = new SwipeMenuItem(ShopVideoMallActivity.this)
                        .setText("删除")
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                rightMenu.addMenuItem(infoItem);
            }
        });

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int position = menuBridge.getPosition();

                // The delete request is sent only when PermissonTools.hasPermission(13, ...)
                // returns true; the menu is closed in both cases.
                if (PermissonTools.hasPermission(13, ShopVideoMallActivity.this)) {
                    // The product id is captured at click time and passed on, so delProduct removes
                    // the row holding that product when the request succeeds.
                    delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId());
                }
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * On success the local row for producrId is removed with no refetch. An error leaves the list
     * untouched.
     */
    private void delProduct(String producrId) {
        UserBean bean = Session.getInstance().getUser(ShopVideoMallActivity.this);
        ShopVideoMallDelInterface delInterface = new ShopVideoMallDelInterface();
        // Arguments are positional: user id, the video's mall video id, then the product id.
        WebService<Integer> webService = new WebService<Integer>(
                ShopVideoMallActivity.this,
                delInterface,
                new Object[]{bean.getUserId(), mShopVideoBean.getMallVideoId(), producrId}) {

            @Override
            public void onComplete(Integer s) {
                // Removes only the first row whose product id matches. TextUtils.equals is used so
                // that null ids compare without throwing.
                for (int i = 0; i < mStores.size(); i++) {
                    if (TextUtils.equals(producrId, mStores.get(i).getProductId())) {
                        mStores.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String error) {
            }

        };
        webService.getWebData();
    }


    /**
     * Requests the complete product list for mallVideoId along with the user id and mall id. There
     * is no page parameter, so load-more and refresh send the same request.
     */
    private void getDatas() {
        customDialog.show();
        UserBean bean = Session.getInstance().getUser(ShopVideoMallActivity.this);
        ShopVideoMallListInterface listInterface = new ShopVideoMallListInterface();
        WebService<ShopVideoMallListBean> webService = new WebService<ShopVideoMallListBean>(
                ShopVideoMallActivity.this,
                listInterface,
                new Object[]{bean.getUserId(), Session.getInstance().getMallId(), mallVideoId}) {

            @Override
            public void onComplete(ShopVideoMallListBean mallListBean) {
                customDialog.dismiss();
                if (mallListBean != null) {
                    // Cleared when the response arrives, so it never duplicates existing rows.
                    mStores.clear();
                    mStores.addAll(mallListBean.getList());
                    // Both empty-state views are shown or hidden together, based on the size of
                    // the new list.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                        ll_noData.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        ll_noData.setVisibility(View.GONE);
                    }


                    mAdapter.notifyDataSetChanged();
                }
                // The refresh layout is finished whether or not a list came back.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String error) {
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        };
        webService.getWebData();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more has no paging here and simply reloads the full list.
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Re-enables load-more and clears the adapter before the reload; mStores itself is replaced
     * only when the response is non-null.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        mAdapter.clear();
        getDatas();
    }
}

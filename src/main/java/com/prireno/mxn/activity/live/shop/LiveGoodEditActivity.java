/*
 * Shows the goods attached to one live broadcast as a paged, pull-to-refresh list where each row
 * can be swiped to delete or tapped to open a bottom sheet. onCreate binds the views, reads the
 * live id from the intent and wires the list and refresh listeners, and onResume then calls
 * refresh, which resets paging and fetches page 0 through getDatas. Load-more increments page
 * before fetching, and a failed fetch rolls it back. mStores is the one list shared by the
 * adapter, the delete path and the add button. The add button passes the ids of the goods already
 * shown to the goods list screen under the extra noShowProductIds.
 */
package com.prireno.mxn.activity.live.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.prireno.mxn.activity.bottomfragment.LiveShopSheetFragment;
import com.prireno.mxn.adapter.live.good.ShopLiveMallListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import com.prireno.mxn.bean.videomall.ShopVideoMallListBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.live.shop.LiveGoodDelInterface;
import com.prireno.mxn.webinterface.live.shop.LiveGoodListInterface;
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

public class LiveGoodEditActivity extends AppCompatActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;//列表
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    /**
     * Shown at the start of every page fetch and dismissed in both the success and error
     * callbacks.
     */
    private QMUITipDialog customDialog;//加载提示框
    private ShopLiveMallListAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ShopVideoMallBean> mStores = new ArrayList<>();
    /**
     * Sent with every list and delete request and forwarded to the add screen and the bottom
     * sheet.
     */
    private String liveId;

    /**
     * Zero-based index of the page most recently requested; 0 means the next result replaces the
     * list instead of appending.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_mall);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...").create();
        // getStringExtra returns null when the extra is absent, and that null is then passed on
        // unchanged.
        liveId = getIntent().getStringExtra("liveId");
        init();
        initRv();
        addRefreshListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this gives the first load, and it reloads
        // the list each time the user comes back from the add screen or another activity.
        refresh();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("编辑商品");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveGoodEditActivity.this.finish();
            }
        });
        ivRight.setImageResource(R.drawable.add_black);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-joined id list and then drops the trailing comma, so products a
                // and b give "a,b," and then "a,b"; an empty list leaves ids as "".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mStores.size(); i++) {
                    stringBuilder.append(mStores.get(i).getProductId() + ",");
                }
                String ids = "";
                if (stringBuilder.toString().length()>0){
                    ids = stringBuilder.toString().substring(0,stringBuilder.toString().length()-1);
                }
                Intent intent = new Intent(LiveGoodEditActivity.this, LiveGoodListActivity.class);
                intent.putExtra("liveId", liveId);
                intent.putExtra("noShowProductIds", ids);
                startActivity(intent);
            }
        });
    }

    private void initRv() {
        mAdapter = new ShopLiveMallListAdapter(mStores, LiveGoodEditActivity.this) {
            @Override
            public void onItemClick(ShopVideoMallBean shopVideoMallBean) {
                // Whatever str and index the sheet reports, the whole list is reloaded from page
                // 0.
                LiveShopSheetFragment liveShopSheetFragment = new LiveShopSheetFragment(liveId,shopVideoMallBean, new LiveShopSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String str, Integer index) {
                        refresh();
                    }
                });
                liveShopSheetFragment.show(getSupportFragmentManager(), "dialog");
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(LiveGoodEditActivity.this));


        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Each delete button is 65dp wide, converted to pixels for the current screen.
                int width = new ScreenUtils(LiveGoodEditActivity.this).
                        dp2Px(65);
                rightMenu.addMenuItem(new SwipeMenuItem(LiveGoodEditActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width));
            }
        });
        //删除
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int position = menuBridge.getPosition();
                // Deletion is only requested when permission 13 is granted; otherwise the tap only
                // closes the menu.
                if (PermissonTools.hasPermission(13, LiveGoodEditActivity.this))
                    delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(),menuBridge.getAdapterPosition());
                // The menu closes whether or not a delete was sent.
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 删除直播商品
     *
     */
    private void delProduct(String productId, int position) {
        UserBean userBean = Session.getInstance().getUser(this);
        LiveGoodDelInterface liveGoodDelInterface = new LiveGoodDelInterface();
        new WebService<Integer>(this, liveGoodDelInterface, new Object[]{userBean.getUserId(),liveId,productId}) {
            @Override
            public void onComplete(Integer integer) {
                // The row is removed only after the server call completes, at the adapter position
                // captured when the menu item was tapped; the returned Integer is not inspected.
                mStores.remove(position);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int errorCode, String error) {

            }
        }.getWebData();
    }

    /**
     * 获取数据
     */
    private void getDatas() {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        LiveGoodListInterface liveGoodListInterface = new LiveGoodListInterface();
        // Request arguments are the user id, the live id and the current page.
        new WebService<ShopVideoMallListBean>(this,liveGoodListInterface,new Object[]{userBean.getUserId(),liveId,page}){

            @Override
            public void onComplete(ShopVideoMallListBean shopVideoMallListBean) {
                customDialog.dismiss();
                // On a null result the list keeps its current rows and the empty-state views are
                // left untouched. Only the refresh indicators are stopped.
                if (shopVideoMallListBean != null) {
                    // Page 0 replaces the existing rows; later pages are appended to them.
                    if (page == 0)
                        mStores.clear();
                    mStores.addAll(shopVideoMallListBean.getList());
                    // Total is compared as a page count: with total 3, loading page 2 gives 3 <=
                    // 3, so further load-more is turned off.
                    if (shopVideoMallListBean.getTotal() <= page+1)
                        refreshLayout.setNoMoreData(true);
                    // Both empty-state views follow the combined list size, not the size of the
                    // page just received.
                    if (mStores.size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                        ll_noData.setVisibility(View.VISIBLE);
                    }else{
                        noDataView.setVisibility(View.GONE);
                        ll_noData.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String error) {
                // Undoes the increment from onLoadMore, so if page 2 fails the page returns to 1
                // and the next load-more asks for page 2 again; page 0 is never lowered.
                if (page > 0) {
                    page--;
                }
                customDialog.dismiss();
                // Both indicators are stopped, because the same fetch serves pull-to-refresh and
                // load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }


    /**
     * 下拉刷新与上拉加载
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the fetch, so getDatas requests the next page and
                // onError can step it back.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Re-enables load-more, which may have been turned off when the last page was reached,
        // before restarting at page 0.
        refreshLayout.setNoMoreData(false);
        page = 0;
        // The adapter is cleared before the fetch, and the page-0 result then replaces mStores.
        mAdapter.clear();
        getDatas();
    }
}

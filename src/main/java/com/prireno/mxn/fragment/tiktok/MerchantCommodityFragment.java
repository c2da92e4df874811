/*
 * Shows one merchant's commodities in a two-column grid, fetched page by page from a web service
 * and appended to a list that the adapter reads. The first view creation reads the merchant id
 * from the arguments, sets up the grid and the pull listeners, and requests page 0. Pulling up
 * raises the page counter and requests again, while pulling down resets to page 0 and clears the
 * adapter first. Each response appends its items, marks the end of data once the reported total is
 * reached and toggles the empty-state view. A detach listener stops the shared video player when
 * the playing item scrolls off screen.
 */
package com.prireno.mxn.fragment.tiktok;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.mall.TiktokDetailMainActivity;
import com.prireno.mxn.adapter.tiktokorder.TikTokCommodityAdapter;
import com.prireno.mxn.bean.tiktokorder.TiktokCommodityListBean;
import com.prireno.mxn.bean.tiktokorder.TiktokCommodityListItemBean;
import com.prireno.mxn.webinterface.tiktokorder.TiktokListInterface;
import com.prireno.mxn.weight.MarginDecoration;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MerchantCommodityFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Zero-based index of the page last requested; onLoadMore raises it before requesting and
     * refresh sets it back to 0.
     */
    private int page = 0;

    private QMUITipDialog customDialog;

    private TikTokCommodityAdapter mAdapter;
    /**
     * Backing list given to the adapter at construction; every response appends to it, so it grows
     * across pages.
     */
    private List<TiktokCommodityListItemBean> mStores = new ArrayList<>();
    String typeId = "0";

    public int objectMerchantId;
    public String isApplyPass;

    /**
     * The bundle is empty, so the arguments read in onCreateView are non-null, but unless a caller
     * adds the keys the id reads as 0 and isApplyPass as null.
     */
    public static MerchantCommodityFragment newInstance() {
        MerchantCommodityFragment fragment = new MerchantCommodityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and sets up; later calls return the kept root view, so
        // binding, listeners and the first request run once per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_item_child_commodity_list, container, false);

            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

            objectMerchantId = getArguments().getInt("objectMerchantId");
            isApplyPass = getArguments().getString("isApplyPass");

            init();
            addRefreshListener();
            getDataPre("ss");
        }
        return mRootView;
    }

    private void init() {
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));//网格布局
        recyclerView.addItemDecoration(new MarginDecoration(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Item clicks open the detail screen, passing the clicked item's video id and product id
        // as extras.
        mAdapter = new TikTokCommodityAdapter(mStores, getActivity()) {

            @Override
            public void onClicks(String productId, String videoId) {
                mContext.startActivity(new Intent(mContext, TiktokDetailMainActivity.class).putExtra("videoId", videoId).putExtra("productId", productId));
            }
        };
        recyclerView.setAdapter(mAdapter);

        // Release the playing video when its item leaves the screen, unless it is in fullscreen
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzVd = view.findViewById(R.id.Layout_Item_Video_JzVdStd);
                // Only the item holding the player that is currently active triggers a release;
                // detaching any other item leaves playback alone.
                if (jzVd != null && Jzvd.CURRENT_JZVD != null && jzVd == Jzvd.CURRENT_JZVD) {
                    if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    private void getDataPre(String tag) {

        // With no logged-in user nothing is requested and the loading dialog is not shown.
        if (Session.getInstance().getUser(mActivity) == null) return;
        customDialog.show();

        // Sends the current page index along with the merchant id; one of the two callbacks below
        // runs when the call ends.
        new WebService<TiktokCommodityListBean>(mActivity

                , new TiktokListInterface()

                , new Object[]{page, 10, objectMerchantId, ""}

        ) {
            @Override
            public void onComplete(TiktokCommodityListBean data) {
                customDialog.dismiss();
                if (data != null) {
                    mStores.addAll(data.list);
                    // total is compared with page + 1, the number of pages requested so far: with
                    // total 3, the response to page 2 gives 3 <= 3 and disables further load-more.
                    if (data.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of the whole list, not of the page just
                    // received.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both spinners are finished whether or not data arrived, so whichever gesture
                // started this request stops animating.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int resultCode, String result) {
                // Nothing is added to the list on error; the page index is stepped back so the
                // failed page is requested again, and the dialog and spinners are stopped.
                if (page > 0) {
                    page--;
                }
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so it names the page being fetched;
                // onError lowers it again if the call fails.
                MerchantCommodityFragment.this.page++;
                MerchantCommodityFragment.this.getDataPre(typeId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Clears the end-of-data flag that an earlier last page may have set, so load-more works
        // again after the reload.
        refreshLayout.setNoMoreData(false);
        this.page = 0;
        mAdapter.clear();
        getDataPre(typeId);
    }


}

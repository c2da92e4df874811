/*
 * Shows a second member list for one hotId, a page at a time, with the same search, refresh and
 * load-more handling as ShareHolderListFragment01. It sends list type "2" where that fragment
 * sends "1". onCreateView builds everything once and makes the first request, and getDatas appends
 * each page to mStores, which the adapter reads. Upgrading a member through the adapter's Edit
 * action reloads this list and posts ShareHolderEvent 1 and 3. This fragment reloads on type 2, so
 * the two lists refresh each other after an upgrade.
 */
package com.prireno.mxn.activity.shareholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.shareholder.bean.HotMemberBean;
import com.prireno.mxn.activity.shareholder.bean.HotMemberListBean;
import com.prireno.mxn.activity.shareholder.interfaces.HotMemberListInterface;
import com.prireno.mxn.activity.shareholder.interfaces.MemberUpgradeInterface;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class ShareHolderListFragment02 extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private LinearLayoutManager layoutManager;
    private ShareHolderMerchantListAdapter mAdapter;
    /**
     * Zero-based page index sent with each request. Load-more advances it and full reloads reset
     * it to 0.
     */
    private int page = 0;
    /**
     * Search filter sent with each request; search and setFreeca replace it.
     */
    private String text = "";
    private String hotId = "";
    /**
     * Backing list shared with the adapter, so changes here show once notifyDataSetChanged runs.
     */
    private ArrayList<HotMemberListBean> mStores = new ArrayList<>();
    /**
     * Loading tip shown only during editCircle's upgrade request.
     */
    private QMUITipDialog customDialog;
    private Subscription mSubscription;

    public static ShareHolderListFragment02 newInstance(String hotId, String text) {
        Bundle args = new Bundle();
        args.putString("hotId", hotId);
        args.putString("text", text);
        ShareHolderListFragment02 fragment = new ShareHolderListFragment02();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call; later calls return the kept view.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_order_share1_2_list, container, false);
            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            Bundle bundle = getArguments();
            hotId = bundle.getString("hotId");
            text = bundle.getString("text");
            addRefreshListener();
            init();
            // ShareHolderListFragment01 posts type 2 after an upgrade so this list reloads from
            // page 0; other types are ignored.
            mSubscription = RxBus.getDefault().toObservable(ShareHolderEvent.class).subscribe(new Action1<ShareHolderEvent>() {
                @Override
                public void call(ShareHolderEvent shareHolderEvent) {
                    if(shareHolderEvent.getType() == 2){
                        page = 0;
                        if (mAdapter != null) {
                            mStores.clear();
                            getDatas(true);
                        }
                    }
                }
            });
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        // Stops bus events from reaching this fragment after it is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If the request for the new page fails, onError steps page back so the page is
                // retried.
                page++;
                getDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again at page 0 and clears the no-more-data flag; here the old rows are
                // cleared through the adapter rather than through mStores directly.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(false);
            }

        });
    }

    /**
     * Replaces the filter and reloads from page 0, but only once init has created the adapter.
     */
    public void search(String sear) {
        text = sear;
        page = 0;
        if (mAdapter != null) {
            refreshLayout.setNoMoreData(false);
            mStores.clear();
            getDatas(true);
        }

    }

    /**
     * Returns without a request when no user is logged in.
     */
    private void editCircle(String id) {
        if (Session.getInstance().getUser(getActivity()) == null) {
            return;
        }
        customDialog.show();
        new WebService<Integer>(getActivity(), new MemberUpgradeInterface(), id) {

            @Override
            public void onComplete(Integer data) {
                customDialog.dismiss();
                page = 0;
                if (mAdapter != null) {
                    mStores.clear();
                    getDatas(true);
                }
                // Type 1 makes ShareHolderListFragment01 reload as well.
                RxBus.getDefault().post(new ShareHolderEvent(1));
                RxBus.getDefault().post(new ShareHolderEvent(3));
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On failure only the loading tip is closed.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Position "1" clears the filter and any other value uses search; position must not be null.
     */
    public void setFreeca(String position, String search) {
        if(position.equals("1")){
            text = "";
        }else{
            text = search;
        }
        refreshLayout.setNoMoreData(false);
        mStores.clear();
        page = 0;
        getDatas(false);
    }

    private void init() {
        // The same "2" is sent by getDatas with each request.
        mAdapter = new ShareHolderMerchantListAdapter(mStores, getContext(), "2") {
            // Only the dialog's OK button leads to editCircle, with the value the adapter passed.
            @Override
            public void Edit(String position) {
                //设为股东身份
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要把此成员设置成股东身份吗？", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                //设为股东
                                editCircle(position);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void Verify(String position,String i) {

            }
        };
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);

        rv_recycler.setAdapter(mAdapter);
        getDatas(true);

    }

    /**
     * Appends the requested page to mStores, so a fresh list needs page reset and mStores cleared
     * beforehand.
     */
    private void getDatas(boolean isShow) {
        Session.getInstance().getUser(mActivity);
        new WebService<HotMemberBean>(mActivity, new HotMemberListInterface(), hotId, page, "2", text) {
            @Override
            public void onComplete(final HotMemberBean data) {
                if (data != null) {
                    mStores.addAll(data.list);
                    // With total 3, the request for page 2 gives 3 <= 3, which turns load-more
                    // off.
                    if (data.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the accumulated mStores.
                    if(mStores.size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else{
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // These run even when data is null, so the spinners always stop.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Steps back after a failed load-more so the same page is requested next time.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }
}

/*
 * Shows the second paged list of merchant entries for the session user's merchant, fetched with
 * list selector 1, and lets the user move an entry to one of two states. onCreateView builds the
 * view once, reads its arguments, wires refresh and load-more, builds the adapter and loads page
 * 0. getDatas appends each page to mStores, so each reload clears it and resets page to 0 first.
 * Edit opens a two-button dialog that calls editCircle with "9" or "0". After a success this list
 * reloads and events 1 and 3 go out on the bus, while a type 2 event reloads this list.
 */
package com.prireno.mxn.activity.tiktok.circle;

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
import com.prireno.mxn.adapter.tiktok.circle.TiktokMerchantListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.joint.JointMerchantBean;
import com.prireno.mxn.bean.joint.JointMerchantListBean;
import com.prireno.mxn.bean.tiktok.TikTokCircleEvent;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.webinterface.tiktok.circle.TiktokEditInterface;
import com.prireno.mxn.webinterface.tiktok.circle.TiktokMerchantListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class TiktokListFragment02 extends BaseFragment {

    private TiktokMerchantListAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    private QMUITipDialog customDialog;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private LinearLayoutManager layoutManager;
    /**
     * Zero-based page index. Load-more raises it before requesting, and onError lowers it when the
     * request fails.
     */
    private int page = 0;
    private Integer status = 0;
    /**
     * Search text sent with each request. It comes from the "text" argument, and search replaces
     * it.
     */
    private String text = "";
    /**
     * Rows given to the adapter in init. They are cleared and refilled in place on each reload.
     */
    private ArrayList<JointMerchantListBean> mStores = new ArrayList<>();
    /**
     * Bus subscription made in onCreateView and released in onDestroy.
     */
    private Subscription mCircleSubscription;

    /**
     * Stores the position and initial search text as the arguments that onCreateView reads.
     */
    public static TiktokListFragment02 newInstance(int item, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", item);
        bundle.putString("text", text);
        TiktokListFragment02 mStoreListFragment = new TiktokListFragment02();
        mStoreListFragment.setArguments(bundle);

        return mStoreListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs only while mRootView is null. A view that is already built is returned as is, so
        // the listener, first load and subscription are made once per fragment.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            Bundle bundle = getArguments();
            status = bundle.getInt("position");
            text = bundle.getString("text");
            addRefreshListener();
            init();
            // Reloads from page 0 on event type 2, which TiktokListFragment01 posts after an
            // approval.
            mCircleSubscription = RxBus.getDefault().toObservable(TikTokCircleEvent.class).subscribe(new Action1<TikTokCircleEvent>() {
                @Override
                public void call(TikTokCircleEvent result) {
                    if (result.getType() == 2) {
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
        // Unsubscribing keeps later bus events from triggering loads on a destroyed fragment.
        if (mCircleSubscription != null && !mCircleSubscription.isUnsubscribed()) {
            mCircleSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void addRefreshListener() {
        /*刷新加载*/
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. A failed request lowers it again in onError.
                page += 1;
                getDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the no-more-data flag from an earlier last page so load-more is possible
                // again.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mStores.clear();
                getDatas(false);
            }
        });
    }

    /**
     * Restarts from page 0 with the new text. If the adapter does not exist yet, only text and
     * page are stored.
     */
    public void search(String text) {
        this.text = text;
        page = 0;
        if (mAdapter != null) {
            mStores.clear();
            getDatas(true);
        }
    }

    /**
     * Sends the given status for one entry as third argument, while the loading dialog shows. The
     * parameter, not the field of the same name, is what is sent. With no session user it closes
     * the dialog and returns.
     */
    private void editCircle(String orderId, String status) {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(getActivity());
        if (null == userBean) {
            customDialog.dismiss();
            return;
        }
        new WebService<Integer>(getActivity(), new TiktokEditInterface(), new Object[]{userBean.getMerchantId(), orderId, status}) {
            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();
                page = 0;
                if (mAdapter != null) {
                    mStores.clear();
                    getDatas(true);
                }
                // Event 1 makes TiktokListFragment01 reload its list too.
                RxBus.getDefault().post(new TikTokCircleEvent(1));
                RxBus.getDefault().post(new TikTokCircleEvent(3));
            }

            @Override
            public void onError(int code, String msg) {
                // A failure closes the dialog and leaves the list unchanged.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    private void init() {
        // Only Edit acts in this list; Verify has an empty body.
        mAdapter = new TiktokMerchantListAdapter(mStores, getContext()) {
            @Override
            public void Edit(String orderId) {
                // The OK button sends "9" and the cancel button sends "0", both through editCircle
                // for the same entry.
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要编辑此星球成员吗", "不通过", "待审核")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                editCircle(orderId, "9");
                                return false;
                            }
                        })
                        .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                editCircle(orderId, "0");
                                return false;
                            }
                        })
                        .setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void Verify(String orderId) {
            }
        };
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);

        // The first load comes after the adapter is set, so the callback's notifyDataSetChanged
        // reaches a bound view.
        getDatas(true);
    }

    /**
     * Fetches the current page and appends it to mStores. search, onRefresh and the bus handler
     * clear mStores and reset page before calling it.
     */
    private void getDatas(boolean animating) {
        UserBean userBean = Session.getInstance().getUser(mActivity);
        // Arguments in order: merchant id, page, an empty sum, the search text, 1, user id. The 1
        // selects this list; TiktokListFragment01 sends 0 in that place.
        new WebService<JointMerchantBean>(mActivity, new TiktokMerchantListInterface(), new Object[]{userBean.getMerchantId(), page, "", text, 1, userBean.getUserId()}) {
            @Override
            public void onComplete(JointMerchantBean merchantBean) {
                if (null != merchantBean) {
                    mStores.addAll(merchantBean.getList());
                    // total acts as a page count. With total 2, page 1 gives 2 <= 2, and load-more
                    // stops.
                    if (merchantBean.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of mStores after the page is added.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // Both indicators end even when the body is null. In that case mStores and the
                // empty view stay as they were.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // Steps back over the failed load-more. If page 3 fails, page returns to 2, and
                // the next load-more asks for 3 again; page 0 is never lowered below 0.
                if (page > 0) {
                    page -= 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mAdapter.notifyDataSetChanged();
            }
        }.getWebDataWithoutProgress();
    }
}

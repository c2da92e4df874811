/*
 * Lists the merchant's package tickets for the logged-in user and lets a ticket be used from its
 * row. onCreateView builds the list once, gives the status argument to MyTicketInfoAdapter, and
 * starts fetchData. The adapter's onClicks callback calls ticketUse with the ticket's mealId. A
 * successful use reloads the list through fetchData. mStores is the one list the adapter reads, so
 * every load clears and refills it in place before notifying.
 */
package com.prireno.mxn.activity.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.invitation.MyTicketInfoAdapter;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.market.MyMarketTicketBean;
import com.prireno.mxn.webinterface.market.MyTicketInterface;
import com.prireno.mxn.webinterface.market.MyTicketUseInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.tool.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的套餐: the merchant's package tickets. Status 0 offers the use button on each ticket; a used
 * ticket reloads the list.
 */
public class MyMarketPlan01Fragment extends BaseFragment {

    /**
     * Shared with the adapter by reference; it is refilled in place and never reassigned, so the
     * adapter always sees the current rows.
     */
    private final List<MerchantInfo.TicketInfoDTO> mStores = new ArrayList<>();
    private MyTicketInfoAdapter mAdapter;
    private NoDataView noDataView;

    /**
     * The status put in the arguments is read back in onCreateView and passed to the adapter; a
     * missing one reads as 0.
     */
    public static MyMarketPlan01Fragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        MyMarketPlan01Fragment fragment = new MyMarketPlan01Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup and the first fetch run only while no root view is kept; a later call returns the
        // kept view without loading again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_my_market_plan01, container, false);
            noDataView = mRootView.findViewById(R.id.no_data_view);
            RecyclerView recyclerView = mRootView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            // The anonymous subclass routes a row's click to ticketUse with that ticket's mealId.
            mAdapter = new MyTicketInfoAdapter(mStores, mActivity) {
                @Override
                protected void onClicks(int mealId) {
                    ticketUse(mealId);
                }
            };
            mAdapter.setStatus(getArguments().getInt("status", 0));
            recyclerView.setAdapter(mAdapter);
            fetchData();
        }
        return mRootView;
    }

    private void fetchData() {
        UserBean user = Session.getInstance().getUser(mActivity);
        // Without a logged-in user no request is made and the list stays as it is.
        if (user == null) {
            return;
        }
        new WebService<MyMarketTicketBean>(mActivity, new MyTicketInterface(), user.getUserId(), user.getMerchantId()) {
            @Override
            public void onComplete(MyMarketTicketBean data) {
                // Clearing comes before the null check, so a null reply or null list empties the
                // screen and shows the no-data view.
                mStores.clear();
                if (data != null && data.getList() != null) {
                    mStores.addAll(data.getList());
                }
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }

            // A failed load leaves the previous rows and the no-data visibility untouched.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Sends the user id, merchant id and mealId. On success it shows a toast and calls fetchData,
     * so the ticket's new state comes from the server, not from a local edit.
     */
    private void ticketUse(int mealId) {
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            return;
        }
        new WebService<Integer>(mActivity, new MyTicketUseInterface(), user.getUserId(), user.getMerchantId(), mealId) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(mActivity, "操作成功");
                fetchData();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }
}

/*
 * Lists the viewers of one live room a page at a time in a pull-to-refresh list, and lets the host
 * mute or kick each one. Pull-down and load-more both go through getData, which appends each page
 * to mStores and marks the end of the list once the server's total is reached. The adapter's two
 * row actions go through change, which sends the new flag and writes it into the row only after
 * the server accepts it. The state these paths share is page and mStores.
 */
package com.prireno.mxn.fragment.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.FansAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.FanPageInfo;
import com.prireno.mxn.bean.workstation.FansList;
import com.prireno.mxn.webinterface.KickFansInterface;
import com.prireno.mxn.webinterface.LiveFansListInterface;
import com.prireno.mxn.webinterface.MemberBannedInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝: the viewers of one live room, page by page. Each can be muted or let speak again, and
 * kicked out or let back in.
 */
public class FansFragment extends BaseFragment {

    /**
     * Backing list handed to the adapter; getData appends to it and the adapter reads it, so
     * notifyDataSetChanged must follow each change.
     */
    private final List<FansList> mStores = new ArrayList<>();
    private FansAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private NoDataView noDataView;
    private String liveId;
    /**
     * Zero-based page index sent with each list request; load-more raises it, refresh resets it,
     * and a failed load takes it back.
     */
    private int page = 0;

    public static FansFragment newInstance(String liveId) {
        Bundle args = new Bundle();
        args.putString("liveId", liveId);
        FansFragment fragment = new FansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view only once; when the fragment's view is recreated, the kept mRootView is
        // returned with its list and page intact.
        if (mRootView == null) {
            liveId = getArguments().getString("liveId");
            mRootView = inflater.inflate(R.layout.activity_screen_list, container, false);
            refreshLayout = mRootView.findViewById(R.id.refreshLayout);
            noDataView = mRootView.findViewById(R.id.noDataView);
            RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new FansAdapter(mStores, mActivity) {
                @Override
                public void stopSay(FansList data, int pos) {
                    // Toggles the flag: a current 0 becomes 1 and any other value becomes 0. The
                    // row keeps its old flag until change reports success.
                    final int isBanned = data.getIsBanned() == 0 ? 1 : 0;
                    change(new MemberBannedInterface(), data.getMemberId(), isBanned, () -> data.setIsBanned(isBanned));
                }

                @Override
                public void kick(FansList data, int pos) {
                    final int isKick = data.getIsKick() == 0 ? 1 : 0;
                    change(new KickFansInterface(), data.getMemberId(), isKick, () -> data.setIsKick(isKick));
                }
            };
            recyclerView.setAdapter(mAdapter);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    // Raised before the request so getData asks for the next page; onError lowers
                    // it again if that request fails.
                    page++;
                    getData();
                }

                @Override
                public void onRefresh(RefreshLayout layout) {
                    // Reset first so that a list that had reached its end can load more again
                    // after refreshing.
                    refreshLayout.setNoMoreData(false);
                    page = 0;
                    mAdapter.clear();
                    getData();
                }
            });
            getData();
        }
        return mRootView;
    }

    private void getData() {
        new WebService<FanPageInfo>(mActivity, new LiveFansListInterface(), liveId, page, "") {
            @Override
            public void onComplete(FanPageInfo data) {
                if (data != null && data.getList() != null) {
                    mStores.addAll(data.getList());
                    // Stops load-more once page + 1, the count of pages fetched so far, reaches
                    // the server's total. For example, a total of 3 stops the list after page 2
                    // arrives.
                    if (data.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                // Both are finished because getData does not track whether a refresh or a
                // load-more started it.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; page 0 is left as it is.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /** Sends the new mute or kick flag (1 on, 0 off) and shows it on the row once accepted. */
    private void change(WebInterfaceBase<Integer> action, int memberId, int flag, final Runnable onDone) {
        UserBean user = Session.getInstance().getUser(mActivity);
        // With no logged-in user nothing is sent and the row stays unchanged, without any message.
        if (user == null) {
            return;
        }
        new WebService<Integer>(mActivity, action, user.getUserId(), liveId, memberId, flag) {
            @Override
            public void onComplete(Integer result) {
                // Runs only on success, so a failed request leaves the shown flag as it was;
                // notifyDataSetChanged then redraws every row.
                onDone.run();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }
}

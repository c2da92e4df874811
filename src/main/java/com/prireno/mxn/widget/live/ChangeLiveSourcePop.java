/*
 * Shows a two-thirds-height list of live sources for the signed-in user's merchant, loaded page by
 * page with pull-to-refresh and load-more. The page counter and the list are shared between
 * getData, the refresh listener and the adapter: getData fills the list, and show hands it to the
 * adapter or notifies it. Tapping an item calls transfer, which sends the current liveId with the
 * chosen source and then reloads from page 0. The host context must be an Activity because showing
 * and dismissing change its window alpha. setLiveId should be called before the user picks an
 * item, since transfer sends liveId as it stands.
 */
package com.prireno.mxn.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.LiveChangeSourceAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.LiveListBean;
import com.prireno.mxn.bean.page.LivePage;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.AssisentLivePublicListInterface;
import com.prireno.mxn.webinterface.LiveTransferInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeLiveSourcePop extends PopupWindow {


    @BindView(R.id.re_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Context context;
    private LiveChangeSourceAdapter mAdapter;
    /**
     * Zero-based page sent with each list request. onLoadMore raises it, onRefresh and a
     * successful transfer reset it to 0, and onError rolls it back.
     */
    int page = 0;
    /**
     * The same list object is given to the adapter, so it is cleared and appended in place rather
     * than replaced.
     */
    private List<LiveListBean> mLiveList = new ArrayList<>();
    /**
     * Set only by setLiveId and null until then; transfer sends it as-is.
     */
    private String liveId;


    public ChangeLiveSourcePop(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_change_live, null);
        setContentView(view);
        view.setBackgroundColor(Color.WHITE);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(context));


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 66% of the screen height, cast down, e.g. 1920 * 0.66 = 1267.2 becomes 1267.
        setHeight((int) (new ScreenUtils(context).getHeight() * 0.66));
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_anim_style);
        initView();
        // The first page loads at construction and does not depend on liveId.
        getData();
    }

    /**
     * Only stores the id; the list is not reloaded, because the list request does not use it.
     */
    public void setLiveId(String liveId) {
        this.liveId = liveId;

    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so getData sends the next one; onError
                // undoes this if the request fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                // Clears the no-more-data flag that the last page may have set, so load-more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });
    }

    /**
     * The first call creates the adapter over mLiveList; later calls only notify it, since it
     * already holds the same list.
     */
    private void show() {
        if (mAdapter == null) {
            mAdapter = new LiveChangeSourceAdapter(mLiveList, context) {
                @Override
                public void select(LiveListBean liveListBean) {
                    transfer(liveListBean);
                }
            };
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void transfer(LiveListBean liveListBean) {
        UserBean userBean = Session.getInstance().getUser(context);
        LiveTransferInterface anInterface = new LiveTransferInterface();
        // The last argument flips the chosen item's ongoing flag: an isOngoing of 1 sends 0, and 0
        // sends 1.
        new WebService<Integer>(context, anInterface, userBean.getUserId(), liveId, liveListBean.getLivePublicId(), 1 - liveListBean.getIsOngoing()) {
            @Override
            public void onComplete(Integer integer) {
                //切换成功
                page = 0;
                // Restarts paging so the reloaded first page replaces the whole list and shows the
                // changed state.
                refreshLayout.setNoMoreData(false);
                ChangeLiveSourcePop.this.getData();

            }

            // A failed transfer leaves the list and paging untouched.
            @Override
            public void onError(int status, String msg) {

            }
        }.getWebData();
    }

    private void getData() {
        AssisentLivePublicListInterface wi = new AssisentLivePublicListInterface();
        // Request arguments are the page index and the session user's merchant id.
        new WebService<LivePage>(context, wi, page, Session.getInstance().getUser(context).getMerchantId()) {
            @Override
            public void onComplete(LivePage livePage) {
                // Both spinners are stopped because the same request serves refresh and load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A null result leaves the list and adapter as they were, though the spinners
                // still stop.
                if (livePage != null) {
                    if (page == 0) {
                        mLiveList.clear();
                    }
                    mLiveList.addAll(livePage.getList());
                    // Total is compared with page + 1, so it acts as a page count: with total 3,
                    // loading page 2 gives 3 <= 3 and disables load-more.
                    if (livePage.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    ChangeLiveSourcePop.this.show();
                }
            }

            @Override
            public void onError(int status, String msg) {
                // Going back one page means the next load-more asks for the same page again; page
                // 0 is never lowered.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebData();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host window to half opacity while the popup is shown; a non-Activity context
        // fails at this cast.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity, undoing the dimming done in showAtLocation.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}

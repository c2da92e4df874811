/*
 * Screen for reviewing applications to one live session, identified by the liveId intent extra.
 * onCreate reads that id, then issues two independent web requests: one for the session summary
 * that fills the header and reveals the parent layout, and one for a page of applications that
 * feeds a swipe-menu list. Paging state in page and mApplyBean is shared by pull-to-refresh,
 * load-more, error rollback and the reload after a review. Swiping a row offers two actions;
 * confirming either in a shared two-button dialog sends the chosen type with the application id,
 * and on success reloads from page 0.
 */
package com.prireno.mxn.activity.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.PublicCheckAdapter;
import com.prireno.mxn.bean.ApplyBean;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.LiveListBean;
import com.prireno.mxn.bean.page.ApplyPage;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.CheckApplyInterface;
import com.prireno.mxn.webinterface.GetApplyInfoInterface;
import com.prireno.mxn.webinterface.GetApplyListInterface;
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
import java.util.List;

public class CheckPublicActivity extends NavigateBaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_wait_join)
    TextView tvWaitJoin;

    @BindView(R.id.rv)
    SwipeMenuRecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set only from the intent in initData; a missing extra leaves it null, and it is sent as it
     * stands in both requests.
     */
    private String liveId;
    /**
     * Zero-based index of the last requested page; incremented before a load-more request and
     * stepped back if that request fails.
     */
    private int page = 0;
    /**
     * Backing list handed to the adapter; it is only cleared and appended to in place, never
     * reassigned.
     */
    private List<ApplyBean> mApplyBean = new ArrayList<>();
    private PublicCheckAdapter mAdapter;

    /**
     * Created on the first swipe-menu click and reused afterwards; its OK listener is replaced on
     * every click.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_public);
        // Binding must follow setContentView and precede initView, which uses rv and
        // refreshLayout.
        ButterKnife.bind(this);

        setTitle("公播审核");

        initView();

        // initData runs before both requests because each of them sends liveId.
        initData();

        fetchInfo();

        fetchData();

    }

    private void fetchInfo() {
        new WebService<LiveListBean>(this, new GetApplyInfoInterface(), new Object[]{
                liveId
        }) {

            @Override
            public void onComplete(LiveListBean result) {
                if (result != null) {
                    setData(result);
                }
            }

            @Override
            public void onError(int errorCode, String Msg) {

            }
        }.

                getWebData();
    }

    private void setData(LiveListBean result) {
        tvName.setText(result.getTitle());
        tvDate.setText(result.getExpectOpenTime());
        // The join count adds getApplyNumber() and getApplyStayCheckNumber(): 5 and 2 show 7,
        // while the pending line below shows 2 alone.
        tvJoin.setText("参与商家：" + (result.getApplyNumber() + result.getApplyStayCheckNumber()));
        tvWaitJoin.setText("待审：" + result.getApplyStayCheckNumber());
        tvPublic.setText(result.getStateName());

        GlideTools.LoadCornerImg(this, ivHead, result.getTitleImg(), 4);

        // The parent view is shown only after a non-null summary arrives; on error or a null
        // result it keeps the visibility set in the layout.
        findViewById(R.id.parent).setVisibility(View.VISIBLE);
    }


    private void initData() {
        liveId = getIntent().getStringExtra("liveId");
    }

    private void fetchData() {
        new WebService<ApplyPage>(this, new GetApplyListInterface(), new Object[]{
                liveId,
                page
        }) {
            @Override
            public void onComplete(ApplyPage result) {
                if (result != null) {
                    // Page 0 means a fresh load, so old rows are dropped before appending; later
                    // pages append to what is there.
                    if (page == 0) {
                        mApplyBean.clear();
                    }
                    mApplyBean.addAll(result.getList());
                    // Turns off further load-more once getTotal() is at most page + 1: with
                    // getTotal() 3, loading page 2 gives 3 <= 3 and sets no-more-data.
                    if (result.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    show();
                }

                // Both finish calls run whichever gesture started the request and even for a null
                // result, so neither the refresh header nor the load-more footer is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onError(int errorCode, String Msg) {
                // Undoes the increment made in onLoadMore so the next attempt asks for the same
                // page again; page 0 is left as it is.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebData();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(ItemDecorationTool.getDecoration(this));
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setSwipeMenuItemClickListener(menuItemClickListener);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request because fetchData reads it when building its
                // parameters; onError steps it back.
                page++;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                // Clearing no-more-data re-enables load-more after reaching the end had disabled
                // it.
                refreshLayout.setNoMoreData(false);
                fetchData();
            }
        });
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // 65 dp converted to pixels, used as the width of both menu items.
            int width = new ScreenUtils(CheckPublicActivity.this).dp2Px(65);
            SwipeMenuItem closeItem = new SwipeMenuItem(CheckPublicActivity.this)
                    .setText("通过")
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            SwipeMenuItem infoItem = new SwipeMenuItem(CheckPublicActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("取消")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);

            // The order added sets the menu positions: the first item is position 0, which
            // menuItemClickListener checks.
            rightMenu.addMenuItem(closeItem);
            rightMenu.addMenuItem(infoItem);


        }
    };


    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes right away, before the dialog appears, so the row does not stay open
            // whether or not the user confirms.
            menuBridge.closeMenu();


            if (dialog == null) {
                dialog = new Custom2btnDialog(CheckPublicActivity.this);
                dialog.getCancelButton().setOnClickListener(view -> dialog.dismiss());

            }
            // getPosition() is the index of the tapped menu item, while getAdapterPosition(), read
            // when OK is pressed, picks the row in mApplyBean; position 0 sends type 2 and any
            // other position sends type 3.
            if (menuBridge.getPosition() == 0) {
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pass(mApplyBean.get(menuBridge.getAdapterPosition()), 2);
                        dialog.dismiss();
                    }
                });
                dialog.showInfo("是否确认操作", "确定", "取消");

            } else {
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pass(mApplyBean.get(menuBridge.getAdapterPosition()), 3);
                        dialog.dismiss();
                    }
                });
                dialog.showInfo("是否确认操作", "确定", "取消");
            }
        }
    };

    /**
     * Sends the current user's id, the application id and the action type as the request
     * parameters.
     */
    private void pass(ApplyBean applyBean, int type) {

        CheckApplyInterface cai = new CheckApplyInterface();
        UserBean user = Session.getInstance().getUser(this);
        new WebService<Integer>(this, cai, new Object[]{
                user.getUserId(),
                applyBean.getApplyId(),
                type
        }) {
            @Override
            public void onComplete(Integer result) {
                // Resetting page and no-more-data mirrors a pull-to-refresh, so the whole list is
                // rebuilt from the first page after the action succeeds.
                page = 0;
                refreshLayout.setNoMoreData(false);

                fetchData();
            }

            @Override
            public void onError(int errorCode, String Msg) {

            }
        }.
                getWebData();
    }

    private void show() {
        // The adapter is created once over mApplyBean; later loads only call notifyDataSetChanged
        // after the list's contents change.
        if (mAdapter == null) {
            mAdapter = new PublicCheckAdapter(mApplyBean, this);
            rv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }


}

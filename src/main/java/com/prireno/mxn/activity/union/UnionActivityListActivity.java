/*
 * Shows a paged, pull-to-refresh list of union activities for the union whose id arrives in the
 * unionId extra. From each row the user can open, edit, delete, view orders for or share that
 * activity. onCreate builds the loading dialog, reads unionId and wires the views and listeners,
 * and the first fetch comes from onResume, which calls refresh every time the screen returns.
 * refresh resets paging and calls getDatas, which appends each page of results to mStores, the
 * list the adapter displays, while load-more bumps page before fetching. A unionId of "0" hides
 * the add button and gives rows no swipe menu.
 */
package com.prireno.mxn.activity.union;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.union.order.UnionOrderActivity;
import com.prireno.mxn.activity.union.share.ShareListActivity;
import com.prireno.mxn.adapter.union.UnionActivityListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionActivityBean;
import com.prireno.mxn.bean.union.UnionActivityListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.union.UnionActivityDelInterface;
import com.prireno.mxn.webinterface.union.UnionActivityListInterface;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UnionActivityListActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    NoDataView noDataView;
    private QMUITipDialog customDialog;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    private Custom2btnDialog dialog;

    private String unionId;

    private List<UnionActivityListBean> mStores = new ArrayList<>();
    private UnionActivityListAdapter mAdapter;
    /**
     * Builds each row's swipe menu; the two items must stay in this order, because the click
     * listener treats position 0 as edit and 1 as delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both buttons are 65 dp wide, converted to pixels for the current screen.
            int width = new ScreenUtils(UnionActivityListActivity.this).dp2Px(65);
            SwipeMenuItem editItem = new SwipeMenuItem(UnionActivityListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(UnionActivityListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);
            // Rows of the "0" union get no swipe menu at all, which matches init hiding the add
            // button for that id; unionId is read here, so onCreate must already have set it.
            if (!unionId.equals("0")) {
                swipeRightMenu.addMenuItem(editItem);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };
    /**
     * Handles swipe-menu taps, where adapterPosition indexes mStores, the same list the adapter
     * was built on, so the tapped row maps to the bean used below.
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu first so the row slides back whether edit opens a screen or delete
            // starts a request.
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            if (dialog == null) {
                dialog = new Custom2btnDialog(UnionActivityListActivity.this);
            }
            if (menuPosition == 0) {
                Intent intent = new Intent(UnionActivityListActivity.this, UnionActivitySaveActivity.class);
                // Edit passes the whole row bean as a Serializable under RecommendBean, whereas
                // the add button in init sends only unionId.
                intent.putExtra("RecommendBean", (Serializable) mStores.get(adapterPosition));
                intent.putExtra("unionId", unionId);
                startActivity(intent);
            } else if (menuPosition == 1) {
                // Delete sends only the row's activityId, and the list reloads once the server
                // confirms.
                del(mStores.get(adapterPosition).activityId);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_list);
        ButterKnife.bind(this);
        // Created before any fetch can run, since del and getDatas show and dismiss it without
        // checking for null.
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Read before init because both init and the swipe menu creator compare it with "0".
        unionId = getIntent().getStringExtra("unionId");

        init();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here, not in onCreate, and it repeats whenever the screen comes
        // back to the front, so the list reloads after returning from the save or detail screens.
        refresh();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        if (unionId.equals("0")) {
            rlRight.setVisibility(View.GONE);
        }
        tvTitle.setText("联盟活动");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.add_black);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UnionActivityListActivity.this, UnionActivitySaveActivity.class);
                intent.putExtra("unionId", unionId);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // The adapter works on mStores directly, and its three callbacks open the detail, orders
        // and share screens for the tapped activity id; only the orders screen gets no unionId.
        mAdapter = new UnionActivityListAdapter(mStores,this){
            @Override
            public void onClicks(String id,View view) {
                Intent intent=new Intent(UnionActivityListActivity.this,UnionActivityDetailActivity.class);
                intent.putExtra("activityId",id);
                intent.putExtra("unionId",unionId);
                startActivity(intent);
            }

            @Override
            public void onCheck(String id) {
                Intent intent=new Intent(UnionActivityListActivity.this,UnionOrderActivity.class);
                intent.putExtra("activityId",id);
                startActivity(intent);
            }

            @Override
            public void onShare(String id) {
                Intent intent=new Intent(UnionActivityListActivity.this,ShareListActivity.class);
                intent.putExtra("activityId",id);
                intent.putExtra("unionId",unionId);
                startActivity(intent);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void del(String activityId){
        customDialog.show();
        // The user is only checked for presence; without one the dialog closes and nothing is
        // sent.
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<Integer>(this, new UnionActivityDelInterface(),
                new Object[]{unionId,activityId}) {
            @Override
            public void onComplete(Integer integer) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionActivityListActivity.this,"操作成功");
                refresh();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the dialog just closes, with no message, and the list is left as it
                // was.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();

    }

    /**
     * Zero-based index of the last requested page: refresh sets it to 0, load-more increments it
     * before fetching, and a failed fetch steps it back.
     */
    private int page=0;

    private void getDatas() {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        // The request carries unionId, page and the merchant id of the logged-in user.
        new WebService<UnionActivityBean>(this, new UnionActivityListInterface(),
                new Object[]{unionId,page,userBean.getMerchantId()}) {
            @Override
            public void onComplete(UnionActivityBean unionActivities) {
                customDialog.dismiss();
                if (unionActivities!=null) {
                    // Results are appended to what mStores already holds, which is how load-more
                    // extends the list.
                    mStores.addAll(unionActivities.getList());
                    // total is compared as a page count: with total 3, loading page 2 gives 3 <= 3
                    // and load-more is switched off, and with total 0 the first page switches it
                    // off too.
                    if (unionActivities.total<=page+1){
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view follows the size of the whole list, not of this response only.
                    if(mStores.size()==0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else{
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both spinners stop even when the response is null, in which case the list is
                // left unchanged.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                customDialog.dismiss();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again. For example, if page 2 fails, page goes back to 1 and the next
                // load-more requests 2 again, while page 0 stays at 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();

    }


    private void addRefreshListener(){
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before getDatas reads it.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Clears any earlier no-more-data state first; otherwise load-more would stay disabled
        // after the list once reached its last page.
        refreshLayout.setNoMoreData(false);
        page=0;
        // The adapter is cleared before the fetch because getDatas appends rather than replaces.
        mAdapter.clear();
        getDatas();
    }
}

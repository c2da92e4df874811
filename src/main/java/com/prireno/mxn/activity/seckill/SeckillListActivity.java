/*
 * Shows the merchant's seckill promotions in a paged, pull-to-refresh list, with share, edit,
 * delete and add actions for each. Every load goes through getDatas, which sends the merchant id,
 * the current page and the user id to the list service and appends the returned list to mStores,
 * the list handed to the adapter. refresh resets paging and runs on every onResume, so the list
 * reloads whenever the screen comes back from the add, edit or scan screens. Load-more raises page
 * before fetching. A successful delete clears mStores and fetches again, and customDialog is shown
 * for the length of each request.
 */
package com.prireno.mxn.activity.seckill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.order.freeca.FreecaOrderActivity;
import com.prireno.mxn.activity.scan.ScanActivity;
import com.prireno.mxn.adapter.seckill.SeckillListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.seckill.PromoShare;
import com.prireno.mxn.bean.seckill.SeckillBean;
import com.prireno.mxn.bean.seckill.SeckillListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.union.check.ProductCheckInterface;
import com.prireno.mxn.webinterface.union.seckill.SeckillDelInterface;
import com.prireno.mxn.webinterface.union.seckill.SeckillListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SeckillListActivity extends AppCompatActivity {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.ndv_no_data)
    NoDataView noDataView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private SeckillListAdapter mAdapter;
    /**
     * Backing list passed to the adapter. getDatas only appends to it, so a caller that wants a
     * fresh list clears it first, as del does.
     */
    private List<SeckillListBean> mStores = new ArrayList<>();

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Loading spinner created once in onCreate and reused by every request; each callback path
     * dismisses it.
     */
    private QMUITipDialog customDialog;
    private Custom2btnDialog dialog;

    /**
     * Zero-based page index sent to the list service. refresh resets it, load-more raises it, and
     * a failed load lowers it again.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill_list);
        ButterKnife.bind(this);
        // Built before init and before the first request, so getDatas always finds it set when it
        // shows it.
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        init();

        // Only the listener is attached here; the first load is started by onResume, not by
        // onCreate.
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, so changes made in
        // SeckillSaveActivity or FreecaOrderActivity appear without a manual pull.
        refresh();
    }

    private void init(){
        //  左侧设置
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("秒杀锁客");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.add_black);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add icon opens SeckillSaveActivity with no extra, unlike onEditPlus, which passes
        // the row to edit.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeckillListActivity.this, SeckillSaveActivity.class);
                startActivity(intent);
            }
        });

        //  RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter callbacks are overridden inline so row actions can read mStores and start
        // screens from this activity.
        mAdapter = new SeckillListAdapter(mStores,this) {

            @Override
            public void onShare(PromoShare share){
                // Sharing runs on a new thread, so this callback returns at once; the title, image
                // and url come from the row's PromoShare.
                new Thread(() -> {
                    WxShareUtils.shareMiniProgram(SeckillListActivity.this,share.title,share.img, share.url);
                }).start();
            }

            @Override
            public void onEdit(String cardId) {
                Intent intent = new Intent(SeckillListActivity.this, FreecaOrderActivity.class);
                // Passes type "2" and the row's card id to the order screen as string extras.
                intent.putExtra("type","2");
                intent.putExtra("cardId",cardId);
                startActivity(intent);
            }

            @Override
            public void onEditPlus(int position) {
                Intent intent = new Intent(SeckillListActivity.this, SeckillSaveActivity.class);
                // The row object itself goes into the intent, which requires SeckillListBean to be
                // Serializable or Parcelable. position indexes mStores directly.
                intent.putExtra("UnionCardListBean",mStores.get(position));
                startActivity(intent);
            }

            @Override
            public void onDelPlus(int position) {
                MessageDialog.show(SeckillListActivity.this, "温馨提示", "你确定要删除此秒杀锁客吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // position is read when the user confirms, not when the dialog
                                // opens, so it must still match mStores at that moment.
                                del(mStores.get(position).promoId);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }

        };

        recyclerView.setAdapter(mAdapter);

    }

    private void productCheck(String productId){
        UserBean user = Session.getInstance().getUser(SeckillListActivity.this);
        if (user == null) return;
        customDialog.show();
        new WebService<Integer>(SeckillListActivity.this, new ProductCheckInterface(),new Object[]{user.getUserId(),"1",productId,"",""}){

            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();
                ToastUtils.showMsg(SeckillListActivity.this,"操作成功");
                mStores.clear();
                getDatas();
            }

            @Override
            public void onError(int code, String msg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Deletes one promotion by merchant id and promo id. On success it clears mStores and reloads;
     * on error only the spinner is dismissed.
     */
    private void del(String promoId){
        UserBean user = Session.getInstance().getUser(SeckillListActivity.this);
        // Without a logged-in user nothing is sent and no spinner is shown.
        if (user == null) return;
        customDialog.show();
        new WebService<Integer>(SeckillListActivity.this, new SeckillDelInterface(),new Object[]{user.getMerchantId(),promoId}){
            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();
                ToastUtils.showMsg(SeckillListActivity.this,"操作成功");
                mStores.clear();
                getDatas();
            }

            @Override
            public void onError(int code, String msg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Fetches one page and appends it to mStores. Refresh and load-more both end here, and every
     * path ends the refresh layout's loading states.
     */
    private void getDatas(){
        customDialog.show();
        UserBean user = Session.getInstance().getUser(SeckillListActivity.this);
        // The no-user path must still end both loading states, or a pull or load-more gesture
        // would keep spinning.
        if (user == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // Request parameters in order: merchant id, page, user id.
        new WebService<SeckillBean>(SeckillListActivity.this, new SeckillListInterface(),new Object[]{user.getMerchantId(),page,user.getUserId()}){
            @Override
            public void onComplete(SeckillBean beans) {
                customDialog.dismiss();
                // A null result leaves the list and the empty view untouched but still ends
                // loading below.
                if (beans != null){
                    mStores.addAll(beans.list);
                    // total is compared with the number of pages loaded so far. At page 0 with
                    // total 1, 1 <= 1 turns load-more off; at page 1 with total 3, 3 <= 2 is
                    // false, so load-more stays on.
                    if (beans.total <= page + 1){
                        refreshLayout.setNoMoreData(true);
                    }

                    // The empty view follows the size of mStores, not only this response's list.
                    if (mStores.size()==0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else {
                        noDataView.setVisibility(View.GONE);
                    }
                    // The whole list is redrawn after the append.
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the loading states end, mStores is left as it was and page steps back
                // so the failed page is fetched again.
                customDialog.dismiss();
                // The guard keeps page from going below zero when a first-page load fails.
                if (page > 0)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 开启下拉刷新。
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the fetch; onError lowers it again if this page fails.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Starts a fresh load from page 0. It re-enables load-more, which getDatas may have switched
     * off, and clears the adapter before fetching.
     */
    public void refresh() {

        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();

    }

    @OnClick(R.id.view_right)
    public void onViewClicked() {
        // Opens the scan screen through its companion starter.
        ScanActivity.Companion.startSelf(this);
    }
}

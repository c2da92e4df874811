/*
 * Shows the union cards for one activity id as a swipeable list. Users can add, edit, delete or
 * open a card's details. onCreate reads activityId and unionId from the launching intent and
 * builds the views and adapter in init. onResume then loads the list from the server, and
 * pull-to-refresh and load-more trigger the same load through getDatas. Each successful load
 * empties the shared mStores list, refills it from the response and notifies the adapter. Writes
 * show the loading dialog, then reload the list on success, and a unionId of "0" hides the add
 * button and leaves the swipe menu empty.
 */
package com.prireno.mxn.activity.union.card;

import android.content.Intent;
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

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.union.detail.UnionCardDetailsActivity;
import com.prireno.mxn.adapter.union.card.shop.UnionCardListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.shop.UnionCardBean;
import com.prireno.mxn.bean.union.shop.UnionCardListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.union.UnionCardListInterface;
import com.prireno.mxn.webinterface.union.card.UnionCardDelInterface;
import com.prireno.mxn.webinterface.union.check.ProductCheckInterface;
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

/**
 * 联盟卡列表
 */
public class UnionCardListActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Passed to the adapter and read by position in the edit, delete and swipe handlers; getDatas
     * empties and refills it on every successful load.
     */
    private List<UnionCardListBean> mStores = new ArrayList<>();

    private UnionCardListAdapter mAdapter;
    private String activityId;
    /**
     * Loading dialog built once in onCreate; each network method shows it first and dismisses it
     * on every exit, including the early return when no user is logged in.
     */
    private QMUITipDialog customDialog;
    /**
     * Read from the launching intent; init and the swipe menu call equals on it, so the intent
     * must supply this extra.
     */
    private String unionId;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_union_list);
        // Must run before init, which reads and configures the bound views.
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Both ids are read before init, because init tests unionId and the click handlers forward
        // activityId.
        activityId=getIntent().getStringExtra("activityId");
        unionId=getIntent().getStringExtra("unionId");
        // init creates mAdapter, which onResume uses straight away, so it has to run here in
        // onCreate.
        init();

        addRefreshListener();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from the save or details screen, so changes
        // made there show up without a manual refresh.
        mAdapter.clear();
        getDatas();
    }

    /**
     * 审核操作
     * @param status 审核状态
     */
    private void productCheck(String status) {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // Positional arguments the request interface reads in order: user id, activity id, "1",
        // the status, then two empty strings.
        WebService<Integer> service = new WebService<Integer>(this, new ProductCheckInterface(),
                new Object[]{user.getUserId(),
                        activityId,
                        "1",
                        status,
                        "",
                        ""
                }) {
            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionCardListActivity.this, "操作成功");
               // Empties the list and reloads it so the result of the check is shown.
               mStores.clear();
               getDatas();
            }

            @Override
            public void onError(int returnCode, String msg) {
                customDialog.dismiss();
            }
        };
        service.getWebDataWithoutProgress();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        // The string "0" hides the right-hand add area; any other value leaves it visible.
        if (unionId.equals("0")){
            rlRight.setVisibility(View.GONE);
        }
        tvTitle.setText("联盟卡设置");
        // ARGB value, opaque black.
        tvTitle.setTextColor(0xff000000);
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
                Intent intent=new Intent(UnionCardListActivity.this,UnionCardSaveActivity.class);
                intent.putExtra("activityId", activityId);
                // Re-reads the extra from the intent; it holds the same value as the unionId
                // field.
                intent.putExtra("unionId",getIntent().getStringExtra("unionId"));
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The anonymous subclass supplies the per-row callbacks for edit, item click and delete.
        mAdapter = new UnionCardListAdapter(mStores, this) {

            @Override
            public void onEdit(int position) {
                Intent intent=new Intent(UnionCardListActivity.this,UnionCardSaveActivity.class);

                // The bean must be Serializable for the extra; the cast throws ClassCastException
                // otherwise.
                intent.putExtra("UnionCardListBean",(Serializable) mStores.get(position));
                intent.putExtra("unionId",getIntent().getStringExtra("unionId"));
                intent.putExtra("activityId",getIntent().getStringExtra("activityId"));
                startActivity(intent);
            }

            @Override
            public void onItemClicks(UnionCardListBean bean) {
                Intent intent=new Intent(UnionCardListActivity.this, UnionCardDetailsActivity.class);
                intent.putExtra("cardId",bean.cardId);
                intent.putExtra("activityId",getIntent().getStringExtra("activityId"));
                startActivity(intent);
            }

            @Override
            public void onDel(int position) {
                // Only the "是" button deletes; "否" just closes the dialog.
                MessageDialog.show(UnionCardListActivity.this, "温馨提示", "你确定要删除此联盟卡吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The card id is taken from mStores at the position given to
                                // onDel, so it must still match the row that was shown.
                                del(mStores.get(position).cardId);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);


            }
        };

        recyclerView.setAdapter(mAdapter);
    }
    /**
     * Deletes one card by id; the request carries only the card id, but it is still skipped when
     * no user is logged in.
     */
    private void del(String cardId){
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // On success the list is emptied and reloaded, so the deleted card disappears once the
        // server responds.
        WebService<Integer> service = new WebService<Integer>(this, new UnionCardDelInterface(),
                new Object[]{cardId
                }) {
            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionCardListActivity.this, "操作成功");

                mStores.clear();
                getDatas();
            }

            @Override
            public void onError(int returnCode, String msg) {
                customDialog.dismiss();
            }
        };
        service.getWebDataWithoutProgress();
    }

    private void getDatas() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // Request arguments are the activity id and the user's merchant id converted to an
        // Integer.
        WebService<UnionCardBean> service = new WebService<UnionCardBean>(this, new UnionCardListInterface(),
                new Object[]{activityId,
                      Integer.valueOf(user.getMerchantId())
                }) {
            @Override
            public void onComplete(UnionCardBean bean) {
                customDialog.dismiss();
                //每次刷新数据都先清空数据集合
                mStores.clear();
               // The response list fully replaces the previous contents.
               mStores.addAll(bean.getList());
                mAdapter.notifyDataSetChanged();
                // Both indicators are stopped, so whichever gesture started this load has its
                // animation ended.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int returnCode, String msg) {
                customDialog.dismiss();
                // Errors also end both indicators so the refresh header or footer is not left
                // spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };
        service.getWebDataWithoutProgress();
    }

    private Custom2btnDialog dialog;
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position
            // Created lazily on the first menu click and then reused.
            if (dialog == null){
                dialog=new Custom2btnDialog(UnionCardListActivity.this);
            }
            // Menu position 0 is the edit item, because swipeMenuCreator adds edit first and
            // delete second; position 1 is not handled here.
            if (menuPosition == 0) {// 编辑。
                    Intent intent=new Intent(UnionCardListActivity.this,UnionCardSaveActivity.class);
                    intent.putExtra("UnionCardListBean",(Serializable) mStores.get(adapterPosition));
                    intent.putExtra("unionId",getIntent().getStringExtra("unionId"));
                    intent.putExtra("activityId",getIntent().getStringExtra("activityId"));
                    startActivity(intent);
                }


            }

    };

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    // 设置侧滑菜单。
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both menu items share a width of 65 dp converted to pixels for this screen.
            final int width = new ScreenUtils(UnionCardListActivity.this).dp2Px(65);

            SwipeMenuItem editItem = new SwipeMenuItem(UnionCardListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(-1)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(UnionCardListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(-1)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);
            // With unionId "0" no items are added, so the right menu stays empty.
            if (!unionId.equals("0")){
                rightMenu.addMenuItem(editItem);
                rightMenu.addMenuItem(deleteItem);
            }
        }

    };


    /**
     * 数据加载  page分页
     */
    private int page=0;


    /**
     * 设置刷新监听
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments the page and then calls getDatas, which replaces the whole list.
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
     * 刷新操作
     */
    public void refresh() {
        // Clears any earlier no-more-data state so the load-more footer works again after a
        // refresh.
        refreshLayout.setNoMoreData(false);
        page = 0;
        // The adapter is cleared before the reload starts.
        mAdapter.clear();
        getDatas();
    }

}

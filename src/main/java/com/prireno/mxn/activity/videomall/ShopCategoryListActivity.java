/*
 * Lists the merchant's shop categories, called tags in the UI, in a swipe-menu list that reloads
 * from the server on every resume, and lets the user add, rename or delete them. Adding and
 * renaming share one input dialog that calls categorySave, while the delete swipe button calls
 * starStaffCheck; after a successful request, each path reloads the list through getDatas. All
 * three requests need the session user and send user and shop ids taken from Session. The adapter
 * and this activity share the mStores list, which is refilled in place rather than replaced.
 */
package com.prireno.mxn.activity.videomall;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.videomall.ShopCategoryAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.videomall.ShopCategoryList;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.videomall.ShopCategoryDelInterface;
import com.prireno.mxn.webinterface.videomall.ShopCategoryListInterface;
import com.prireno.mxn.webinterface.videomall.ShopCategorySaveInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryListActivity extends AppCompatActivity {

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
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to ShopCategoryAdapter in init, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old instance.
     */
    private List<ShopCategoryList> mStores = new ArrayList<>();

    private ShopCategoryAdapter mAdapter;
    private CircleList circleItem;
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category_list);
        // Binding must come before initBar and init, because the annotated view fields stay null
        // until then.
        ButterKnife.bind(this);
        initBar();
        // init creates mAdapter here, before onResume starts the first load whose callback calls
        // notifyDataSetChanged on it.
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume performs the first load after onCreate and refreshes the list
        // whenever the user comes back to this screen.
        getDatas();
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        // Only the text button tvRight is used on the right of the bar, so the image container is
        // hidden.
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("标签设置");
        tvRight.setText("添加");
        tvTitle.setTextColor(0xff111111);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty title and id open the dialog for a new category; the edit swipe action
                // passes the existing title and id instead.
                showTitleDialog("", "");
            }
        });
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * title prefills the input and categoryId is forwarded unchanged to categorySave, so one
     * dialog serves both adding and editing.
     */
    public void showTitleDialog(String title,
                                String categoryId) {
        InputDialog.build(this)
                .setTitle("新标签")
                .setMessage("添加新标签")
                .setInputText(title)
                .setOkButton(
                        "确定",
                        new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(
                                    BaseDialog baseDialog,
                                    View v,
                                    String inputStr) {
                                // Only non-empty text is saved; it is not trimmed, so input made
                                // only of spaces still reaches the server.
                                if (inputStr != null && inputStr.length() > 0)
                                    categorySave(inputStr, categoryId);
                                else
                                    Toast.makeText(
                                            ShopCategoryListActivity.this, "请填写您的标签", Toast.LENGTH_SHORT).show();
                                // returning true keeps the dialog open while the input is empty
                                return inputStr == null || inputStr.length() <= 0;
                            }
                        })
                .setCancelButton("取消")
                .setHintText("添加标签")
                .setInputInfo(new InputInfo().setInputType(InputType.TYPE_CLASS_TEXT))
                .setCancelable(true)
                .show();
    }

    private void categorySave(String title, String categoryId) {
        // With no logged-in user nothing is sent, and because the dialog already closed on
        // non-empty input, the typed text is dropped without a message.
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }


        WebService<Integer> webService = new WebService<Integer>(
                this, new ShopCategorySaveInterface(),
                new Object[]{user.getUserId(), title, user.getMerchantId(), Session.getInstance().getMallId(), categoryId}) {
            @Override
            public void onComplete(Integer bean) {
                // Only a result of 0 triggers a reload; any other value leaves the list as it was
                // and shows nothing to the user.
                if (bean == 0) {
                    getDatas();
                }
            }

            @Override
            public void onError(int errorId, String message) {
                ToastUtils.showErrorMsg(ShopCategoryListActivity.this, message);
            }
        };

        // No progress indicator is shown; the result arrives later through onComplete or onError.
        webService.getWebDataWithoutProgress();
    }

    private void getDatas() {

        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }

        WebService<List<ShopCategoryList>> webService = new WebService<List<ShopCategoryList>>(
                this, new ShopCategoryListInterface(),
                new Object[]{user.getUserId(), user.getMerchantId(), Session.getInstance().getMallId()}) {
            @Override
            public void onComplete(List<ShopCategoryList> list) {

                // A null list keeps the current items and the placeholder state as they were,
                // while the adapter is still notified and the refresh indicators still stop.
                if (list != null) {

                    mStores.clear();
                    mStores.addAll(list);
                    // The placeholder follows the reply: zero items show it, and one or more items
                    // hide it again.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                mAdapter.notifyDataSetChanged();

                // Both finish calls run in onComplete and in onError, so the refresh and load-more
                // indicators stop whichever callback fires.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int errorId, String message) {

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
        webService.getWebDataWithoutProgress();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Content changes do not resize the RecyclerView itself, so layout can skip remeasuring
        // it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The menu creator and click listener are field initializers, so they already exist when
        // init runs from onCreate.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // The row click callback is empty, so tapping a row does nothing; editing and deleting go
        // through the swipe menu.
        mAdapter = new ShopCategoryAdapter(mStores, this, new ShopCategoryAdapter.LabelAdapterOnClickListener() {
            @Override
            public void onClick(String title, Integer categoryId) {

            }
        });
        recyclerView.setAdapter(mAdapter);
    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 65 dp converted to pixels for the current screen, used as the width of both buttons.
            int width = new ScreenUtils(ShopCategoryListActivity.this).dp2Px(65);
            SwipeMenuItem infoItem = new SwipeMenuItem(ShopCategoryListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);

            SwipeMenuItem closeItem = new SwipeMenuItem(ShopCategoryListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_main)).setHeight(
                    ViewGroup.LayoutParams.MATCH_PARENT).setTextColor(getResources().getColor(R.color.white)).setText("删除").setWidth(width);

            // The order of addition sets the menu positions: edit is 0 and delete is 1, which
            // menuItemClickListener relies on.
            rightMenu.addMenuItem(infoItem);
            rightMenu.addMenuItem(closeItem);

        }
    };

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closing first lets the row slide back before the dialog opens or the delete request
            // starts.
            menuBridge.closeMenu();

            // The adapter position indexes mStores directly, so rows map one-to-one onto list
            // entries.
            int position = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();

            if (dialog == null) {
                dialog = new Custom2btnDialog(ShopCategoryListActivity.this);
            }

            if (menuPosition == 0) {
                // Appending an empty string turns the numeric id into the string the shared dialog
                // takes, for example 12 becomes "12".
                showTitleDialog(mStores.get(position).getTitle(), mStores.get(position).getCategoryId() + "");
            } else if (menuPosition == 1) {
                starStaffCheck(mStores.get(position).getCategoryId());
            }
        }
    };

    /**
     * Sends only the user id and category id to ShopCategoryDelInterface and reloads the list once
     * the server answers.
     */
    private void starStaffCheck(int categoryId) {

        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }

        WebService<Integer> webService = new WebService<Integer>(
                this, new ShopCategoryDelInterface(),
                new Object[]{user.getUserId(), categoryId}) {
            @Override
            public void onComplete(Integer bean) {
                // Any completed response counts as success here: the toast shows, the list empties
                // at once, and getDatas refills it from the server.
                ToastUtils.showMsg(ShopCategoryListActivity.this, "操作成功");
                mStores.clear();
                mAdapter.notifyDataSetChanged();
                getDatas();
            }

            @Override
            public void onError(int errorId, String message) {

            }
        };

        webService.getWebDataWithoutProgress();
    }

}

/*
 * Hosts a screen with a tab bar over a pager holding two ShowPlanFragment pages, and a toolbar
 * button that checks the merchant profile before opening CreateShowActivity. On the first view
 * creation it fetches shop-mall info, stores the mall id, column list and operation list in
 * Session, and shows or hides ll_status depending on whether the columns include "8002". A local
 * broadcast with action "android.intent.action.yihuangxing" repeats that fetch while the view
 * exists. When CreateShowActivity returns RESULT_OK under request code 1, the first page is
 * refreshed.
 */
package com.prireno.mxn.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.live.CreateShowActivity;
import com.prireno.mxn.activity.my.setting.SettingMerchantActivity;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopMall;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface;
import com.prireno.mxn.webinterface.videomall.ShopMallInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Use the {@link LiveFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiveFragment extends BaseFragment {
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Pages for the pager in tab order. Index 0 is the page onActivityResult casts and refreshes,
     * so it must stay a ShowPlanFragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created on the first tap by an unchecked merchant and reused after that, so its cancel
     * listener is attached only once.
     */
    private Custom2btnDialog dialog;
    /**
     * Kept so that onDestroyView unregisters the same instance that onActivityCreated registered.
     */
    private BroadcastReceiver mallReceiver;

    public LiveFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LiveFragment.
     */
    public static LiveFragment newInstance() {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept in mRootView, so binding, the mall fetch and page setup run
        // only on the first call. Later calls return the same view with its state intact.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_live, container, false);
            ButterKnife.bind(this, mRootView);
            //初始化布局
            ivRight.setImageResource(R.drawable.ic_add_pro);
            getMallInfo();
            initView();
        }

        return mRootView;
    }

    /**
     * Requests the mall for the session user's id and merchant id, in that order. Session is
     * updated only on success. onError does nothing, so ll_status keeps its previous visibility
     * and Session keeps its previous values.
     */
    private void getMallInfo() {
        UserBean user = Session.getInstance().getUser(mActivity);
        WebService<ShopMall> pushTask = new WebService<ShopMall>(mActivity, new ShopMallInterface(), new Object[]{user.getUserId(), user.getMerchantId()}) {
            @Override
            public void onComplete(ShopMall shopMall) {
                Session.getInstance().setMallId(shopMall.getMallId());
                Session.getInstance().columnInfo = shopMall.getColumnInfo();
                // Columns are a comma-separated string. For example, "8001,8002" splits into two
                // entries, and the loop below finds "8002", so ll_status is hidden. "8001" alone
                // leaves it visible.
                String[] columnArray = shopMall.getColumnInfo().split(",");
                String is_yihuangxing = "";
                // Arrays.asList wraps the split array in a fixed-size list, so the list stored in
                // Session cannot grow or shrink.
                List<String> list = Arrays.asList(shopMall.getOperationInfo().split(","));
                Session.getInstance().operationInfo = list;
                if (columnArray.length != 0) {
                    for (int i = 0; i < columnArray.length; i++) {
                        // Only an exact match counts. An entry such as " 8002", with a leading
                        // space, does not hide ll_status.
                        if (columnArray[i].equals("8002")) {
                            is_yihuangxing = "8002";
                        }
                    }
                }
                if (is_yihuangxing.equals("8002")) {//含有
                    ll_status.setVisibility(View.GONE);
                } else {
                    ll_status.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        pushTask.getWebDataWithoutProgress();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle("直播列表");
        // Sets a left padding of 15 dp converted to pixels and zero on the other sides. This runs
        // on every view creation, not only the first.
        toolbar.setPadding(new ScreenUtils(getContext()).dp2Px(15), 0, 0, 0);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Called before the pager has an adapter. TabLayout then builds its tabs and titles from
        // the adapter once it is attached.
        tabLayout.setupWithViewPager(vpContent);
        // The TabLayout's first child is the strip that holds the tab views. Treating it as a
        // LinearLayout lets a divider be drawn between tabs but not at the ends.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        fragments.add(ShowPlanFragment.newInstance(0));
        fragments.add(ShowPlanFragment.newInstance(3));
        List<String> title = new ArrayList<>();
        title.add("直播计划");
        title.add("历史记录");
        // Fragments and titles pair by index: "直播计划" labels the page created with 0, and "历史记录"
        // labels the page created with 3.
        vpContent.setAdapter(new BasePageAdapter(getChildFragmentManager(), fragments, title));
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMerchantInfo();
            }
        });
    }

    /**
     * 查询商家资料：已审核则创建直播，否则提示去完善资料
     */
    private void getMerchantInfo() {
        // The check result decides the path. isCheck equal to "1" opens CreateShowActivity; any
        // other value shows the dialog offering SettingMerchantActivity.
        UserBean user = Session.getInstance().getUser(mActivity);
        WebService<MerchantInfo> task = new WebService<MerchantInfo>(mActivity, new MerchantInfoInterface(), new Object[]{"", user.getMerchantId()}) {
            @Override
            public void onComplete(MerchantInfo merchantInfo) {
                if (merchantInfo.isCheck.equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), CreateShowActivity.class);
                    // Starting from the fragment routes the result back to this fragment's
                    // onActivityResult with request code 1.
                    startActivityForResult(intent, 1);
                } else {

                    if (dialog == null) {
                        dialog = new Custom2btnDialog(mActivity);
                        dialog.getCancelButton().setOnClickListener(view1 -> dialog.dismiss());
                    }
                    // The OK listener is set again before every show. It opens
                    // SettingMerchantActivity without expecting a result and then closes the
                    // dialog.
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActivity.startActivity(new Intent(mActivity, SettingMerchantActivity.class));
                            dialog.dismiss();
                        }
                    });
                    dialog.showInfo("使用此功能需要完善商家资料\n您是否立即去完善", "确定", "取消");


                }

            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        task.getWebData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // LocalBroadcastManager delivers only broadcasts sent within this app process. Each
        // broadcast with this action reloads the mall info until the view is destroyed.
        LocalBroadcastManager boradcastManager = LocalBroadcastManager.getInstance(getActivity());

        IntentFilter intentFilter = new IntentFilter();
        // Senders must use exactly this action string with LocalBroadcastManager for the mall info
        // to reload.
        intentFilter.addAction("android.intent.action.yihuangxing");
        mallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getMallInfo();//刷新数据
            }
        };
        boradcastManager.registerReceiver(mallReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onActivityCreated registers again after each new view, so each view's receiver goes with it.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mallReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Non-OK results and other request codes are ignored. Request code 1 comes only from
        // getMerchantInfo.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    ((ShowPlanFragment) fragments.get(0)).refresh(); //刷新数据
                    break;
                default:
                    break;
            }
        }
    }
}

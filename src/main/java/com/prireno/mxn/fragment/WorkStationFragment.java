/*
 * Builds the merchant workbench tab: a three-column grid of feature tiles whose unlocked state
 * comes from the shop record returned by ShopMallInterface. getMallInfo resets the tiles to grey
 * icons, fetches the shop, turns each comma-separated column code into an unlocked label in mStrs
 * and a coloured tile, then rebuilds mStars and refreshes the adapter. Taps reach onClick with the
 * tile's label. An unlocked label opens its screen, some only after a MerchantInfoInterface
 * lookup, and a locked one shows a shared dialog leading to AppMarketActivity. Returning from that
 * screen with request code 0x0a, or the tab becoming visible, fetches the shop again so newly
 * granted columns unlock.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.BundleService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.circle.SupercircleActivity;
import com.prireno.mxn.activity.freeca.FreecaCardListActivity;
import com.prireno.mxn.activity.jointsale.JointSaleListActivity;
import com.prireno.mxn.activity.live.PublicLiveActivity;
import com.prireno.mxn.activity.market.AppMarketActivity;
import com.prireno.mxn.activity.my.LiveActivity;
import com.prireno.mxn.activity.my.SalesOrderActivity;
import com.prireno.mxn.activity.my.setting.SettingMerchantActivity;
import com.prireno.mxn.activity.seckill.SeckillListActivity;
import com.prireno.mxn.activity.statistics.StatisticsListActivity;
import com.prireno.mxn.activity.union.UnionActivityListActivity;
import com.prireno.mxn.activity.union.UnionManageListActivity;
import com.prireno.mxn.activity.videomall.ShopMainActivity;
import com.prireno.mxn.activity.workstation.FansListActivity;
import com.prireno.mxn.activity.workstation.NewGoodListActivity;
import com.prireno.mxn.adapter.workstation.MainItemAdapter;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopMall;
import com.prireno.mxn.bean.workstation.MainItem;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface;
import com.prireno.mxn.webinterface.videomall.ShopMallInterface;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 工作台
 */
public class WorkStationFragment extends com.raldaren.emilibrary.base.BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    private MainItemAdapter mAdapter;
    /**
     * Tiles shown by the grid; this same list instance is handed to MainItemAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<MainItem> mStars = new ArrayList<>();
    /**
     * One object per tile, recreated by initList on every refresh; mainItem12 gets a name and icon
     * only when the user's getIsDefault() returns 1.
     */
    private MainItem mainItem, mainItem2, mainItem3, mainItem4, mainItem5, mainItem6, mainItem7, mainItem8, mainItem9, mainItem10, mainItem11, mainItem12;
    /**
     * Labels of the columns the shop has unlocked; onClick looks a tile's label up here before
     * opening its screen.
     */
    private List<String> mStrs = new ArrayList<>();

    /**
     * Attaches an empty argument bundle; nothing in this class reads it.
     */
    public static WorkStationFragment newInstance() {

        Bundle args = new Bundle();

        WorkStationFragment fragment = new WorkStationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once mRootView is set, later calls return the same view, so inflation, binding and init
        // (adapter setup plus the first shop fetch) happen once per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_work_station, container, false);
            ButterKnife.bind(this, mRootView);
            init();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so toolbar is non-null; the left padding is
        // 15dp converted to pixels.
        toolbar.setTitle("棉晓南");
        toolbar.setPadding(new ScreenUtils(getContext()).dp2Px(15), 0, 0, 0);
    }

    /**
     * Order matters: getRv must create mAdapter before getMallInfo starts, because the fetch
     * callback calls mAdapter.notifyDataSetChanged.
     */
    private void init() {
        getRv();
        getMallInfo();
    }

    /**
     * Recreates each tile with its grey icon and name, discarding any earlier unlock state, so a
     * column the shop no longer lists shows grey after the next rebuild. mainItem12 is left blank
     * here and is filled in only for the extra 轻库 tile.
     */
    private void initList() {
        mainItem = new MainItem();
        mainItem.itemName = "粉丝";
        mainItem.itemPic = R.drawable.ic_fensi_gary;

        mainItem2 = new MainItem();
        mainItem2.itemName = "直播";
        mainItem2.itemPic = R.drawable.ic_zhibo_gary;

        mainItem3 = new MainItem();
        mainItem3.itemName = "商品";
        mainItem3.itemPic = R.drawable.ic_shangpin_gary;

        mainItem4 = new MainItem();
        mainItem4.itemName = "订单";
        mainItem4.itemPic = R.drawable.ic_dingdan_gary;

        mainItem5 = new MainItem();
        mainItem5.itemName = "数据";
        mainItem5.itemPic = R.drawable.ic_shuju_gary;

        mainItem6 = new MainItem();
        mainItem6.itemName = "视频商城";
        mainItem6.itemPic = R.drawable.ic_shangchengtubiao_gary;

        mainItem7 = new MainItem();
        mainItem7.itemName = "赢利星球";
        mainItem7.itemPic = R.drawable.ic_xingqiu_gary;

        mainItem8 = new MainItem();
        mainItem8.itemName = "联盟";
        mainItem8.itemPic = R.drawable.ic_lianmeng_gary;

        mainItem9 = new MainItem();
        mainItem9.itemName = "福利卡";
        mainItem9.itemPic = R.drawable.ic_fulika_gary;

        mainItem10 = new MainItem();
        mainItem10.itemName = "秒杀锁客";
        mainItem10.itemPic = R.drawable.ic_miaosha_gary;

        mainItem11 = new MainItem();
        mainItem11.itemName = "联卖";
        mainItem11.itemPic = R.drawable.ic_lianmai_gary;

        mainItem12 = new MainItem();
    }

    private void getRv() {
        // Three columns, so tiles fill rows of three in the order they sit in mStars.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置动画
        // The adapter reports taps by label text, so dispatch in onClick depends on each tile's
        // itemName matching a case string exactly.
        mAdapter = new MainItemAdapter(mStars, mActivity) {
            @Override
            protected void onClicks(String text) {
                WorkStationFragment.this.onClick(text);
            }
        };
        recyclerView.setAdapter(mAdapter);

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0x0a is also used by jumpApp and matched in onActivityResult, which
                // refetches the shop when the app market closes.
                startActivityForResult(new Intent(getActivity(), AppMarketActivity.class), 0x0a);
            }
        });
    }

    /**
     * Each gated label opens its screen only if it is in mStrs; otherwise jumpApp offers to unlock
     * it. For example, after columns "8001,8003" a tap on 订单 finds no entry and shows the dialog.
     * 轻库 and 公播 skip the check, and an unknown label does nothing.
     */
    public void onClick(String text) {
        switch (text) {
            case "商品":
                if (mStrs.contains("商品")) {
                    startActivity(new Intent(getActivity(), NewGoodListActivity.class));
                } else {
                    jumpApp();
                }
                break;
            case "订单":
                if (mStrs.contains("订单")) {
                    mActivity.startActivity(new Intent(mActivity, SalesOrderActivity.class));
                } else {
                    jumpApp();
                }
                break;
            case "轻库":
                // Launches the release build of a mini program at its index page through the
                // WeChat open SDK; the tile for this case is added only for users whose
                // getIsDefault() returns 1.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                req.path = "pages/index/index";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case "粉丝":
                if (mStrs.contains("粉丝")) {
                    startActivity(new Intent(getActivity(), FansListActivity.class));
                } else {
                    jumpApp();
                }
                break;
            case "直播":
                if (mStrs.contains("直播")) {
                    mActivity.startActivity(new Intent(mActivity, LiveActivity.class));
                } else {
                    jumpApp();
                }
                break;
            case "数据":
                if (mStrs.contains("数据")) {
                    StatisticsListActivity.launch(mActivity);
                } else {
                    jumpApp();
                }
                break;
            case "视频商城":
                if (mStrs.contains("视频商城")) {
                    // The video mall needs a merchant lookup first, because getMerchantInfo opens
                    // it only for a checked merchant.
                    getMerchantInfo();
                } else {
                    jumpApp();
                }
                break;
            case "赢利星球":
                if (mStrs.contains("赢利星球")) {
                    startActivity(new Intent(getActivity(), SupercircleActivity.class));
                } else {
                    jumpApp();
                }
                break;
            case "联盟":
                if (mStrs.contains("联盟")) {
                    // 联盟 and 联卖 also look up the merchant record, since the target screen or its
                    // extra depends on the merchant's current state.
                    getMerchantInfo2();
                } else {
                    jumpApp();
                }
                break;
            case "福利卡":
                if (mStrs.contains("福利卡")) {
                    startActivity(new Intent(getActivity(), FreecaCardListActivity.class));
                } else {
                    jumpApp();
                }
                break;
            case "秒杀锁客":
                if (mStrs.contains("秒杀锁客")) {
                    startActivity(new Intent(getActivity(), SeckillListActivity.class));
                } else {
                    jumpApp();
                }
                break;
            case "联卖":
                if (mStrs.contains("联卖")) {
                    getMerchantInfo3();
                } else {
                    jumpApp();
                }
                break;
            case "公播":
                BundleService.nextActivity(getContext(), PublicLiveActivity.class);
                break;
        }
    }

    /**
     * Fetches the merchant record by user id and merchant id, then chooses the union screen:
     * isUnion "0" opens the creation list with unionId "0", and any other value opens the
     * management list. onError is empty, so a failed lookup leaves the user on this tab.
     */
    private void getMerchantInfo2() {
        UserBean userBean = Session.getInstance().getUser(mActivity);

        new WebService<MerchantInfo>(mActivity, new MerchantInfoInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId()}, false) {

            @Override
            public void onComplete(MerchantInfo merchantInfo) {
                if (merchantInfo.isUnion.equals("0")) {
                    //创建联盟
                    Intent intent = new Intent(WorkStationFragment.this.getActivity(), UnionActivityListActivity.class);
                    intent.putExtra("unionId", "0");
                    WorkStationFragment.this.startActivity(intent);
                } else {
                    //管理联盟
                    Intent intent = new Intent(WorkStationFragment.this.getActivity(), UnionManageListActivity.class);
                    WorkStationFragment.this.startActivity(intent);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }

    /**
     * Looks up the merchant record by merchant id; both branches open JointSaleListActivity and
     * differ only in the isJoint extra, "0" when the record says "0" and "1" for any other value.
     */
    private void getMerchantInfo3() {
        UserBean userBean = Session.getInstance().getUser(mActivity);

        new WebService<MerchantInfo>(mActivity, new MerchantInfoInterface(), new Object[]{"", userBean.getMerchantId()}, false) {

            @Override
            public void onComplete(MerchantInfo merchantInfo) {
                if (merchantInfo.isJoint.equals("0")) {
                    //创建
                    Intent intent = new Intent(WorkStationFragment.this.getActivity(), JointSaleListActivity.class);
                    intent.putExtra("isJoint", "0");
                    WorkStationFragment.this.startActivity(intent);
                } else {
                    //管理
                    Intent intent = new Intent(WorkStationFragment.this.getActivity(), JointSaleListActivity.class);
                    intent.putExtra("isJoint", "1");
                    WorkStationFragment.this.startActivity(intent);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }


    /**
     * Shared two-button dialog, created lazily by whichever of getMerchantInfo or jumpApp runs
     * first. Its cancel listener is set once, while the OK listener is replaced before each show
     * so it carries out the latest caller's action.
     */
    private Custom2btnDialog dialog;

    /**
     * Only isCheck "1" opens the video mall; any other value shows the dialog asking the user to
     * complete merchant details in SettingMerchantActivity.
     */
    private void getMerchantInfo() {
        UserBean userBean = Session.getInstance().getUser(mActivity);

        new WebService<MerchantInfo>(mActivity, new MerchantInfoInterface(), new Object[]{"", userBean.getMerchantId()}) {

            @Override
            public void onComplete(MerchantInfo merchantInfo) {
                if (merchantInfo.isCheck.equals("1")) {
                    Intent intent = new Intent(WorkStationFragment.this.getActivity(), ShopMainActivity.class);
                    WorkStationFragment.this.startActivity(intent);
                } else {

                    if (WorkStationFragment.this.dialog == null) {
                        WorkStationFragment.this.dialog = new Custom2btnDialog(WorkStationFragment.this.mActivity);
                        WorkStationFragment.this.dialog.getCancelButton().setOnClickListener(v -> {
                            WorkStationFragment.this.dialog.dismiss();
                        });
                    }
                    // Reassigned on every show because jumpApp may have left its own OK action on
                    // the shared dialog.
                    WorkStationFragment.this.dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WorkStationFragment.this.mActivity.startActivity(new Intent(WorkStationFragment.this.mActivity, SettingMerchantActivity.class));
                            WorkStationFragment.this.dialog.dismiss();
                        }
                    });
                    WorkStationFragment.this.dialog.showInfo("使用此功能需要完善商家资料\n您是否立即去完善", "确定", "取消");
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }

    /**
     * Unlock prompt for a locked tile: OK opens AppMarketActivity with request code 0x0a so that
     * onActivityResult refetches the shop, and the cancel button only dismisses.
     */
    private void jumpApp() {
        if (dialog == null) {
            dialog = new Custom2btnDialog(mActivity);
            dialog.getCancelButton().setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), AppMarketActivity.class), 0x0a);
                dialog.dismiss();
            }
        });
        dialog.showInfo("您还没有此应用的使用权限，是否立即去开通？", "确定", "取消");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refetches each time the tab becomes visible, so columns unlocked from another screen
        // appear without recreating the fragment.
        if (isVisibleToUser) {// fragment界面可见的时候
            getMallInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so backing out of the app market refetches just as a
        // completed purchase does.
        if (requestCode == 0x0a) {
            getMallInfo();
        }
    }

    /**
     * Resets the tiles, then fetches the shop for the current user and merchant ids. The callback
     * stores the mall id and operation codes in Session, loads the header image, and maps the
     * column codes onto tiles.
     */
    private void getMallInfo() {
        initList();

        UserBean userBean = Session.getInstance().getUser(getContext());

        new WebService<ShopMall>(getContext(), new ShopMallInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId()}) {

            @Override
            public void onComplete(ShopMall shopMall) {
                Session.getInstance().setMallId(shopMall.getMallId());
                // columnInfo is a comma-separated list of column codes, such as "8001,8003".
                String[] arr = shopMall.getColumnInfo().split(",");

                // Kept in Session as a list of the comma-separated operation codes for use outside
                // this fragment.
                Session.getInstance().operationInfo = Arrays.asList(shopMall.getOperationInfo().split(","));

                GlideTools.loadImg(WorkStationFragment.this.mActivity, iv_img, shopMall.getIndexImg());
                if (arr.length != 0) {
                    // Labels from the previous fetch are dropped here, before the new codes are
                    // added.
                    mStrs.clear();
                    for (int i = 0; i < arr.length; i++) {
                        // Each known code adds its label to mStrs and swaps the tile to its
                        // coloured icon with isUse set; an unmatched code changes nothing. For
                        // "8001,8003", 粉丝 and 商品 turn coloured and the other nine tiles stay grey.
                        switch (arr[i]) {
                            case "8001":
                                mStrs.add("粉丝");
                                mainItem.itemPic = R.drawable.ic_fensi;
                                mainItem.isUse = true;
                                break;
                            case "8002":
                                // Codes 8002 and 8004 also set static fields on App to "1".
                                App.tab_zhibo = "1";
                                mStrs.add("直播");
                                mainItem2.itemPic = R.drawable.ic_zhibo;
                                mainItem2.isUse = true;
                                break;
                            case "8003":
                                mStrs.add("商品");
                                mainItem3.itemPic = R.drawable.ic_shangpin;
                                mainItem3.isUse = true;
                                break;
                            case "8004":
                                App.tab_dingdan = "1";
                                mStrs.add("订单");
                                mainItem4.itemPic = R.drawable.ic_dingdan;
                                mainItem4.isUse = true;
                                break;
                            case "8005":
                                mStrs.add("数据");
                                mainItem5.itemPic = R.drawable.ic_shuju;
                                mainItem5.isUse = true;
                                break;
                            case "8006":
                                mStrs.add("视频商城");
                                mainItem6.itemPic = R.drawable.ic_shangchengtubiao;
                                mainItem6.isUse = true;
                                break;
                            case "8007":
                                mStrs.add("赢利星球");
                                mainItem7.itemPic = R.drawable.ic_xingqiu;
                                mainItem7.isUse = true;
                                break;
                            case "8009":
                                mStrs.add("联盟");
                                mainItem8.itemPic = R.drawable.ic_lianmeng;
                                mainItem8.isUse = true;
                                break;
                            case "8010":
                                mStrs.add("福利卡");
                                mainItem9.itemPic = R.drawable.ic_fulika;
                                mainItem9.isUse = true;
                                break;
                            case "8011":
                                mStrs.add("秒杀锁客");
                                mainItem10.itemPic = R.drawable.ic_miaosha;
                                mainItem10.isUse = true;
                                break;
                            case "8012":
                                mStrs.add("联卖");
                                mainItem11.itemPic = R.drawable.ic_lianmai;
                                mainItem11.isUse = true;
                                break;
                        }

                        // The list is cleared and refilled in a fixed order on every pass of the
                        // loop, so after the last code it holds all eleven tiles, coloured or
                        // grey, with 粉丝, 赢利星球 and 商品 on the first row of the grid.
                        mStars.clear();
                        mStars.add(mainItem);
                        mStars.add(mainItem7);
                        mStars.add(mainItem3);
                        mStars.add(mainItem4);
                        mStars.add(mainItem5);
                        mStars.add(mainItem6);
                        mStars.add(mainItem2);
                        mStars.add(mainItem8);
                        mStars.add(mainItem9);
                        mStars.add(mainItem10);
                        mStars.add(mainItem11);
                        // 轻库 is appended and unlocked as a twelfth tile only when getIsDefault()
                        // returns 1; its label also goes into mStrs.
                        if (userBean.getIsDefault() == 1) {
                            mStrs.add("轻库");
                            mainItem12.itemName = "轻库";
                            mainItem12.itemPic = R.drawable.ic_qing;
                            mainItem12.isUse = true;
                            mStars.add(mainItem12);
                        }
                        // Redraws the grid from the refilled mStars, which the adapter holds by
                        // reference.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebDataWithoutProgress();
    }
}

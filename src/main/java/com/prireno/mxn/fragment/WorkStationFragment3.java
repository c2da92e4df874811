/*
 * Builds a tools screen whose rows open merchant feature screens, and gates most rows on a list of
 * enabled feature labels kept in mStrs. The view is built once, then a mall request runs on
 * creation, on each visibility change to visible, and on a result with request code 10; its
 * success callback stores the mall id in Session and appends the labels. The click handler checks
 * mStrs before launching. Two rows first fetch merchant info to choose the destination or extra,
 * and one row fetches a code image to show in a dialog. Until a mall request succeeds, gated rows
 * do nothing.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.freeca.FreecaCardListActivity;
import com.prireno.mxn.activity.jointsale.JointSaleListActivity;
import com.prireno.mxn.activity.my.LiveActivity;
import com.prireno.mxn.activity.my.SalesOrderActivity;
import com.prireno.mxn.activity.seckill.SeckillListActivity;
import com.prireno.mxn.activity.shareholder.ShareHolderListActivity;
import com.prireno.mxn.activity.statistics.StatisticsListActivity;
import com.prireno.mxn.activity.union.UnionActivityListActivity;
import com.prireno.mxn.activity.union.UnionManageListActivity;
import com.prireno.mxn.activity.videomall.ShopMainActivity;
import com.prireno.mxn.activity.workstation.FansListActivity;
import com.prireno.mxn.activity.workstation.NewGoodListActivity;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopMall;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.webinterface.QrCodeInterface;
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface;
import com.prireno.mxn.webinterface.videomall.ShopMallInterface;
import com.prireno.mxn.widget.workstation.ShowImageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * mRootView and mActivity are not declared here, so they come from BaseFragment; the ButterKnife
 * fields are filled by WorkStationFragment3_ViewBinding.
 */
public class WorkStationFragment3 extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_zhibo)
    LinearLayout llZhibo;
    @BindView(R.id.ll_fengsi)
    LinearLayout llFengsi;
    @BindView(R.id.ll_shangping)
    LinearLayout llShangping;
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.ll_shuju)
    LinearLayout llShuju;
    @BindView(R.id.ll_hexiaoma)
    LinearLayout llHexiaoma;
    @BindView(R.id.ll_lianmai)
    LinearLayout llLianmai;
    @BindView(R.id.ll_lianmeng)
    LinearLayout llLianmeng;
    @BindView(R.id.ll_shipingshop)
    LinearLayout llShipingshop;
    @BindView(R.id.ll_miaoshasuoke)
    LinearLayout llMiaoshasuoke;
    @BindView(R.id.ll_qingku)
    LinearLayout llQingku;
    @BindView(R.id.ll_fulika)
    LinearLayout llFulika;
    @BindView(R.id.admin_show)
    LinearLayout adminShow;

    // 已开通的功能，点击入口时据此判断是否可进入
    private List<String> mStrs = new ArrayList<>();

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * The Bundle is empty and nothing in this class reads arguments back.
     */
    public static WorkStationFragment3 newInstance() {
        Bundle bundle = new Bundle();
        WorkStationFragment3 fragment = new WorkStationFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because mRootView is kept, later onCreateView calls reuse the same view without binding
        // again, calling init again or repeating the first mall request.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_work_station_bank3, container, false);
            // Binding must come before init, because ivLeft, tvTitle and llLeft stay null until
            // ButterKnife assigns them.
            ButterKnife.bind(this, mRootView);
            init();
        }
        return mRootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("工具");
        tvTitle.setTextColor(Color.BLACK);
        // The left toolbar area is not in the @OnClick list, so its only click handling is this
        // listener, which closes the host activity.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        getMallInfo();
    }

    /**
     * 获取盟主信息
     */
    private void getMerchantInfo2() {
        final UserBean user = Session.getInstance().getUser(mActivity);
        WebService<MerchantInfo> webService = new WebService<MerchantInfo>(mActivity, new MerchantInfoInterface(), new Object[]{user.getUserId(), user.getMerchantId()}, false) {
            @Override
            public void onComplete(MerchantInfo result) {
                // The reply arrives asynchronously, so the fragment may already be detached;
                // without a host activity no Intent can be built.
                if (getActivity() == null) {
                    return;
                }
                // An isUnion value of "0" opens the activity list with unionId "0", and any other
                // value opens the management list.
                if (result.isUnion.equals("0")) {
                    Intent intent = new Intent(getActivity(), UnionActivityListActivity.class);
                    intent.putExtra("unionId", "0");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), UnionManageListActivity.class);
                    startActivity(intent);
                }
            }

            // Errors are ignored, so a failed tap on the union row shows nothing.
            @Override
            public void onError(int error, String errMsg) {

            }
        };
        webService.getWebData();
    }

    /**
     * 联卖
     */
    private void getMerchantInfo3() {
        final UserBean user = Session.getInstance().getUser(mActivity);
        // Unlike getMerchantInfo2, this request sends an empty string instead of the user id,
        // together with the merchant id.
        WebService<MerchantInfo> webService = new WebService<MerchantInfo>(mActivity, new MerchantInfoInterface(), new Object[]{"", user.getMerchantId()}, false) {
            @Override
            public void onComplete(MerchantInfo result) {
                if (getActivity() == null) {
                    return;
                }
                // Both branches open the same screen and differ only in the isJoint extra. "0"
                // passes "0", and any other value, such as "2", passes "1".
                if (result.isJoint.equals("0")) {
                    Intent intent = new Intent(getActivity(), JointSaleListActivity.class);
                    intent.putExtra("isJoint", "0");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), JointSaleListActivity.class);
                    intent.putExtra("isJoint", "1");
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int error, String errMsg) {

            }
        };
        webService.getWebData();
    }

    /**
     * Each time the fragment becomes visible, the mall info is fetched again, so mStrs can gain
     * labels it lacked before.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            getMallInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 triggers a refresh; other results are passed to super and then
        // ignored.
        if (requestCode == 10) {
            getMallInfo();
        }
    }

    private void getMallInfo() {
        UserBean user = Session.getInstance().getUser(getContext());
        WebService<ShopMall> webService = new WebService<ShopMall>(getContext(), new ShopMallInterface(), new Object[]{user.getUserId(), user.getMerchantId()}) {
            @Override
            public void onComplete(ShopMall result) {
                // The mall id from the reply is the only part of the result this callback uses.
                Session.getInstance().setMallId(result.getMallId());

                // The labels are added whatever the reply contains, and each call appends them
                // again, so repeated refreshes leave duplicates. Because onViewClicked only uses
                // contains(), the duplicates do not change which rows work. App.tab_zhibo and
                // App.tab_dingdan are static fields set to "1" here.
                mStrs.add("粉丝");
                App.tab_zhibo = "1";
                mStrs.add("直播");
                mStrs.add("商品");
                App.tab_dingdan = "1";
                mStrs.add("订单");
                mStrs.add("数据");
                mStrs.add("视频商城");
                mStrs.add("赢利星球");
                mStrs.add("联盟");
                mStrs.add("福利卡");
                mStrs.add("秒杀锁客");
                mStrs.add("联卖");
                mStrs.add("爆品股东");
                mStrs.add("核销码");
            }

            // On error mStrs is left as it was, so a fragment whose requests all failed keeps its
            // gated rows inert.
            @Override
            public void onError(int error, String msg) {
            }
        };
        // This runs on every visibility change, and unlike the other requests here it shows no
        // progress indicator.
        webService.getWebDataWithoutProgress();
    }

    /**
     * Twelve row ids route here; admin_show and the toolbar have no click handling in this method.
     */
    @OnClick({R.id.ll_dingdan, R.id.ll_fengsi, R.id.ll_hexiaoma, R.id.ll_shuju, R.id.ll_zhibo, R.id.ll_qingku, R.id.ll_shangping, R.id.ll_shipingshop, R.id.ll_lianmeng, R.id.ll_fulika, R.id.ll_miaoshasuoke, R.id.ll_lianmai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The live and order rows start through mActivity, while the others use the fragment's
            // own startActivity.
            case R.id.ll_zhibo:
                if (mStrs.contains("直播")) {
                    mActivity.startActivity(new Intent(mActivity, LiveActivity.class));
                }
                break;
            case R.id.ll_fengsi:
                if (mStrs.contains("粉丝")) {
                    startActivity(new Intent(getActivity(), FansListActivity.class));
                }
                break;
            case R.id.ll_shangping:
                if (mStrs.contains("商品")) {
                    startActivity(new Intent(getActivity(), NewGoodListActivity.class));
                }
                break;
            case R.id.ll_dingdan:
                if (mStrs.contains("订单")) {
                    Intent intent = new Intent(mActivity, SalesOrderActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.ll_shuju:
                if (mStrs.contains("数据")) {
                    StatisticsListActivity.launch(mActivity);
                }
                break;
            // The code row is not checked against mStrs, even though "核销码" is added there; it
            // always makes the request.
            case R.id.ll_hexiaoma:
                getCodeImage();
                break;
            case R.id.ll_shipingshop:
                if (mStrs.contains("视频商城")) {
                    startActivity(new Intent(getActivity(), ShopMainActivity.class));
                }
                break;
            // The union row does not launch directly. getMerchantInfo2's callback picks the screen
            // once the merchant info arrives.
            case R.id.ll_lianmeng:
                if (mStrs.contains("联盟")) {
                    getMerchantInfo2();
                }
                break;
            case R.id.ll_fulika:
                if (mStrs.contains("福利卡")) {
                    startActivity(new Intent(getActivity(), FreecaCardListActivity.class));
                }
                break;
            case R.id.ll_miaoshasuoke:
                if (mStrs.contains("秒杀锁客")) {
                    startActivity(new Intent(getActivity(), SeckillListActivity.class));
                }
                break;
            // Like the union row, this waits for getMerchantInfo3's reply before any screen opens.
            case R.id.ll_lianmai:
                if (mStrs.contains("联卖")) {
                    getMerchantInfo3();
                }
                break;
            // The shareholder row is not gated and opens even before any mall request has
            // succeeded.
            case R.id.ll_qingku:
                startActivity(new Intent(getActivity(), ShareHolderListActivity.class));
                break;
        }
    }

    /**
     * Sends only the merchant id and shows the returned qrImg in a ShowImageDialog. Errors are
     * ignored.
     */
    private void getCodeImage() {
        UserBean user = Session.getInstance().getUser(getActivity());
        QrCodeInterface qci = new QrCodeInterface();
        WebService<GoodsImg> webService = new WebService<GoodsImg>(getActivity(), qci, new Object[]{user.getMerchantId()}) {
            @Override
            public void onComplete(GoodsImg result) {
                // A dialog cannot be shown on a finishing activity's window, so the check covers
                // finishing as well as detached.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                ShowImageDialog showImageDialog = new ShowImageDialog(getActivity(), result.getQrImg());
                showImageDialog.show();
            }

            @Override
            public void onError(int error, String errMsg) {

            }
        };
        webService.getWebData();
    }
}

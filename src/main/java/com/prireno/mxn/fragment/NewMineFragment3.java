/*
 * A profile screen that inflates its layout once, caches it in mRootView and binds views with
 * ButterKnife. When the view is created it fills the header from a staff-info request and shows or
 * hides merchant rows from a merchant-info request. Both requests run again whenever a
 * NewMineEvent arrives on RxBus, and that subscription is released in onDestroyView. All taps go
 * through one switch that opens other screens. The profile-edit entries use request code 9 so that
 * only the header reloads on return, and the exit button clears stored user data and the session,
 * opens login in a fresh task and ends the process.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.LoginActivity;
import com.prireno.mxn.activity.business.BusinessExerciseActivity;
import com.prireno.mxn.activity.business.ExerciseActivity;
import com.prireno.mxn.activity.my.collect.MyClassRoomActivity2;
import com.prireno.mxn.activity.my.ManageStaffActivity;
import com.prireno.mxn.activity.my.MyWalletActivity;
import com.prireno.mxn.activity.my.StoreListActivity;
import com.prireno.mxn.activity.my.UpdateUserActivity;
import com.prireno.mxn.activity.my.attention.MyAttentionActivity;
import com.prireno.mxn.activity.my.foot.MyFootActivity;
import com.prireno.mxn.activity.my.invitation.MyInvitationActivity;
import com.prireno.mxn.activity.my.mall.GiftOrderActivity;
import com.prireno.mxn.activity.my.mall.TiktokPurchaseOrderActivity;
import com.prireno.mxn.activity.my.mall.TiktokSellOrderActivity;
import com.prireno.mxn.activity.my.notice.NoticeActivity;
import com.prireno.mxn.activity.my.setting.MySettingActivity;
import com.prireno.mxn.activity.my.setting.SettingMerchantActivity;
import com.prireno.mxn.activity.tiktok.circle.TiktokCircleContentListActivity;
import com.prireno.mxn.activity.tiktok.circle.TiktokCircleListActivity;
import com.prireno.mxn.activity.tiktok.fans.FansMerchantListActivity;
import com.prireno.mxn.activity.tiktok.wechatvideo.WechatHomeActivity;
import com.prireno.mxn.activity.workstation.NewGoodListActivity;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.StaffInfo;
import com.prireno.mxn.bean.tiktok.NewMineEvent;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.fragment.workstate.WorkStateActivity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.SPHelper;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.webinterface.InviteQrCodeInterface;
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface;
import com.prireno.mxn.webinterface.mine.StaffInfoInterface;
import com.prireno.mxn.widget.kefudialog.KefuDialog;
import com.prireno.mxn.widget.workstation.ShowImageDialogLongImage;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Uses mRootView and mActivity from BaseFragment. mActivity serves as the Context for the staff
 * and merchant requests and for most screen launches.
 */
public class NewMineFragment3 extends com.raldaren.emilibrary.base.BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView. Each field stays null until that bind runs, and each
     * name matches the layout id in its annotation.
     */
    @BindView(R.id.tv_head_img)
    ImageView tvHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.ll_mengdian)
    LinearLayout llMengdian;
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.ll_yuangong)
    LinearLayout llYuangong;
    @BindView(R.id.ll_kecheng)
    LinearLayout llKecheng;
    /**
     * The visibility of this row and ll_activity comes from the merchant-info flags isActivity and
     * isMyActivity, set in getStaffInfo2.
     */
    @BindView(R.id.ll_shangjia_activity)
    LinearLayout ll_shangjia_activity;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.ll_zhanghu)
    LinearLayout llZhanghu;
    @BindView(R.id.ll_shangjia_xinxi)
    LinearLayout llShangjiaXinxi;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    @BindView(R.id.admin_show)
    LinearLayout adminShow;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_footprint)
    TextView tvFootprint;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    /**
     * Shown only for one combination of merchant type and check state, decided in getStaffInfo2.
     */
    @BindView(R.id.ll_merchat)
    LinearLayout ll_merchat;

    @BindView(R.id.ll_fangwen_fabu)
    LinearLayout llFangwenFabu;
    @BindView(R.id.ll_fangwen_fensi)
    LinearLayout llFangwenFensi;
    @BindView(R.id.ll_circle_fabu)
    LinearLayout llCircleFabu;
    @BindView(R.id.ll_circle_people)
    LinearLayout llCirclePeople;

    /**
     * Created in onViewCreated and released and nulled in onDestroyView, so each new view gets its
     * own subscription.
     */
    private Subscription mNewMineSubscription;


    /**
     * The framework needs a public no-argument constructor to re-create the fragment after a
     * configuration change or process restore.
     */
    public NewMineFragment3() {
    }

    /**
     * 新建一个Fragment，传递Bundle过来
     */
    public static NewMineFragment3 newInstance() {
        // An empty Bundle is attached so getArguments() returns non-null later, even though no
        // keys are put in it.
        Bundle args = new Bundle();
        NewMineFragment3 fragment = new NewMineFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound only on the first call; later calls return the cached
        // view with its existing bindings. attachToRoot is false because the fragment manager adds
        // the returned view to the container itself.
        if (mRootView == null) {
            View view = inflater.inflate(R.layout.fragment_mine_new3, container, false);
            ButterKnife.bind(this, view);
            mRootView = view;
        }
        return mRootView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The two requests update separate views, so their order and their completion order do not
        // matter.
        getStaffInfo();
        getStaffInfo2();
        // Any NewMineEvent triggers the refresh no matter what it carries, because the raw Action1
        // ignores its argument.
        mNewMineSubscription = RxBus.getDefault().toObservable(NewMineEvent.class)
                .subscribe(new Action1() {
            @Override
            public void call(Object o) {
                getStaffInfo();
                getStaffInfo2();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super stops later events from reaching views that are going away.
        // Nulling the field lets a repeated call skip this block.
        if (mNewMineSubscription != null) {
            mNewMineSubscription.unsubscribe();
            mNewMineSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * Requests merchant info for the current user's merchant id, which is passed twice as request
     * arguments, and toggles three rows. A null result leaves every row as it was, and errors are
     * ignored.
     */
    private void getStaffInfo2() {

        // Reads the signed-in user from the Session; getMerchantId is called on it directly.
        final UserBean user= Session.getInstance().getUser(mActivity);

        new WebService<MerchantInfo>(mActivity,new MerchantInfoInterface(),user.getMerchantId() ,user.getMerchantId() ){

            @Override
            public void onComplete(MerchantInfo info) {
                if (info != null){


                    // Both conditions must hold. For example, type "2" with isCheck "0" hides the
                    // row. GONE removes the row's space, while the two activity rows below use
                    // INVISIBLE and keep their space in the layout.
                    if (info.type.equals("2") && info.isCheck.equals("1")){
                        ll_merchat.setVisibility(View.VISIBLE);
                    }else {
                        ll_merchat.setVisibility(View.GONE);
                    }


                    if (info.isActivity){//商家活动
                        ll_shangjia_activity.setVisibility(View.VISIBLE);
                    }else {
                        ll_shangjia_activity.setVisibility(View.INVISIBLE);
                    }

                    if (info.isMyActivity){
                        ll_activity.setVisibility(View.VISIBLE);
                    }else {
                        ll_activity.setVisibility(View.INVISIBLE);
                    }



                }

            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Loads staff info by user id and fills the header. The avatar loads through GlideTools as a
     * rounded image, and each counter is a label, a newline and the number. For example,
     * praiseNumber 12 shows as two lines, "点赞" then "12".
     */
    private void getStaffInfo() {
        final UserBean user = Session.getInstance().getUser(mActivity);
        new WebService<StaffInfo>(mActivity, new StaffInfoInterface(), user.getUserId()) {

            @Override
            public void onComplete(StaffInfo info) {
                if (info != null) {
                    GlideTools.loadRoundImg(mActivity, tvHeadImg, info.getHeadImg());
                    tvName.setText(info.getName());
                    // The field named for a mobile number shows the merchant name.
                    tvMobile.setText(info.getMerchantName());
                    tvCollect.setText("点赞" + "\n" + info.praiseNumber);
                    tvAttention.setText("关注" + "\n" + info.attentionNumber);
                    tvFootprint.setText("足迹" + "\n" + info.footprintNumber);
                }

            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }.getWebDataWithoutProgress();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9 matches the request code used for the profile-edit entries in onViewClicked.
        // resultCode is not checked, so the header reloads even after a cancel, and the merchant
        // rows are not refreshed.
        if (requestCode == 9){
            getStaffInfo();
        }
    }


    /**
     * A single handler serves every id listed. Some ids, such as btn_exit, iv_setting, ll_gongju,
     * ll_ggdd, ll_ggdd2, ll_ggsp and ll_edit, are bound only here and have no field.
     */
    @OnClick({R.id.ll_merchat,R.id.ll_kecheng, R.id.btn_exit, R.id.ll_shangjia_activity,R.id.ll_activity,R.id.ll_zhanghu, R.id.ll_dingdan, R.id.iv_qr, R.id.iv_setting, R.id.ll_yuangong, R.id.ll_mengdian, R.id.tv_collect, R.id.tv_footprint, R.id.tv_attention, R.id.iv_news, R.id.ll_gongju, R.id.ll_shangjia_xinxi, R.id.ll_yaoqing, R.id.ll_kefu,R.id.tv_head_img,R.id.tv_mobile,R.id.tv_name,
                        R.id.ll_fangwen_fabu,R.id.ll_fangwen_fensi,R.id.ll_circle_fabu,R.id.ll_circle_people,R.id.ll_ggdd,R.id.ll_ggsp,R.id.ll_ggdd2
    ,R.id.ll_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.ll_fangwen_fabu:
                mActivity.startActivity(new Intent(mActivity, WechatHomeActivity.class));
                break;
            case R.id.ll_fangwen_fensi:
                mActivity.startActivity(new Intent(mActivity, FansMerchantListActivity.class));
                break;
            case R.id.ll_circle_fabu:
                mActivity.startActivity(new Intent(mActivity, TiktokCircleContentListActivity.class));
                break;
            case R.id.ll_circle_people:
                mActivity.startActivity(new Intent(mActivity, TiktokCircleListActivity.class));
                break;


            // The avatar, name, merchant-name line and edit entry all open the same editor. Using
            // the fragment's own startActivityForResult sends the result to this fragment's
            // onActivityResult.
            case R.id.tv_head_img:
            case R.id.tv_mobile:
            case R.id.tv_name:
            case R.id.ll_edit:
                startActivityForResult(new Intent(mActivity, UpdateUserActivity.class),9);
                break;
            case R.id.ll_zhanghu:
                mActivity.startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.ll_shangjia_activity:
                mActivity.startActivity(new Intent(mActivity, BusinessExerciseActivity.class));
                break;
            case R.id.ll_activity:
                mActivity.startActivity(new Intent(mActivity, ExerciseActivity.class));
                break;
            case R.id.ll_kecheng:
                // Launched through the fragment rather than mActivity; in both cases the screen
                // opens over the host activity.
                startActivity(new Intent(mActivity, MyClassRoomActivity2.class));
                break;
            // The order matters. Stored user data and preferences are wiped and the session user
            // is cleared before login opens, so login starts with no user. CLEAR_TASK with
            // NEW_TASK empties the back stack, the host finishes, and System.exit(0) ends the
            // process, so the break after it is never reached.
            case R.id.btn_exit:
                SPHelper.deleteUser(getContext());
                SPHelper.clear(getContext());
                Session.getInstance().setUser(null);
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                mActivity.finish();
                System.exit(0);
                break;
            case R.id.iv_news:
                NoticeActivity.launch(mActivity, 2);
                break;
            case R.id.iv_qr:
                // Opens no screen; it fetches the invite QR image and shows it in a dialog.
                getCodeImage();
                break;

            case R.id.iv_setting:
                mActivity.startActivity(new Intent(mActivity, MySettingActivity.class));
                break;
            case R.id.ll_yuangong:
                mActivity.startActivity(new Intent(mActivity, ManageStaffActivity.class));
                break;
            case R.id.ll_mengdian:
                mActivity.startActivity(new Intent(mActivity, StoreListActivity.class));
                break;
            case R.id.tv_collect://我的收藏
                // The like counter and the footprint counter open the same activity and differ
                // only in the "type" extra: "1" here, "2" for footprints.
                mActivity.startActivity(new Intent(mActivity, MyFootActivity.class).putExtra("type","1"));
                break;
            case R.id.tv_footprint://我的足迹
                mActivity.startActivity(new Intent(mActivity, MyFootActivity.class).putExtra("type","2"));
                break;
            case R.id.tv_attention://我的关注
                mActivity.startActivity(new Intent(mActivity, MyAttentionActivity.class));
                break;
            case R.id.ll_gongju://工作台
                mActivity.startActivity(new Intent(mActivity, WorkStateActivity.class));
                break;
            case R.id.ll_shangjia_xinxi:
                mActivity.startActivity(new Intent(mActivity, SettingMerchantActivity.class));
                break;
            case R.id.ll_dingdan:
                mActivity.startActivity(new Intent(mActivity, GiftOrderActivity.class));
                break;
            case R.id.ll_ggdd:
                mActivity.startActivity(new Intent(mActivity, TiktokPurchaseOrderActivity.class));
                break;
            case R.id.ll_ggdd2:
                mActivity.startActivity(new Intent(mActivity, TiktokSellOrderActivity.class));
                break;
            case R.id.ll_ggsp:
                mActivity.startActivity(new Intent(mActivity, NewGoodListActivity.class));
                break;
            case R.id.ll_yaoqing:
                mActivity.startActivity(new Intent(mActivity, MyInvitationActivity.class));
                break;
            case R.id.ll_kefu:
                // Opens a dialog on the host activity instead of starting a new screen.
                new KefuDialog(getActivity()).show();
                break;



        }
    }

    /**
     * Requests the invite QR image with the user id and merchant id. Unlike the header and
     * merchant requests, it uses getWebData rather than getWebDataWithoutProgress.
     */
    private void getCodeImage() {
        final UserBean user = Session.getInstance().getUser(getActivity());
        InviteQrCodeInterface codeInterface = new InviteQrCodeInterface();
        new WebService<GoodsImg>(getActivity(), codeInterface, user.getUserId(), user.getMerchantId()) {

            @Override
            public void onComplete(GoodsImg img) {
                // The image from getQrImg() is shown in a long-image dialog. onError is empty, so
                // a failed request shows nothing.
                new ShowImageDialogLongImage(getActivity(), img.getQrImg()).show();
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }.getWebData();
    }
}

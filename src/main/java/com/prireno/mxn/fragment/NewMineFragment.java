/*
 * Profile page that inflates fragment_mine_new once and loads staff details each time its view is
 * created. The result fills the avatar, name, merchant name and wallet hint. Clicks on the header
 * icons and menu rows go through onViewClicked, which opens the matching screen. Only the profile
 * editor is started for a result, and its return with request code 9 reloads the staff details.
 * Unlike MineFragment, it has no logout, no QR dialog and no per-user menu visibility.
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
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.my.collect.MyClassRoomActivity2;
import com.prireno.mxn.activity.my.MySettingActivity;
import com.prireno.mxn.activity.my.MyWalletActivity;
import com.prireno.mxn.activity.my.PurchaseOrderActivity;
import com.prireno.mxn.activity.my.SalesOrderActivity;
import com.prireno.mxn.activity.my.UpdateUserActivity;
import com.prireno.mxn.activity.my.invitation.MyInvitationActivity;
import com.prireno.mxn.activity.my.notice.NoticeActivity;
import com.prireno.mxn.activity.workstation.FansListActivity;
import com.prireno.mxn.activity.workstation.NewGoodListActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.StaffInfo;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.mine.StaffInfoInterface;
import com.prireno.mxn.widget.MenuBigIConItemLayout;

/**
 * 我的(new)
 */
public class NewMineFragment extends BaseFragment {

    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.tv_head_img)
    ImageView tvHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Despite its id, it is filled with the merchant name, not the mobile number.
     */
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * Its hint shows the loaded balance followed by the 元 unit.
     */
    @BindView(R.id.mil_zhanghu)
    MenuBigIConItemLayout milZhanghu;
    @BindView(R.id.mil_shengzhi)
    MenuBigIConItemLayout milShengzhi;
    @BindView(R.id.mil_yaoqing)
    MenuBigIConItemLayout milYaoqing;
    @BindView(R.id.mil_caigoudingdang)
    MenuBigIConItemLayout milCaigoudingdang;
    @BindView(R.id.mil_xiaoshoudingdang)
    MenuBigIConItemLayout milXiaoshoudingdang;
    @BindView(R.id.mil_shangping)
    MenuBigIConItemLayout milShangping;
    @BindView(R.id.mil_fengsi)
    MenuBigIConItemLayout milFengsi;
    @BindView(R.id.mil_shihuiketang)
    MenuBigIConItemLayout milShihuiketang;
    @BindView(R.id.mil_xiaoxi)
    MenuBigIConItemLayout milXiaoxi;
    @BindView(R.id.admin_ss)
    LinearLayout adminSs;
    @BindView(R.id.admin_show)
    LinearLayout adminShow;


    /**
     * Creates the fragment with an empty argument bundle; no arguments are read.
     */
    public static NewMineFragment newInstance() {
        Bundle args = new Bundle();
        NewMineFragment fragment = new NewMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so inflation and binding happen once per
        // instance. onViewCreated still runs each time and reloads.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_mine_new, container, false);
            ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads once per view creation; after that, only a request-code-9 result triggers another
        // load.
        getStaffInfo();
    }

    /**
     * Reads the session user's id on every call, so a changed session user is picked up on the
     * next load. The empty onError leaves the previous texts in place on failure.
     */
    private void getStaffInfo() {
        UserBean user = Session.getInstance().getUser(mActivity);
        WebService<StaffInfo> webService = new WebService<StaffInfo>(mActivity, new StaffInfoInterface(), user.getUserId()) {

            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void onComplete(StaffInfo result) {
                if (result != null) {
                    GlideTools.loadRoundImg(mActivity, tvHeadImg, result.getHeadImg());
                    tvName.setText(result.getName());
                    tvMobile.setText(result.getMerchantName());
                    // String concatenation appends the unit; for example, a balance of "12.50"
                    // shows as "12.50元".
                    milZhanghu.setHintText(result.getBalance() + "元");

                }
            }
        };
        webService.getWebData();
    }

    @OnClick({R.id.iv_news, R.id.iv_settings, R.id.mil_zhanghu, R.id.mil_shengzhi, R.id.mil_yaoqing, R.id.mil_caigoudingdang, R.id.mil_xiaoshoudingdang, R.id.mil_shangping, R.id.mil_fengsi, R.id.mil_shihuiketang, R.id.mil_xiaoxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_news:
                // iv_news passes 3 and mil_xiaoxi passes 2, the same values as iv_right and mil_xx
                // in MineFragment.
                NoticeActivity.launch(mActivity,  3);
                break;
            case R.id.iv_settings:
                Intent intent = new Intent(mActivity, UpdateUserActivity.class);
                // The only screen started for a result; request code 9 reloads the header when the
                // editor returns.
                startActivityForResult(intent, 9);
                break;
            case R.id.mil_zhanghu:
                // Started with a plain startActivity from the activity, so no result comes back
                // here and the balance is not reloaded on return.
                mActivity.startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.mil_shengzhi:
                mActivity.startActivity(new Intent(mActivity, MySettingActivity.class));
                break;
            case R.id.mil_yaoqing:
                mActivity.startActivity(new Intent(mActivity, MyInvitationActivity.class));
                break;
            case R.id.mil_caigoudingdang:
                mActivity.startActivity(new Intent(mActivity, PurchaseOrderActivity.class));
                break;
            case R.id.mil_xiaoshoudingdang:
                mActivity.startActivity(new Intent(mActivity, SalesOrderActivity.class));
                break;
            case R.id.mil_shangping:
                mActivity.startActivity(new Intent(mActivity, NewGoodListActivity.class));
                break;
            case R.id.mil_fengsi:
                mActivity.startActivity(new Intent(mActivity, FansListActivity.class));
                break;
            case R.id.mil_shihuiketang:
                Intent intent1 = new Intent(mActivity, MyClassRoomActivity2.class);
                // Started through the fragment rather than mActivity, still without a request
                // code, so onActivityResult is not involved.
                startActivity(intent1);
                break;
            case R.id.mil_xiaoxi:
                NoticeActivity.launch(mActivity,  2);
                break;
        }
    }

    /**
     * Any result code, including a cancelled return, reloads the header when the request code is
     * 9.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9:
                getStaffInfo();
                break;
            default:
                break;
        }
    }
}

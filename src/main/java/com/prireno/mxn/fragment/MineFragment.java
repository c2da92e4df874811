/*
 * Shows the signed-in staff member's profile page. It inflates and binds the layout once. It then
 * reloads staff details from the server whenever the page resumes, becomes visible, or returns
 * from a screen started with request code 9. The loaded data fills the header texts, the avatar
 * and the wallet hint, and the session user's isDefault value decides which menu rows show. Menu
 * clicks arrive through onViewClicked, which opens other screens or logs out; tapping iv_code
 * fetches a QR image for the merchant and shows it in a dialog.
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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.LoginActivity;
import com.prireno.mxn.activity.my.MySettingActivity;
import com.prireno.mxn.activity.my.MyWalletActivity;
import com.prireno.mxn.activity.my.PurchaseOrderActivity;
import com.prireno.mxn.activity.my.UpdateUserActivity;
import com.prireno.mxn.activity.my.collect.MyCollectActivity;
import com.prireno.mxn.activity.my.feedback.FeedBackActivity;
import com.prireno.mxn.activity.my.invitation.MyInvitationActivity;
import com.prireno.mxn.activity.my.notice.NoticeActivity;
import com.prireno.mxn.activity.my.work.WorkListActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.StaffInfo;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.SPHelper;
import com.prireno.mxn.webinterface.QrCodeInterface;
import com.prireno.mxn.webinterface.mine.StaffInfoInterface;
import com.prireno.mxn.widget.MenuItemLayout;
import com.prireno.mxn.widget.workstation.ShowImageDialog;
import com.suke.widget.SwitchButton;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_head_img)
    ImageView tvHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * Shown only when the loaded staff's isRecommend is exactly "1", hidden otherwise.
     */
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    /**
     * Its hint text receives the loaded balance. It is hidden together with milSz and milSc when
     * the session user's isDefault is not above zero.
     */
    @BindView(R.id.mil_zh)
    MenuItemLayout milZh;
    @BindView(R.id.mil_yq)
    MenuItemLayout milYq;
    @BindView(R.id.mil_yqm)
    MenuItemLayout milYqm;
    @BindView(R.id.mil_sz)
    MenuItemLayout milSz;
    @BindView(R.id.mil_sc)
    MenuItemLayout milSc;
    @BindView(R.id.mil_gz)
    MenuItemLayout milGz;
    @BindView(R.id.mil_xx)
    MenuItemLayout milXx;
    @BindView(R.id.mil_tz)
    MenuItemLayout milTz;
    @BindView(R.id.mil_fk)
    MenuItemLayout milFk;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.admin_show)
    LinearLayout adminShow;


    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView outlives the view, so inflation, binding, toolbar setup and init run once per
        // instance. Later calls return the same view with its earlier listeners and bound fields.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_mine, container, false);
            ButterKnife.bind(this, mRootView);
            toolbar.setTitle("我的");
            // A left padding of 15 dp is converted to pixels for the screen density; the other
            // three sides are zero.
            toolbar.setPadding(new ScreenUtils(getContext()).dp2Px(15), 0, 0,
                    0);
            ivRight.setImageResource(R.drawable.ic_tongzhi4);
            init();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void init() {
        // The returned user is not kept here; each request later reads the session again.
        Session.getInstance().getUser(mActivity);
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeImage();
            }
        });
    }

    /**
     * Requests the QR image for the session user's merchant id. On success it shows
     * result.getQrImg() in a ShowImageDialog over the current activity; the empty onError leaves
     * the screen unchanged on failure.
     */
    public void getCodeImage() {
        UserBean user = Session.getInstance().getUser(getActivity());
        QrCodeInterface qrCodeInterface = new QrCodeInterface();
        WebService<GoodsImg> codeWebService = new WebService<GoodsImg>(getActivity(), qrCodeInterface, user.getMerchantId()) {
            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void onComplete(GoodsImg result) {
                new ShowImageDialog(MineFragment.this.getActivity(), result.getQrImg()).show();
            }
        };
        codeWebService.getWebData();
    }

    /**
     * Loads StaffInfo for the session user's id and writes it into the header and menu. It runs
     * from onResume, from setUserVisibleHint(true) and after a request-code-9 result, so returning
     * from the profile editor starts two loads: one from onActivityResult and one from onResume.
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
                    // The balance is shown exactly as the server returns it, with no unit
                    // appended.
                    milZh.setHintText(result.getBalance());
                    GlideTools.loadRoundImg(mActivity, tvHeadImg, result.getHeadImg());
                    tvUserName.setText(result.getName());
                    tvMobile.setText(result.getMobile());
                    tvStoreName.setText(result.getMerchantName());
                    // Visibility comes from the session user captured when the request was built,
                    // not from the loaded StaffInfo. Any isDefault of 1 or more shows the three
                    // rows; 0 or less hides them.
                    if (user.getIsDefault() > 0)//代表员工是代理商权限
                    {
                        milSz.setVisibility(View.VISIBLE);
                        milZh.setVisibility(View.VISIBLE);
                        milSc.setVisibility(View.VISIBLE);
                    } else {
                        milSz.setVisibility(View.GONE);
                        milZh.setVisibility(View.GONE);
                        milSc.setVisibility(View.GONE);
                    }
                    //0未推荐 1已推荐
                    if (result.getIsRecommend().equals("1")) {
                        // Any value other than the string "1" takes the else branch and hides the
                        // label.
                        tvTuijian.setVisibility(View.VISIBLE);
                    } else {
                        tvTuijian.setVisibility(View.GONE);
                    }
                }
            }

        };
        webService.getWebData();
    }

    /**
     * Each listed id gets a click listener through the binding class; the switch below picks the
     * action from the clicked view's id.
     */
    @OnClick({R.id.iv_update_info, R.id.mil_zh, R.id.mil_yq, R.id.mil_yqm, R.id.mil_sz, R.id.mil_sc, R.id.mil_gz, R.id.mil_xx, R.id.mil_tz, R.id.mil_fk, R.id.iv_right, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_update_info:
                // Request code 9 makes onActivityResult reload staff info when the profile editor
                // returns, whatever its result code.
                startActivityForResult(new Intent(mActivity, UpdateUserActivity.class), 9);
                break;
            case R.id.mil_zh:
                // Uses the same request code 9 as the profile editor, so the balance hint
                // refreshes after leaving the wallet.
                startActivityForResult(new Intent(mActivity, MyWalletActivity.class), 9);
                break;
            case R.id.mil_yq:
                mActivity.startActivity(new Intent(mActivity, MyInvitationActivity.class));
                break;
            case R.id.mil_yqm:
                mActivity.startActivity(new Intent(mActivity, PurchaseOrderActivity.class));
                break;
            case R.id.mil_sz:
                mActivity.startActivity(new Intent(mActivity, MySettingActivity.class));
                break;
            case R.id.mil_sc:
                mActivity.startActivity(new Intent(mActivity, MyCollectActivity.class));
                break;
            case R.id.mil_gz:
                mActivity.startActivity(new Intent(mActivity, WorkListActivity.class));
                break;
            case R.id.mil_xx:
                // mil_xx passes 2, while mil_tz and iv_right both pass 3, so those last two open
                // the same notice view.
                NoticeActivity.launch(mActivity,  2);
                break;
            case R.id.mil_tz:
                NoticeActivity.launch(mActivity,  3);
                break;
            case R.id.mil_fk:
                mActivity.startActivity(new Intent(mActivity, FeedBackActivity.class));
                break;
            case R.id.iv_right:
                NoticeActivity.launch(mActivity,  3);
                break;
            // The stored user and all preferences are removed and the in-memory session user is
            // cleared before LoginActivity starts. The host activity then finishes, so pressing
            // back cannot return to this page.
            case R.id.btn_exit:
                SPHelper.deleteUser(getContext());
                SPHelper.clear(getContext());
                Session.getInstance().setUser(null);
                Intent intent = new Intent(mActivity, LoginActivity.class);
                mActivity.startActivity(intent);
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getStaffInfo();
    }

    /**
     * A true value reloads staff info, so becoming visible and resuming can each start a separate
     * request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getStaffInfo();
        }
    }

    /**
     * Only request code 9 triggers a reload; resultCode and data are ignored.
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

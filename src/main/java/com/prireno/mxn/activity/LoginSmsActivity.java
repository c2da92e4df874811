/*
 * Drives a phone login screen: the user types a mobile number, asks for an SMS code, then submits
 * number and code to a login service, or starts a WeChat authorization request instead. onCreate
 * binds the views through ButterKnife and creates the WeChat API handle, and after that every tap
 * on a bound view goes through onViewClicked. sendMsg and doLogin apply the same phone check
 * (leading "1", exactly 11 characters) before any network call. A 60-second CountDownTimer, shared
 * by sendMsg, its error callback and onDestroy, keeps the send button disabled while a code is
 * pending. A successful login either stores the user in Session and SPHelper and opens
 * MainActivity, or, when the result has no openid, goes to jumpApp's confirmation dialog.
 */
package com.prireno.mxn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseActivity;
import com.raldaren.emilibrary.base.BaseApplication;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.BundleService;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.SPHelper;
import com.prireno.mxn.webinterface.LoginInterface;
import com.prireno.mxn.webinterface.SendSmsInterface;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**************************
 * @文件名 : LoginSmsActivity
 * @访问权限 : public
 * @注释 : 手机验证登录 微信/短信
 ***************************/
public class LoginSmsActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.et_verfy)
    EditText etVerfy;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    /**
     * WeChat API handle set in onCreate; the WeChat button sends its authorization request through
     * it, so it must exist before that button can be tapped.
     */
    IWXAPI wxapi;

    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sms);
        ButterKnife.bind(this);
        initData();

        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * Cooldown timer for the send-code button; it stays null until the first valid sendMsg, and it
     * is cancelled on an SMS error and in onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    private void initData() {
    }

    /**
     * Takes a View so it can serve as a click handler; it only ends this screen.
     */
    public void close(View view) {
        finish();
    }

    /**
     * All seven clickable views share this handler, and the switch picks the action by view id; an
     * id not listed falls through to default and does nothing.
     */
    @OnClick({R.id.btn_login, R.id.iv_del1, R.id.iv_del2, R.id.btn_send, R.id.iv_wechat, R.id.tv_tip,R.id.iv_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sms:
                finish();
                break;
            case R.id.iv_wechat:
                // The agreement checkbox gates WeChat login here just as it gates SMS login in
                // doLogin.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showMsg(this, "请勾选协议");
                    return;
                }
                // Builds an authorization request for the user-info scope; WeChat returns the
                // state string with its response, so the receiver can tell which request it
                // answers.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxapi.sendReq(req);
                break;
            case R.id.btn_login:
                doLogin();
                break;

            case R.id.iv_del1:
                etPhone.setText("");
                break;
            case R.id.iv_del2:
                etVerfy.setText("");
                break;
            case R.id.btn_send:
                sendMsg();
                break;
            case R.id.tv_tip:
                Intent intent = new Intent();
                intent.setClass(this, AgreementActivity.class);
                intent.putExtra("type", 25);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order: empty phone, empty code, phone format, then the agreement
     * checkbox, and the first failure shows a toast and returns with no network call. For example,
     * "1380013800" (10 digits) passes both emptiness checks but fails the length test and shows
     * the invalid-number toast.
     */
    private void doLogin() {
        String phone = etPhone.getText().toString();
        String code = etVerfy.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMsg(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showMsg(this, "请输入验证码");
            return;
        }
        // This is the only format check. "13800138000" passes, while "23800138000" or any 12-digit
        // number fails.
        if (phone.startsWith("1") && phone.length() == 11) {
            if (!cbAgree.isChecked()) {
                ToastUtils.showMsg(this, "请勾选协议");
                return;
            }
            new WebService<UserBean>(this, new LoginInterface(), new Object[]{phone, null, code, 2}) {
                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onComplete(UserBean result) {
                    // A null result leaves the user on this screen with no message.
                    if (result != null) {
                        // An empty openid sends the user to the WeChat authorization prompt.
                        // Otherwise the user goes into Session and SPHelper before MainActivity
                        // opens, and the password login screen below this one closes too.
                        if (TextUtils.isEmpty(result.getOpenid())) {
                            jumpApp(result);
                        } else {
                            Session.getInstance().setUser(result);
                            SPHelper.savaUser(LoginSmsActivity.this, result);
                            BundleService.nextActivity(LoginSmsActivity.this, MainActivity.class);
                            LoginSmsActivity.this.finish();
                            BaseApplication.getInstance().destoryActivity(LoginActivity.class.getName());
                        }
                    }
                }
            }.getWebData();
        } else {
            ToastUtils.showMsg(this, "手机号不合法");
        }
    }

    /**
     * Builds the dialog on the first call and reuses it afterwards. Its cancel listener is
     * attached only once and clears the stored user, the prefs and the session. The OK listener is
     * replaced on every call.
     */
    private void jumpApp(final UserBean result) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(this);
            dialog.getCancelButton().setOnClickListener(v -> {
                SPHelper.deleteUser(this);
                SPHelper.clear(this);
                Session.getInstance().setUser(null);
                dialog.dismiss();
            });
        }
        // Replacing the listener on each call makes it save the result passed this time, not the
        // one from the first time the dialog was shown.
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is stored before the WeChat request is sent, so Session already holds
                // this user while authorization is in progress.
                Session.getInstance().setUser(result);
                SPHelper.savaUser(LoginSmsActivity.this, result);
                IWXAPI wxapi = WXAPIFactory.createWXAPI(LoginSmsActivity.this, "YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "yiyue_rose";
                wxapi.sendReq(req);
                dialog.dismiss();
            }
        });
        dialog.showInfo("您还没有进行微信授权，是否进行授权", "确定", "取消");
    }


    /**
     * The timer starts and the button is disabled before the request returns, so repeat taps
     * within 60 s cannot send another code; onError undoes both so the user can retry at once.
     */
    private void sendMsg() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMsg(this, "请输入手机号");
            return;
        }
        if (phone.startsWith("1") && phone.length() == 11) {
            //验证码
            mCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction: 59500 ms left shows 59 before the
                    // suffix text.
                    btnSend.setText(millisUntilFinished / 1000 + "s后获取");
                }

                @Override
                public void onFinish() {
                    btnSend.setText("发送验证码");
                    btnSend.setClickable(true);
                }
            };
            mCountDownTimer.start();
            btnSend.setClickable(false);
            SendSmsInterface smsInterface = new SendSmsInterface();
            new WebService<Integer>(this, smsInterface, new Object[]{etPhone.getText().toString()}) {
                @Override
                public void onError(int code, String message) {
                    btnSend.setText("发送验证码");
                    btnSend.setClickable(true);
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                }

                @Override
                public void onComplete(Integer result) {
                    ToastUtils.showMsg(LoginSmsActivity.this, "短信发送成功");
                }
            }.getWebData();
        } else {
            ToastUtils.showMsg(this, "手机号不合法");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching btnSend after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}

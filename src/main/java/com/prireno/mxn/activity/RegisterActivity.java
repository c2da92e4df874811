/*
 * Collects a phone number, SMS code and password, registers them through RegisterInterface, then
 * logs in with the same phone and password. onViewClicked routes each tap: btn_send runs sendMsg,
 * which starts a 60-second countdown and requests an SMS code, and btn_login runs doRegister,
 * which validates the form and posts it. A non-null register response triggers doLogin. A login
 * result with no openid goes to jumpApp's two-button dialog; any other is stored in Session and
 * SPHelper, MainActivity opens and this screen finishes. mCountDownTimer is shared by sendMsg, its
 * error callback and onDestroy.
 */
package com.prireno.mxn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.BundleService;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.RegexUtils;
import com.prireno.mxn.tool.SPHelper;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.LoginInterface;
import com.prireno.mxn.webinterface.RegisterInterface;
import com.prireno.mxn.webinterface.SendSmsInterface;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RegisterActivity extends BaseActivity {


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
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_supply)
    TextView tvSupply;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * True while the password is masked. It starts true, so the first eye tap reveals the
     * password, and each tap flips it after swapping the transformation and icon.
     */
    private boolean isSafe = true;

    /**
     * Segment selection: 1 initially and after a tv_shop tap, 2 after a tv_supply tap.
     */
    private int type = 1;
    /**
     * Created on the first jumpApp call and reused afterwards, so its cancel listener is attached
     * only once.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // ButterKnife.bind must follow setContentView so the @BindView fields and the @OnClick
        // handler find their views in the inflated layout.
        ButterKnife.bind(this);
        initData();
    }


    /**
     * Takes a View so it can be wired as a layout click handler; it only finishes the activity.
     */
    public void close(View v) {
        finish();
    }

    /**
     * Single click dispatcher for all listed ids; an id with no case in the switch does nothing.
     */
    @OnClick({R.id.btn_login, R.id.btn_send, R.id.iv_del1, R.id.iv_del2, R.id.iv_del3, R.id.tv_shop,
            R.id.iv_eye, R.id.tv_supply, R.id.tv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                doRegister();
                break;
            case R.id.btn_send:
                sendMsg();
                break;
            case R.id.iv_del1:
                etPhone.setText("");
                break;
            case R.id.iv_del2:
                etVerfy.setText("");

                break;
            case R.id.iv_del3:
                etPwd.setText("");
                break;
            case R.id.iv_eye:
                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it again.
                if (isSafe) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.open_eye);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.close_eye);
                }
                isSafe = !isSafe;
                break;
            case R.id.tv_shop:
                tvShop.setBackgroundResource(R.drawable.left_segment_focus);
                tvSupply.setBackgroundResource(R.drawable.right_segment);
                type = 1;
                break;
            case R.id.tv_supply:
                tvSupply.setBackgroundResource(R.drawable.right_segment_focus);
                tvShop.setBackgroundResource(R.drawable.left_segment);
                type = 2;
                break;
            case R.id.tv_tip:
                // Opens AgreementActivity with the int extra "type" set to 26.
                Intent intent = new Intent();
                intent.setClass(this, AgreementActivity.class);
                intent.putExtra("type", 26);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns: empty phone, phone
     * rejected by RegexUtils.isMobileExact, empty code, empty password, password length outside
     * 6..12, agreement unchecked. A request is sent only when every check passes.
     */
    private void doRegister() {
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showMsg(RegisterActivity.this, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showMsg(RegisterActivity.this, "手机号不合法");
            return;
        }
        if (StringUtils.isEmpty(etVerfy.getText().toString())) {
            ToastUtils.showMsg(RegisterActivity.this, "请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtils.showMsg(RegisterActivity.this, "请输入密码");
            return;
        }
        // Length is counted in chars and both ends are inclusive: 6 and 12 pass, 5 and 13 fail.
        if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 12) {
            ToastUtils.showMsg(RegisterActivity.this, "请输入6-12位的密码");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtils.showMsg(RegisterActivity.this, "请勾选协议");
            return;
        }
        RegisterInterface registerInterface = new RegisterInterface();
        // Sends phone, code and password, in that order, with RegisterInterface; the result
        // arrives in onComplete or onError.
        new WebService<UserBean>(RegisterActivity.this, registerInterface, phone, etVerfy.getText().toString(),
                etPwd.getText().toString()) {

            @Override
            public void onComplete(UserBean response) {
                // Only a non-null UserBean counts as success, and then the login runs with the
                // entered phone and password without another tap.
                if (response != null) {
                    doLogin();
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }.getWebData();
    }

    /**
     * Revalidates the fields with a simpler phone rule than doRegister: the phone must start with
     * "1" and be exactly 11 characters, so "1" followed by ten digits passes and a 10-character
     * number fails.
     */
    private void doLogin() {
        String userName = etPhone.getText().toString();
        String userPwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showMsg(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            ToastUtils.showMsg(this, "请输入密码");
            return;
        }
        if (!(userName.startsWith("1") && userName.length() == 11)) {
            ToastUtils.showMsg(this, "手机号不合法");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtils.showMsg(this, "请勾选协议");
            return;
        }
        LoginInterface loginInterface = new LoginInterface();
        new WebService<UserBean>(this, loginInterface, userName, userPwd, null, 1) {
            @Override
            public void onComplete(UserBean response) {
                if (response != null) {

                    Log.e("onComplete", response.toString());
                    // TextUtils.isEmpty is true for null or "", so a result without an openid is
                    // not stored here; jumpApp's dialog decides what happens to it.
                    if (TextUtils.isEmpty(response.getOpenid())) {
                        jumpApp(response);
                        return;
                    }
                    // The user is kept in Session and persisted with SPHelper before MainActivity
                    // starts. finish then removes this screen, so back does not return to it.
                    Session.getInstance().setUser(response);
                    SPHelper.savaUser(RegisterActivity.this, response);
                    BundleService.nextActivity(RegisterActivity.this, MainActivity.class);
                    finish();

                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }.getWebData();
    }

    /**
     * The OK listener is replaced on every call so it captures the latest result. On OK it stores
     * that user, sends a SendAuth request with scope snsapi_userinfo and a fixed state, then
     * dismisses and finishes. Cancel deletes the saved user, clears SPHelper data and nulls the
     * Session user.
     */
    private void jumpApp(UserBean result) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(RegisterActivity.this);
            dialog.getCancelButton().setOnClickListener(view -> {
                SPHelper.deleteUser(this);
                SPHelper.clear(RegisterActivity.this);
                Session.getInstance().setUser(null);
                dialog.dismiss();
            });
        }
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement box is checked again because its state can change while the dialog
                // is open.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showMsg(RegisterActivity.this, "请勾选协议");
                    return;
                }
                Session.getInstance().setUser(result);
                SPHelper.savaUser(RegisterActivity.this, result);

                // No reply to the auth request is handled in this class; the activity finishes
                // right after sending it.
                IWXAPI api = WXAPIFactory.createWXAPI(RegisterActivity.this, "YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "yiyue_rose";
                api.sendReq(req);
                dialog.dismiss();
                finish();

            }
        });
        dialog.showInfo("您还没有进行微信授权，是否进行授权", "确定", "取消");
    }

    /**
     * Kept as a field so sendMsg's error callback and onDestroy can cancel the running countdown.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Validates the phone with the same two checks as doRegister before starting the countdown and
     * the SMS request.
     */
    private void sendMsg() {
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showMsg(RegisterActivity.this, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showMsg(RegisterActivity.this, "手机号不合法");
            return;
        }
        // Runs 60000 ms with 1000 ms ticks, and the label shows whole seconds left: a tick at
        // 59999 ms displays 59. onFinish restores the label and makes the button clickable.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSend.setText(millisUntilFinished / 1000 + "s后获取");
            }

            @Override
            public void onFinish() {
                btnSend.setText("发送验证码");
                btnSend.setClickable(true);
            }
        };
        mCountDownTimer.start();
        // Blocks repeat sends until onFinish or onError makes the button clickable again.
        btnSend.setClickable(false);
        SendSmsInterface sendSmsInterface = new SendSmsInterface();
        new WebService<Integer>(RegisterActivity.this, sendSmsInterface, etPhone.getText().toString()) {
            @Override
            public void onComplete(Integer response) {
                ToastUtils.showMsg(RegisterActivity.this, "短信发送成功");
            }

            @Override
            public void onError(int errorCode, String message) {
                // On failure the label and clickability are restored at once and the countdown is
                // cancelled, so the user can retry without waiting out the 60 s.
                btnSend.setText("发送验证码");
                btnSend.setClickable(true);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
            }
        }.getWebData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so no tick or finish callback touches btnSend after the
        // activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Called from onCreate after binding; the body is empty.
     */
    private void initData() {
    }
}

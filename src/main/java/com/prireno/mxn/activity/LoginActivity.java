/*
 * Runs the phone-and-password form. onCreate looks up the views and routes clicks on the listed
 * ids to onClick, which toggles password masking, opens linked screens or sends a WeChat
 * authorisation request. doLogin checks the form in a fixed order and posts the credentials. A
 * reply with an empty openid goes to jumpApp, which asks in a dialog before saving the user and
 * requesting WeChat authorisation. Any other reply is stored in Session and through SPHelper, and
 * then MainActivity opens and this screen finishes.
 */
package com.prireno.mxn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.BundleService;
import com.prireno.mxn.App;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.SPHelper;
import com.prireno.mxn.webinterface.LoginInterface;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录: phone and password login. A user bound to WeChat is kept in Session and SPHelper and the
 * main screen opens; one without an openid is asked to authorise WeChat first, as the other login
 * screens do. Links lead to SMS login, WeChat login, registration, password reset and the
 * agreement.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up in onCreate with findViewById rather than bound, so each of these ids must exist
     * in activity_login.
     */
    EditText etPhone;
    EditText etPwd;
    ImageView ivEye;
    CheckBox cbAgree;

    /** True while the password is masked; the eye icon flips it. */
    private boolean isSafe = true;
    private IWXAPI wxapi;
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        ivEye = findViewById(R.id.iv_eye);
        cbAgree = findViewById(R.id.cb_agree);
        // Each id here sends its clicks to onClick; an id missing from the layout makes
        // findViewById return null and the loop throw.
        int[] clickable = {R.id.iv_del1, R.id.iv_eye, R.id.btn_login, R.id.tv_register, R.id.tv_forget,
                R.id.tv_tip, R.id.iv_wechat, R.id.iv_sms};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }

        // Created and registered once per screen, then reused by both WeChat requests.
        wxapi = WXAPIFactory.createWXAPI(this, App.APP_ID, true);
        wxapi.registerApp(App.APP_ID);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del1:
                etPhone.setText("");
                break;
            case R.id.iv_eye:
                // Starting masked, the first tap shows the text with the open-eye icon, and the
                // second tap masks it again.
                if (isSafe) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.open_eye);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.close_eye);
                }
                isSafe = !isSafe;
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_register:
                BundleService.nextActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_forget:
                BundleService.nextActivity(this, ForgotPwdActivity.class);
                break;
            case R.id.tv_tip:
                Intent intent = new Intent();
                intent.setClass(this, AgreementActivity.class);
                intent.putExtra("type", 25);
                startActivity(intent);
                break;
            case R.id.iv_wechat:
                // WeChat login is refused until the agreement box is ticked, the same rule doLogin
                // keeps.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showMsg(this, "请勾选协议");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // WeChat returns this state with its reply, and it differs from the state jumpApp
                // sends.
                req.state = "wechat_sdk_demo_test";
                wxapi.sendReq(req);
                break;
            case R.id.iv_sms:
                // LoginSmsActivity's own SMS icon closes it and comes back here.
                BundleService.nextActivity(this, LoginSmsActivity.class);
                break;
            default:
                break;
        }
    }

    private void doLogin() {
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        // The checks run in order and the first failing one toasts and stops, so an empty phone is
        // reported before an empty password.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMsg(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showMsg(this, "请输入密码");
            return;
        }
        // Only an 11-character value that starts with 1 passes: 13812345678 passes, while
        // 23812345678 and 1381234567 both toast.
        if (!(phone.startsWith("1") && phone.length() == 11)) {
            ToastUtils.showMsg(this, "手机号不合法");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtils.showMsg(this, "请勾选协议");
            return;
        }
        // LoginInterface takes mobile, password, smsCode, type by position; type 1 is a password
        // login, as RegisterActivity sends it.
        new WebService<UserBean>(this, new LoginInterface(), phone, pwd, null, 1) {
            @Override
            public void onComplete(UserBean result) {
                // A null reply leaves the form as it is.
                if (result == null) {
                    return;
                }
                // With no openid nothing is saved yet; the dialog's confirm button does the
                // saving.
                if (TextUtils.isEmpty(result.getOpenid())) {
                    jumpApp(result);
                    return;
                }
                // The user is stored in Session and through SPHelper before MainActivity opens;
                // finish removes this screen, so Back does not return to it.
                Session.getInstance().setUser(result);
                SPHelper.savaUser(LoginActivity.this, result);
                BundleService.nextActivity(LoginActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // The request task has already shown the backend's message; the form stays as it is.
            }
        }.getWebData();
    }

    private void jumpApp(final UserBean result) {
        // The dialog and its cancel listener are built once, and later calls reuse them.
        if (dialog == null) {
            dialog = new Custom2btnDialog(this);
            dialog.getCancelButton().setOnClickListener(v -> {
                // Cancel calls SPHelper's deleteUser and clear and empties the session, undoing
                // any save a confirm made.
                SPHelper.deleteUser(this);
                SPHelper.clear(this);
                Session.getInstance().setUser(null);
                dialog.dismiss();
            });
        }
        // The confirm listener is reset on every call, so it captures this reply's user rather
        // than one from an earlier attempt.
        dialog.getOkButton().setOnClickListener(v -> {
            // Saved before the request, so WXEntryActivity binds the WeChat code to this user.
            Session.getInstance().setUser(result);
            SPHelper.savaUser(LoginActivity.this, result);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "yiyue_rose";
            wxapi.sendReq(req);
            dialog.dismiss();
        });
        dialog.showInfo("您还没有进行微信授权，是否进行授权", "确定", "取消");
    }
}

/*
 * Turns the result of a WeChat authorization into a logged-in session. The SDK handle is created
 * in onCreate and given both the launching intent and any later one, and it calls back onResp. A
 * successful auth code goes to the server in one of two ways: with the saved user's id, or alone
 * together with any pending registration fields held in static App fields. If the server call
 * succeeds, the user is stored in Session and SPHelper, MainActivity is opened and this activity
 * finishes. If it fails, stored login data is cleared and the activity finishes after a delay.
 */
package com.prireno.mxn.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.BundleService;
import com.prireno.mxn.App;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.RegisterActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.SPHelper;
import com.prireno.mxn.webinterface.AppFastLoginInterface;
import com.prireno.mxn.webinterface.AppLoginInterface;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Assigned in onCreate, so onNewIntent can only use it after creation.
     */
    private IWXAPI wxapi;
    private Custom2btnDialog dialog;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent returns this newest WeChat intent, not
        // the one that first started the activity.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any error code other than ERR_OK, and any response that is not an auth response, just
        // closes the activity with no server call.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // When any registration field is non-empty, the code always goes to pushCode so those
            // fields are sent along with it, even if a user is saved.
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                //获取微信传回的code
                SendAuth.Resp resp1= ((SendAuth.Resp) resp);
                //判断是否是通过注册登陆过来
                if (App.registerPhone.isEmpty()&&App.registerPwd.isEmpty()&&App.registerCode.isEmpty()) {
                    UserBean user = Session.getInstance().getUser(WXEntryActivity.this);
                    //如果user不为null表示有用户登陆过，绑定到该用户；否则直接用code登录
                    if (user==null)
                        pushCode(((SendAuth.Resp) resp).code);
                    else pushUserCode(user.getUserId(),resp1.code);
                }else pushCode(((SendAuth.Resp) resp).code);

            } else finish();
        } else
            finish();
    }

    /**
     * Sends the user id, the auth code and the fixed tag "mxn" through AppLoginInterface;
     * WebService then calls onComplete or onError.
     */
    private void pushUserCode(String userId,String code) {
        new WebService<UserBean>(WXEntryActivity.this, new AppLoginInterface(),new Object[]{userId,code,"mxn"}) {
            @Override
            public void onComplete(UserBean v) {
                Session.getInstance().setUser(v);
                SPHelper.savaUser(WXEntryActivity.this, v);
                BundleService.nextActivity(WXEntryActivity.this, MainActivity.class);
                WXEntryActivity.this.finish();
            }

            @Override
            public void onError(int statusCode, String msg) {
                // On failure the saved user and the session user are both dropped, and the
                // activity closes 3000 ms later instead of at once.
                SPHelper.deleteUser(WXEntryActivity.this);
                SPHelper.clear(WXEntryActivity.this);
                Session.getInstance().setUser(null);
                new Handler().postDelayed(WXEntryActivity.this::finish,3000);
            }
        }.getWebData();
    }

    //上传信息
    private void pushCode(String code) {
        // Arguments go in the order code, phone, verification code, password; each ternary yields
        // the field's own value either way.
        new WebService<UserBean>(WXEntryActivity.this, new AppFastLoginInterface(), new Object[]{code, App.registerPhone.equals("") ? "" : App.registerPhone, App.registerCode.equals("") ? "" : App.registerCode, App.registerPwd.equals("") ? "" : App.registerPwd}) {
            @Override
            public void onComplete(UserBean v) {
                Session.getInstance().setUser(v);
                SPHelper.savaUser(WXEntryActivity.this, v);
                BundleService.nextActivity(WXEntryActivity.this, MainActivity.class);
                //清除注册的信息
                App.registerPhone = "";
                App.registerCode = "";
                App.registerPwd = "";
                WXEntryActivity.this.finish();
            }

            @Override
            public void onError(int statusCode, String msg) {
                SPHelper.deleteUser(WXEntryActivity.this);
                SPHelper.clear(WXEntryActivity.this);
                Session.getInstance().setUser(null);
                new Handler().postDelayed(WXEntryActivity.this::finish, 3000);
            }
        }.getWebData();
    }

    /**
     * Requests sent from WeChat to the app are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }


    //提示用户去注册
    private void jumpApp() {
        // The dialog and its cancel listener are created once, while the OK listener is attached
        // again on every call.
        if (dialog == null) {
            dialog = new Custom2btnDialog(this);
            dialog.getCancelButton().setOnClickListener((v) -> {
                dialog.dismiss();
                finish();
            });
        }
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BundleService.nextActivity(WXEntryActivity.this,RegisterActivity.class);
                finish();
            }
        });
        dialog.showInfo("您还没有进行进行注册，是否进行注册","确定","取消");
    }
}

/*
 * Splash screen that shows an ad and then sends the user on. onCreate requests the "M0008" ad, and
 * once the request ends, the handler counts down and calls jumpPage. The skip button calls
 * jumpPage at once. jumpPage goes to login when no user is saved or the openid is empty, otherwise
 * to MainActivity, and then finishes. isJump is shared by the handler, jumpPage and onDestroy so
 * that only one jump happens. showPrivacyDialog shows a consent text with two links to web pages:
 * agreeing saves a random "showAd" value and jumps, refusing closes the screen.
 */
package com.prireno.mxn.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseActivity;
import com.raldaren.emilibrary.utils.BundleService;
import com.raldaren.emilibrary.utils.SPUtils;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.web.MyInvitationWebActivity;
import com.prireno.mxn.bean.home.AdBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.home.SystemAdvertInterface;
import com.prireno.mxn.widget.PrivacyDialog;

import java.io.File;
import java.util.UUID;

public class ADActivity extends BaseActivity {

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.skip_ad)
    TextView skip_ad;

    /**
     * Countdown value shown on the skip button; each handler tick lowers it by one.
     */
    Integer secondsLeft = 5;

    private String uuid;
    /**
     * Set by jumpPage and onDestroy; once true, later handler ticks do nothing.
     */
    boolean isJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreen = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_d);
        ButterKnife.bind(this);

        // Value saved when the privacy dialog was accepted, or "" if it never was.
        uuid = (String) SPUtils.get(this, "showAd", "", "unique");

        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "棉晓南");
        if (!file.exists())
            file.mkdirs();

        fetchAd();
    }

    private void fetchAd() {
        // The same code names the list read from the response in onComplete.
        new WebService<AdBean>(this, new SystemAdvertInterface(), new Object[]{"M0008"}) {
            @Override
            public void onComplete(AdBean data) {
                // Assumes the response holds at least one M0008 entry; an empty list throws. The
                // countdown starts once the request ends, here or in onError.
                GlideTools.loadImg(ADActivity.this, ivAd, data.M0008.get(0).imgUrl);
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onError(int code, String message) {
                handler.sendEmptyMessage(2);
            }
        }.getWebData();
    }

    /**
     * The message's what value is never inspected; any message advances the countdown. Starting at
     * 5, it shows 5 down to 0 one second apart, then jumps on the next tick, about six seconds
     * after the ad request ends.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (secondsLeft >= 0 && !isJump) {
                skip_ad.setText("跳过 " + secondsLeft);
                secondsLeft--;
                handler.sendMessageDelayed(handler.obtainMessage(), 1000);
            } else if (!isJump) {
                // Reached only when the count has gone below 0, and also guarded by isJump, so the
                // timer jumps at most once.
                jumpPage();
            }
        }
    };

    private void showPrivacyDialog(Context mContext) {
        SpannableStringBuilder builder = new SpannableStringBuilder("感谢您信任并使用棉晓南!我们根据最新法律要求，更新了隐私政策,特地向您推送本提示。我们一直采取行业领先的安全防护措施来保护您的信息安全。我们会根据您使用服务的具体功能需要收集使用信息(可能涉及账户、交易、设备等相关信息)。我们不会向任何第三方提供您的信息，除非得到您的授权。若我们将信息用于您未授权用途或目的，我们会事先再次征求您的同意。您可以阅读我们完整的《隐私政策》与《用户协议》了解我们的承诺。");
        // The offsets are character indices into the text above, so editing that text moves the
        // links unless these numbers are changed too.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#62839A")), 179, 185, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new textClick(), 179, 185, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#62839A")), 186, 191, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new textClick2(), 186, 192, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableStringBuilder builders = new SpannableStringBuilder("不同意并退出");
        builders.setSpan(new ForegroundColorSpan(Color.parseColor("#62839A")), 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //设置弹窗内容
        PrivacyDialog privacyDialog = new PrivacyDialog(mContext, "用户协议和隐私条款提示", builder, "同意", builders);
        privacyDialog.show();
        // Not cancelable, so Back or a tap outside cannot close the dialog; the user must agree or
        // refuse.
        privacyDialog.setCancelable(false);
        privacyDialog.setClickListener(new PrivacyDialog.ClickInterface() {
            @Override
            public void doCofirm() {
                privacyDialog.dismiss();
                // A fresh UUID under "showAd" records consent; onCreate reads it into uuid on
                // later launches.
                SPUtils.put(ADActivity.this, "showAd", UUID.randomUUID().toString(), "unique");
                jumpPage();
            }

            @Override
            public void doCancel() {
                privacyDialog.dismiss();
                // Refusing closes the screen without calling jumpPage.
                finish();
            }
        });

    }


    /**
     * Link span that opens the privacy page (newsId=26); updateDrawState removes the underline and
     * keeps the link color.
     */
    private class textClick extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#62839A"));
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(ADActivity.this, MyInvitationWebActivity.class);
            intent.putExtra("path", "/wap/apppage/messageInfo?newsId=26");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }
    }


    /**
     * Link span for the user agreement page (newsId=25), drawn the same way.
     */
    private class textClick2 extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#62839A"));
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(ADActivity.this, MyInvitationWebActivity.class);
            intent.putExtra("path", "/wap/apppage/messageInfo?newsId=25");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        }
    }

    @OnClick(R.id.skip_ad)
    public void onViewClicked() {
        jumpPage();
    }

    private void jumpPage() {
        isJump = true;
        // getUser loads from prefs when nothing is cached; null means no user was saved.
        if (Session.getInstance().getUser(this) == null) {
            BundleService.nextActivity(this, LoginActivity.class);
        } else {
            String openid = Session.getInstance().getUser(this).openid;
            // A saved user whose openid is empty is still sent to login.
            if (openid.equals("")) {
                BundleService.nextActivity(this, LoginActivity.class);
            } else {
                BundleService.nextActivity(this, MainActivity.class);
            }
        }
        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Left with Back or otherwise: a pending tick, or one a late ad starts, jumps no more.
        isJump = true;
        // Drops any pending countdown message so the handler stops posting new ones.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

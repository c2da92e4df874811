package com.prireno.mxn.activity.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.prireno.mxn.R;

/**
 * Shows one of the backend's web pages: "path" (such as /wap/apppage/messageInfo?newsId=26) on the
 * backend's address, under the "title" extra. "inviteMerchantId", when given, goes along as a
 * query parameter of that name.
 */
public class MyInvitationWebActivity extends NavigateBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation_web);
        String title = getIntent().getStringExtra("title");
        setTitle(title == null ? "" : title);

        String path = getIntent().getStringExtra("path");
        String url = NetConfig.getInstance().getUrl() + (path == null ? "" : path);
        String inviteMerchantId = getIntent().getStringExtra("inviteMerchantId");
        if (!TextUtils.isEmpty(inviteMerchantId)) {
            url += (url.contains("?") ? "&" : "?") + "inviteMerchantId=" + inviteMerchantId;
        }

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}

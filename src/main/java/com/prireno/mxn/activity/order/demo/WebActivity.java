/*
 * Loads a fixed web page into a WebView with JavaScript turned on. The page gets an object named
 * "android" whose playVideo method closes this activity. The WebView is bound first and then set
 * up in initViews, which onCreate calls right after binding.
 */
package com.prireno.mxn.activity.order.demo;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prireno.mxn.R;

public class WebActivity extends AppCompatActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The page reaches PlayVideoInterface through the name "android". Only methods marked
        // @JavascriptInterface can be called from it.
        webView.addJavascriptInterface(new PlayVideoInterface(), "android");
        webView.loadUrl("http://api.demo-shop.example/wap/apppage/init?a=332&b=5343");
    }

    private class PlayVideoInterface {
        /**
         * The WebView calls this from its own background thread, not the UI thread.
         */
        @JavascriptInterface
        public void playVideo() {
            finish();
        }
    }
}

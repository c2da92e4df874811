/*
 * Loads an agreement from the backend for the type extra and renders its HTML in a WebView. When
 * the reply carries a title, it replaces the initial 协议 title.
 */
package com.prireno.mxn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.Agreement;
import com.prireno.mxn.webinterface.GetAgreementInterface;

/**
 * 协议: shows the agreement the "type" extra names (25 user agreement, 26 registration, 27
 * withdrawal, 2 live streaming), fetched from the backend, with its title in the bar.
 */
public class AgreementActivity extends NavigateBaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        setTitle("协议");

        // An Intent without the extra falls back to 25, and getWebData below sends it as the
        // request's one argument.
        int type = getIntent().getIntExtra("type", 25);
        new WebService<Agreement>(this, new GetAgreementInterface(), type) {
            @Override
            public void onComplete(Agreement agreement) {
                // No agreement leaves the page blank under the 协议 title.
                if (agreement == null) {
                    return;
                }
                if (!TextUtils.isEmpty(agreement.getTitle())) {
                    setTitle(agreement.getTitle());
                }
                // With a null base URL, relative links in the pact HTML have no base to resolve
                // against.
                webview.loadDataWithBaseURL(null, agreement.getPact(), "text/html", "UTF-8", null);
            }

            // Errors are dropped here, so a failed request also leaves the page blank.
            @Override
            public void onError(int code, String message) {
            }
        }.getWebData();
    }
}

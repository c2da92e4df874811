/*
 * Lets the user view and change the merchant's blocked keywords. onCreate binds the views,
 * requests MerchantInfo to prefill the input, and attaches a watcher that keeps the length counter
 * current. The title bar's save action posts the text with the user id through
 * KeywordsSetInterface and closes the screen when the server answers 0.
 */
package com.prireno.mxn.activity.my.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface;
import com.prireno.mxn.webinterface.mine.setting.KeywordsSetInterface;

public class SettingWordActivity extends NavigateBaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_word);

        ButterKnife.bind(this);

        setTitle("屏蔽关键词");
        setRightTitle("保存");

        // If the response arrives after the watcher below is attached, its setText also fires
        // afterTextChanged and updates the counter.
        getMerchantInfo();

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 100, e.g. "12/100".
                tvNumber.setText(editable.toString().length() + "/100");
            }
        });
    }

    private void getMerchantInfo() {
        UserBean user = Session.getInstance().getUser(this);
        new WebService<MerchantInfo>(this, new MerchantInfoInterface(), new Object[] {
                "",
                user.getMerchantId()
        }) {
            @Override
            public void onComplete(MerchantInfo merchantInfo) {
                if (merchantInfo != null) {
                    // The server's keywords string replaces whatever is in the input; a null
                    // response leaves the field unchanged.
                    etInput.setText(merchantInfo.keywords);
                }
            }

            @Override
            public void onError(int errorCode, String errorContent) {

            }
        }.getWebData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();

        String keywords = etInput.getText().toString();
        // Empty input is rejected with a toast before any request is made, so an empty value is
        // never sent.
        if (StringUtils.isEmpty(keywords)) {
            showToast("关键字不能为空");
            return;
        }

        UserBean user = Session.getInstance().getUser(this);
        new WebService<Integer>(this, new KeywordsSetInterface(), new Object[]{
                user.getUserId(),
                keywords
        }) {
            @Override
            public void onComplete(Integer integer) {
                // Only a result of exactly 0 shows the success toast and closes the screen; other
                // results and errors keep the user on the page with the text intact.
                if (integer != null && integer == 0) {
                    showToast("设置屏蔽关键字成功");
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String errorContent) {

            }
        }.getWebData();
    }
}

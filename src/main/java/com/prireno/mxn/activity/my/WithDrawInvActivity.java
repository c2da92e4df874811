/*
 * Runs a withdrawal form. It shows the amount passed in by the caller, lets the user pick one of
 * two payout types with a radio group, and sends the request to the server. The type field is set
 * only by the radio listener. It decides whether the bank-details panel is shown and which path
 * the submit button takes. Type "1" checks the bank fields, saves them through BankSaveInterface
 * and, only when that call returns 0, sends the withdrawal through WithdrawAddInvInterface; type
 * "2" sends the withdrawal directly, and a withdrawal result of 0 closes the screen.
 */
package com.prireno.mxn.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.DoubleTool;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.AgreementActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.mine.BankSaveInterface;
import com.prireno.mxn.webinterface.mine.WithdrawAddInvInterface;
import com.prireno.mxn.widget.CountEditText;

public class WithDrawInvActivity extends NavigateBaseActivity {


    @BindView(R.id.tv_money)
    TextView         tvMoney;
    @BindView(R.id.rb_item1)
    RadioButton      rbItem1;
    @BindView(R.id.rb_item2)
    RadioButton      rbItem2;
    @BindView(R.id.rg_layout)
    RadioGroup       rgLayout;
    @BindView(R.id.et_money)
    EditText         etMoney;
    @BindView(R.id.et_tobank)
    EditText         etTobank;
    @BindView(R.id.et_bank)
    EditText         etBank;
    @BindView(R.id.et_bankNum)
    EditText         etBankNum;
    @BindView(R.id.et_name)
    EditText         etName;
    @BindView(R.id.ll_yinhan)
    LinearLayout     llYinhan;
    @BindView(R.id.et_remark)
    CountEditText    etRemark;
    @BindView(R.id.btn_commit)
    Button           btnCommit;
    @BindView(R.id.cb)
    CheckBox         cb;
    @BindView(R.id.tv_tip)
    TextView         tvTip;
    Context          mcontext;

    /**
     * Payout type sent to the server and used to pick the submit path; the radio listener sets it
     * to "1" (bank panel shown) or "2" (panel hidden).
     */
    String type = "1";

    private String earningsTotalMoney;
    /**
     * Sent unchanged as the last argument of the withdrawal request; filled from the launching
     * intent in getData.
     */
    String logIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_withdrawalinv);
        // Binding must come before initView and getData, because both use the bound views.
        ButterKnife.bind(this);
        setTitle("账户提现");
        initView();
        getData();
    }

    private void initView() {
        // The tip text comes from the layout and must contain the agreement title; if indexOf
        // returned -1, setSpan would throw IndexOutOfBoundsException.
        String text = tvTip.getText().toString();
        int index = text.indexOf("《用户服务协议》");
        SpannableString colorStr = new SpannableString(text);
        // Both spans run from the title to the end of the text, so anything after the title is
        // also coloured and clickable.
        colorStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ass)), index, text.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the title opens AgreementActivity with 27 under the "type" extra;
        // updateDrawState removes the usual link underline.
        colorStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(WithDrawInvActivity.this, AgreementActivity.class);
                intent.putExtra("type", 27);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the colour a ClickableSpan gets while pressed;
        // LinkMovementMethod is what routes taps on the TextView to the span at all.
        tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvTip.setText(colorStr);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());

        rgLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_item1:
                        type = "1";
                        llYinhan.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_item2:
                        type = "2";
                        llYinhan.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Called after the listener is registered, so moving the selection to the second option
        // goes through it: type becomes "2" and the bank panel is hidden.
        rgLayout.check(R.id.rb_item2);
    }

    private void getData() {
        // Runs only when the caller passed an amount. That amount fills both the available-balance
        // label and the editable amount, which checkInput later compares. logIds is read only here
        // and is null if that extra is missing.
        if (getIntent().getStringExtra("earningsTotalMoney") != null) {
            logIds = getIntent().getStringExtra("logIds");
            etBank.setText("");
            etBankNum.setText("");
            etName.setText("");
            tvMoney.setText(getIntent().getStringExtra("earningsTotalMoney"));
            etMoney.setText(getIntent().getStringExtra("earningsTotalMoney"));
        }
    }


    /**
     * Both types run the same checks in the same order: agreement ticked, amount above zero, user
     * logged in. An empty field is rejected even if strToDouble maps it to a number. Type "1" then
     * checks and saves the bank details before submitting.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Type "1" hands off to bankSave, which adds the checks in checkInput before anything is
        // sent.
        if (type.equals("1")) {
            if (!cb.isChecked()) {
                ToastUtils.showMsg(this, "请勾选协议");
                return;
            }
            String moneyStr = etMoney.getText().toString();
            double money = DoubleTool.strToDouble(moneyStr);
            if (StringUtils.isEmpty(moneyStr) || money <= 0) {
                showToast("请输入正确的金额");
                return;
            }
            UserBean user = Session.getInstance().getUser(this);
            if (user == null) {
                showToast("账号未登录，请登录账号再操作");
                return;
            }
            bankSave(user, moneyStr);

        } else if (type.equals("2")) {
            if (!cb.isChecked()) {
                ToastUtils.showMsg(this, "请勾选协议");
                return;
            }
            String moneyStr = etMoney.getText().toString();
            double money = DoubleTool.strToDouble(moneyStr);
            if (StringUtils.isEmpty(moneyStr) || money <= 0) {
                showToast("请输入正确的金额");
                return;
            }
            UserBean user = Session.getInstance().getUser(this);
            if (user == null) {
                showToast("账号未登录，请登录账号再操作");
                return;
            }
            addWithDraw(moneyStr, user);
        }
    }

    /**
     * Runs every check instead of stopping at the first failure, so one tap can queue several
     * toasts. Example: with 100.00 in tvMoney and 150 typed in etMoney, the limit check fails; if
     * etTobank is also empty, both messages appear.
     */
    private Boolean checkInput() {
        boolean valid = true;
        if (StringUtils.isEmpty(etMoney.getText().toString())) {
            showToast("请输入提现金额");
            valid = false;
        }
        if (DoubleTool.strToDouble(etMoney.getText().toString()) > DoubleTool.strToDouble(tvMoney.getText().toString())) {
            showToast("提现金额不得大于可提现金额");
            valid = false;
        }

        // These three form an else-if chain, so only the first missing one among card number,
        // etBank and etName is reported; etTobank is checked on its own below.
        if (StringUtils.isEmpty(etBankNum.getText().toString())) {
            showToast("请输入正确的银行卡号");
            valid = false;
        } else if (StringUtils.isEmpty(etBank.getText().toString())) {
            showToast("请输入所属支行");
            valid = false;
        } else if (StringUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入姓名");
            valid = false;
        }
        if (StringUtils.isEmpty(etTobank.getText().toString())) {
            showToast("请输入所属银行");
            valid = false;
        }
        return valid;
    }

    /**
     * Sends the bank details as a separate request before the withdrawal; money and user are
     * captured by the callback and reused once the save succeeds.
     */
    private void bankSave(UserBean user, String money) {
        if (checkInput()) {
            String bank = etBank.getText().toString();
            final String bankNum = etBankNum.getText().toString();
            final String name = etName.getText().toString();
            final String tobank = etTobank.getText().toString();
            // The argument order here (bank, bankNum, name, tobank) differs from the withdrawal
            // call below (tobank, bank, bankNum, name); each must match what its own interface
            // expects.
            new WebService<Integer>(this, new BankSaveInterface(), user.getUserId(), user.getMerchantId(), bank,
                    bankNum, name, tobank) {
                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onComplete(Integer data) {
                    // Only a 0 result goes on to the withdrawal; any other value, like onError,
                    // ends the flow with no message shown.
                    if (data == 0) {
                        addWithDraw(money, user);
                    }
                }
            }.getWebData();

        } else {
            // Shown after whatever toasts checkInput has already produced.
            showToast("用户未登录");
        }
    }

    private void addWithDraw(String money, UserBean user) {

        // The bank fields are read for both types; under type "2" the hidden panel's text, which
        // getData clears when an amount was passed, is sent as it is.
        String bank = etBank.getText().toString();
        String bankNum = etBankNum.getText().toString();
        String name = etName.getText().toString();
        String tobank = etTobank.getText().toString();
        if (type.equals("")) {
            bank = "";
            bankNum = "";
            name = "";
            tobank = "";
        }
        // The remark from etRemark and logIds are sent along with the amount and the type chosen
        // in the radio group.
        new WebService<Integer>(this, new WithdrawAddInvInterface(), user.getUserId(), user.getMerchantId(), money,
                etRemark.getValue(), type, tobank, bank, bankNum, name, logIds) {

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onComplete(Integer data) {
                // finish() ends this screen only on 0; any other result leaves the form open
                // without feedback.
                if (data == 0) {
                    WithDrawInvActivity.this.finish();
                }
            }
        }.getWebData();

    }
}

/*
 * Lets a logged-in user request a withdrawal. onCreate binds the views, makes the agreement link
 * in the tip clickable, sets up the two-way type choice and pre-fills bank details from the
 * "bankInfo" intent extra. The shared field type, switched by the radio group, decides what the
 * commit button does. With "1" it saves the bank details through BankSaveInterface when they
 * differ from the pre-filled ones, and posts the withdrawal only after that save returns 0. With
 * "2" it posts the withdrawal directly. A withdrawal response of 0 closes the screen.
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
import com.prireno.mxn.bean.bank.ViewBankData;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.mine.BankSaveInterface;
import com.prireno.mxn.webinterface.mine.WithdrawAddInterface;
import com.prireno.mxn.widget.CountEditText;

public class WithDrawActivity extends NavigateBaseActivity {

    Context mcontext;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rb_item1)
    RadioButton rbItem1;
    @BindView(R.id.rb_item2)
    RadioButton rbItem2;
    @BindView(R.id.rg_layout)
    RadioGroup rgLayout;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_tobank)
    EditText etTobank;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bankNum)
    EditText etBankNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_yinhan)
    LinearLayout llYinhan;
    @BindView(R.id.et_remark)
    CountEditText etRemark;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Bank data passed in by the caller under "bankInfo". It may be null, in which case the fields
     * stay empty and checkBank always reports a change.
     */
    ViewBankData bankInfo;
    /**
     * Withdrawal type sent to the server and used by onViewClicked to pick the commit path. The
     * radio listener sets "1" and shows the bank-detail section llYinhan, or sets "2" and hides
     * it.
     */
    String type = "1";
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_zhibao)
    TextView tv_zhibao;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_baozhenjin)
    LinearLayout ll_baozhenjin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_withdrawal);
        // Must run before initView and getData, because both read and write the bound view fields.
        ButterKnife.bind(this);
        setTitle("账户提现");
        initView();
        getData();
    }

    private void initView() {
        // The tip text must contain 《用户服务协议》. If it does not, indexOf returns -1 and setSpan
        // rejects the negative start. The colour and click spans run from that title to the end of
        // the text.
        String content = tvTip.getText().toString();
        int start = content.indexOf("《用户服务协议》");
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ass)), start, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the title opens AgreementActivity with extra type 27. updateDrawState removes
        // the default link underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(WithDrawActivity.this, AgreementActivity.class);
                intent.putExtra("type", 27);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
        tvTip.setText(spannableString);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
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
        // The listener is registered first, so this check reaches it and moves type to "2" and
        // hides the bank section, unless rb_item2 is already the checked button.
        rgLayout.check(R.id.rb_item2);
    }

    private void getData() {
        // Fills the bank fields, balance and deposit balance from the extra. Nothing is shown when
        // the extra is absent.
        bankInfo = (ViewBankData) getIntent().getSerializableExtra("bankInfo");
        if (bankInfo != null) {
            etBank.setText(bankInfo.getBank());
            etBankNum.setText(bankInfo.getBankCard());
            etName.setText(bankInfo.getBankName());
            tvMoney.setText(bankInfo.getBalance());
            tv_price.setText(bankInfo.marginBalance);
            // The deposit row ll_baozhenjin is shown only when isMargin is set.
            if (bankInfo.isMargin) {
                ll_baozhenjin.setVisibility(View.VISIBLE);
            } else {
                ll_baozhenjin.setVisibility(View.GONE);
            }
            // isWithdraw "1" shows tv_zhibao and hides tv_tixian, "2" does the reverse, and any
            // other value leaves both as the layout defines them.
            if (bankInfo.isWithdraw.equals("1")) {
                /*提现保证金中*/
                tv_zhibao.setVisibility(View.VISIBLE);
                tv_tixian.setVisibility(View.GONE);
            } else if (bankInfo.isWithdraw.equals("2")) {
                /*提现*/
                tv_zhibao.setVisibility(View.GONE);
                tv_tixian.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Both type branches apply the same checks in order: the agreement box must be ticked, the
     * amount must parse to more than 0, and a user must be logged in. For example, "" or "0" is
     * rejected, while "12.5" passes.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (type.equals("1")) {
            if (!cb.isChecked()) {
                ToastUtils.showMsg(this, "请勾选协议");
                return;
            }
            String money = etMoney.getText().toString();
            double moneyNum = DoubleTool.strToDouble(money);
            if (StringUtils.isEmpty(money) || moneyNum <= 0) {
                showToast("请输入正确的金额");
                return;
            }
            //判断用户登录
            UserBean user = Session.getInstance().getUser(this);
            if (user == null) {
                showToast("账号未登录，请登录账号再操作");
                return;
            }
            // true means the edited bank fields differ from bankInfo, or there is no bankInfo. The
            // details are then saved first and the withdrawal is chained from the save callback;
            // otherwise the withdrawal is sent at once.
            if (checkBank()){
                bankSave(user,money);
            }else{
                addWithDraw(money,user);
            }
        } else if (type.equals("2")) {
            if (!cb.isChecked()) {
                ToastUtils.showMsg(this, "请勾选协议");
                return;
            }
            String money = etMoney.getText().toString();
            double moneyNum = DoubleTool.strToDouble(money);
            if (StringUtils.isEmpty(money) || moneyNum <= 0) {
                showToast("请输入正确的金额");
                return;
            }
            //判断用户登录
            UserBean user = Session.getInstance().getUser(this);
            if (user == null) {
                showToast("账号未登录，请登录账号再操作");
                return;
            }
            addWithDraw(money,user);
        }
    }


    /**
     * Shows a toast for each empty field and returns false if any is empty. The amount and the
     * bank field are checked on their own. Card number, branch and name form an else-if chain, so
     * only the first empty one of those three is reported.
     */
    private Boolean checkInput() {
        boolean checked = true;
        if (StringUtils.isEmpty(etMoney.getText().toString())) {
            showToast("请输入提现金额");
            checked = false;
        }
        if (StringUtils.isEmpty(etBankNum.getText().toString())) {
            checked = false;
            showToast("请输入正确的银行卡号");
        } else if (StringUtils.isEmpty(etBank.getText().toString())) {
            checked = false;
            showToast("请输入所属支行");
        } else if (StringUtils.isEmpty(etName.getText().toString())) {
            checked = false;
            showToast("请输入姓名");
        }
        if (StringUtils.isEmpty(etTobank.getText().toString())) {
            checked = false;
            showToast("请输入所属银行");
        }

        return checked;
    }

    /**
     * Compares each of the four fields with bankInfo by exact string equality. For example, a
     * stored card "6222" and a typed "6223" return true, and so does any extra whitespace.
     */
    private boolean checkBank(){
        String bank = etBank.getText().toString();
        String bankNum = etBankNum.getText().toString();
        String bankName = etName.getText().toString();
        String tobank = etTobank.getText().toString();
        if(bankInfo==null || !bank.equals(bankInfo.getBank()) || !bankNum.equals(bankInfo.getBankCard()) || !bankName.equals(bankInfo.getBankName()) || !tobank.equals(bankInfo.getToBank())){
            return true;
        }
        return false;
    }



    /**
     * Runs only when checkInput passes. It sends user id, merchant id, branch, card, name and
     * bank, in that order, then calls addWithDraw with the same amount and user when the result is
     * 0. Other results and errors end the flow here.
     */
    private void bankSave(final UserBean user,final String moneyStr){
        if (checkInput()) {
            //保存银行卡信息
            String bank = etBank.getText().toString();
            String bankNum = etBankNum.getText().toString();
            String bankName = etName.getText().toString();
            String tobank = etTobank.getText().toString();
            new WebService<Integer>(this, new BankSaveInterface(), new Object[]{user.getUserId(),
                    user.getMerchantId(), bank, bankNum, bankName, tobank}) {
                @Override
                public void onComplete(Integer integer) {
                    if (integer == 0) {
                        WithDrawActivity.this.addWithDraw(moneyStr,user);
                    }
                }

                @Override
                public void onError(int code, String error) {

                }
            }.getWebData();
        } else {
            showToast("用户未登录");
        }
    }


    /**
     * Reads the current bank fields, even for type "2" where their section is hidden, and posts
     * them with the amount, remark and type.
     */
    private void addWithDraw(String moneyStr,UserBean bean) {
        String bank = etBank.getText().toString();
        String bankNum = etBankNum.getText().toString();
        String bankName = etName.getText().toString();
        String tobank = etTobank.getText().toString();
        if (type.equals("")) {
            bank = "";
            bankNum = "";
            bankName = "";
            tobank = "";
        }
        // The argument order differs from BankSaveInterface: bank comes before branch, card and
        // name here, whereas the save call sends it last.
        new WebService<Integer>(this, new WithdrawAddInterface(), new Object[]{bean.getUserId(),
                bean.getMerchantId(), moneyStr, etRemark.getValue(), type, tobank, bank, bankNum, bankName}) {
            @Override
            public void onComplete(Integer integer) {
                if (integer == 0) {
                    WithDrawActivity.this.finish();
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        }.getWebData();

    }
}

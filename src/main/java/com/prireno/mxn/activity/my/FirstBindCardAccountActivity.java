/*
 * Screen where the user enters a bank card number, bank name and account holder name to bind a
 * withdrawal account. Tapping the bind button runs checkInput, which stops at the first empty
 * field with a prompt. Only when all three are filled and a user is logged in does it send user
 * id, merchant id, bank name, card number and account name through BankSaveInterface.
 */
package com.prireno.mxn.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.mine.BankSaveInterface;

/**
 * 绑定提现账号
 */
public class FirstBindCardAccountActivity extends NavigateBaseActivity {
    @BindView(R.id.et_cardNum)
    EditText et_cardNum;
    @BindView(R.id.et_bank)
    EditText et_bank;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.cb_tip)
    CheckBox cb_tip;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.bt_bind)
    Button bt_bind;

    Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_bind_card);
        ButterKnife.bind(this);
        setTitle("提现账号绑定");
    }

    /**
     * Checks fields in the order card number, bank, name, so with all three empty only the
     * card-number prompt appears.
     */
    private Boolean checkInput() {
        if (StringUtils.isEmpty(et_cardNum.getText().toString())) {
            showToast("请输入正确的银行卡号");
            return false;
        } else if (StringUtils.isEmpty(et_bank.getText().toString())) {
            showToast("请输入所属银行");
            return false;
        } else if (StringUtils.isEmpty(et_name.getText().toString())) {
            showToast("请输入姓名");
            return false;
        }

        return true;
    }

    @OnClick(R.id.bt_bind)
    public void onViewClicked() {
        // The user is read before validation, but the not-logged-in prompt is shown only after all
        // fields pass.
        UserBean user=Session.getInstance().getUser(this);
        if (checkInput()) {
            if(user!=null){
                String bankName=et_bank.getText().toString();
                String cardNumber=et_cardNum.getText().toString();
                String accountName=et_name.getText().toString();
                new WebService<Integer>(FirstBindCardAccountActivity.this, new BankSaveInterface(),
                            new Object[]{user.getUserId(), user.getMerchantId(), bankName, cardNumber, accountName}) {
                    @Override
                    public void onComplete(Integer integer) {
                        // Only a result of 0 shows the success prompt; any other value leaves the
                        // screen unchanged.
                        if(integer==0){
                            showToast("绑定成功");
                        }
                    }
                    @Override
                    public void onError(int code, String error) {

                    }
                }.getWebData();
            }else{
                showToast("用户未登录");
            }

        }
    }
}

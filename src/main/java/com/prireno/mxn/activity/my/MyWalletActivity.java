/*
 * Shows the signed-in user's account screen. On creation it reads the user from Session, fetches
 * bank and balance data through BankShowListInterface, and fills the balance, margin and
 * withdrawal views from the response. A QMUI group list of four items routes taps, by label text,
 * to the consumption, profit, withdrawal and balance-log screens. The question-mark icon fetches
 * content through NewContentInterface and shows it in a PrivacyDialog. The withdraw button opens
 * WithDrawActivity with the last loaded bank data. ButterKnife must bind the views before init
 * runs, because init and the callbacks write to them.
 */
package com.prireno.mxn.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.SPUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.web.MyInvitationWebActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.bank.ViewBankData;
import com.prireno.mxn.bean.tiktok.NewIsRead;
import com.prireno.mxn.webinterface.mine.BankShowListInterface;
import com.prireno.mxn.webinterface.tiktok.NewContentInterface;
import com.prireno.mxn.widget.PrivacyDialog;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import java.util.UUID;

public class MyWalletActivity extends NavigateBaseActivity  {

    @BindView(R.id.tv_wallet)
    TextView tv_wallet;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_zhibao)
    TextView tv_zhibao;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    @BindView(R.id.ll_baozhenjin)
    LinearLayout ll_baozhenjin;
    @BindView(R.id.btn_withDraw)
    Button btn_withDraw;

    @BindView(R.id.groupListView)
    QMUIGroupListView groupListView;

    /**
     * Holds the last response from getData. It stays null until the first bank request completes,
     * and it is the value the withdraw button hands to WithDrawActivity.
     */
    private ViewBankData bankData;

    /**
     * Merchant id copied from the session user in init; it stays 0 when no user is signed in.
     */
    private int merchantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_left_money);
        // Binding must come after setContentView, because ButterKnife looks up each required view
        // in the inflated layout and throws if one is missing. init then relies on those fields.
        ButterKnife.bind(this);


        init();
    }

    private void init(){

        setTitle("我的账户");
        UserBean user = Session.getInstance().getUser(this);
        // With no signed-in user nothing is fetched and the balance views keep their layout
        // values, but the list and the icon are still set up.
        if (user != null) {
            getData(user.getUserId(),user.getMerchantId());
            merchantId = user.getMerchantId();
        }


        // Row height read from the theme attribute, so all four items share the standard QMUI list
        // item height.
        int commonItemSize = QMUIResHelper.getAttrDimen(this, R.attr.qmui_list_item_height);
        QMUICommonListItemView itemWithXiaoFei = groupListView.createItemView(ContextCompat.getDrawable(this,R.drawable.ic_xiaofei),
                "我的消费",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                commonItemSize);
        QMUICommonListItemView itemWithShouyi = groupListView.createItemView(ContextCompat.getDrawable(this,R.drawable.ic_shouyi),
                "我的收益",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                commonItemSize);
        QMUICommonListItemView itemWithTixian = groupListView.createItemView(ContextCompat.getDrawable(this,R.drawable.ic_tixian),
                "我的提现",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                commonItemSize);
        QMUICommonListItemView itemWithYue = groupListView.createItemView(ContextCompat.getDrawable(this,R.drawable.ic_qian_20),
                "余额日志",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                commonItemSize);
        // Only the withdrawal item moves its tip marker to the left side.
        itemWithTixian.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all four items and picks the target from the item's visible
                // text. Each case label must match the text passed to createItemView exactly,
                // because an unmatched text falls through the switch and does nothing.
                if(v instanceof QMUICommonListItemView){
                    CharSequence text = ((QMUICommonListItemView) v).getText();
                    Intent intent = new Intent(MyWalletActivity.this,MyInvitationWebActivity.class);
                    switch(text.toString()){
                        case "我的消费":
                            startActivity(new Intent(MyWalletActivity.this,ConsumeListActivity.class));
                            break;
                        case "我的收益":
                            startActivity(new Intent(MyWalletActivity.this,MyProfitActivity.class));
                            break;
                        case "我的提现":
                            startActivity(new Intent(MyWalletActivity.this,WithDrawListActivity.class));
                            break;
                        case "余额日志":
                            startActivity(new Intent(MyWalletActivity.this,BalanceListActivity.class));
                            break;
                    }
                }
            }
        };
        // Adds the four items in display order as one section, with zero inset at both ends so the
        // separators between items run full width.
        QMUIGroupListView.newSection(MyWalletActivity.this)
                .addItemView(itemWithXiaoFei, listener)
                .addItemView(itemWithShouyi, listener)
                .addItemView(itemWithTixian, listener)
                .addItemView(itemWithYue, listener)
                .setMiddleSeparatorInset(0, 0)
                .addTo(groupListView);

        // Every tap on the question-mark icon starts a fresh content request; nothing is cached
        // between taps.
        iv_wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoNewContent();
            }
        });
    }


    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
    }

    /**
     * 获取最新内容
     */
    void DoNewContent(){
        // Needs a signed-in user. The request sends the fixed code "106" with the user and
        // merchant ids, and on success passes the returned content straight to the dialog. onError
        // is empty, so a failed request shows nothing.
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) return;
        new WebService<NewIsRead>(this,new NewContentInterface(),
                new Object[]{"106",user.getUserId(),user.getMerchantId()}) {
            @Override
            public void onComplete(NewIsRead data) {
                showPrivacyDialog(data.content);
            }

            @Override
            public void onError(int erroCode, String msg) {
            }
        }.getWebData();
    }

    private void showPrivacyDialog(String newContent){
        // The message is shown as plain spannable text; only the decline label gets styling.
        SpannableStringBuilder messageSSB = new SpannableStringBuilder(newContent);
        SpannableStringBuilder notOkSSB = new SpannableStringBuilder("不同意并退出");
        // The span from 0 to 6 covers the whole six-character decline label and tints it with the
        // given color.
        notOkSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#62839A")), 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        PrivacyDialog privacyDialog = new PrivacyDialog(this, "用户协议和隐私条款提示", messageSSB, "知道了", notOkSSB);
        privacyDialog.show();
        privacyDialog.setprivacyNOGONE();
        privacyDialog.setCancelable(true);
        privacyDialog.setClickListener(new PrivacyDialog.ClickInterface() {
            @Override
            public void doCofirm() {
                // Confirm closes the dialog and stores a new random UUID through SPUtils under the
                // "showAd" key; the wallet screen stays open.
                privacyDialog.dismiss();
                SPUtils.put(MyWalletActivity.this,"showAd", UUID.randomUUID().toString(),"unique");
            }
            @Override
            public void doCancel() {
                // Decline closes both the dialog and this wallet screen.
                privacyDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Fetches bank data for the user and merchant. On success it caches the response in bankData
     * and updates the views inside the callback.
     */
    private void getData(String userId,int merchantId){
        new WebService<ViewBankData>(this,new BankShowListInterface(),
                new Object[]{userId,merchantId}) {
            @Override
            public void onComplete(ViewBankData data) {
                bankData = data;
                tv_wallet.setText(data.getBalance());
                tv_price.setText(data.marginBalance);
                // The margin block is visible only when the response sets isMargin.
                if(data.isMargin){
                    ll_baozhenjin.setVisibility(View.VISIBLE);
                }else{
                    ll_baozhenjin.setVisibility(View.GONE);
                }
                // A value of "1" shows tv_zhibao and hides tv_tixian, and "2" does the opposite.
                // Any other value leaves both views as they were.
                if(data.isWithdraw.equals("1")){
                    tv_zhibao.setVisibility(View.VISIBLE);
                    tv_tixian.setVisibility(View.GONE);
                }else if(data.isWithdraw.equals("2")){
                    tv_zhibao.setVisibility(View.GONE);
                    tv_tixian.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored, so the displayed values and bankData keep whatever they held
            // before.
            @Override
            public void onError(int erroCode, String msg) {
            }
        }.getWebData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.btn_withDraw)
    public void onViewClicked() {
        // Withdrawal is allowed only for a user whose getIsDefault() returns 1; any other user
        // gets an explanatory dialog instead. The extra carries bankData as loaded so far.
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) return;
        if(user.getIsDefault() == 1){
            Intent intent = new Intent(this, WithDrawActivity.class);
            intent.putExtra("bankInfo",bankData);
            startActivity(intent);
        }else{
            MessageDialog.show(this,"提示","你不是主账号，只有主账号可以提现","我知道了");
        }
    }
}

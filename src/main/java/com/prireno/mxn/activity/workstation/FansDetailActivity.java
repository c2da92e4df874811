/*
 * Shows one fan's details and lets the user edit and save them. onCreate binds the views, reads
 * memberId from the launching intent and requests the details with the session user's id and
 * merchant id. The reply fills the avatar, nickname, spend, order count, remark, real name and
 * phone. After a permission check, the right title button sends the edited phone, remark and real
 * name back and closes the screen on success. Both order views open FansOrderListActivity for the
 * same memberId.
 */
package com.prireno.mxn.activity.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.FansDetailData;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.tool.Utils;
import com.prireno.mxn.webinterface.workstation.FansDetailInterface;
import com.prireno.mxn.webinterface.workstation.FansRemarkInterface;
import com.prireno.mxn.widget.CountEditText;

public class FansDetailActivity extends NavigateBaseActivity implements View.OnClickListener {
    @BindView(R.id.sd_header)
    ImageView sd_header;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_cost_num)
    TextView tv_cost_num;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.et_remark)
    CountEditText et_remark;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.imv_orderList)
    ImageView imv_orderList;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.et_realName)
    EditText etRealName;

    /**
     * Id of the fan shown. It is read from the "memberId" extra in initView and is 0 when the
     * intent has none. It is sent with both the load and the save request and is forwarded to the
     * order list.
     */
    int memberId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_detail);
        // Binding has to come before initView, because initView and the load callback write into
        // the bound view fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("粉丝详情");
        setRightTitle("保存");
        imv_orderList.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        // This is read before getData so that the request carries this member.
        memberId = getIntent().getIntExtra("memberId",0);
        getData();
    }
    /**
     * Fires one request and fills every field from the result in onComplete. onError does nothing,
     * so on failure the fields keep what the layout gives them.
     */
    private void getData() {
        UserBean userBean = Session.getInstance().getUser(this);
        FansDetailInterface fansDetailInterface = new FansDetailInterface();
        new WebService<FansDetailData>(this,fansDetailInterface,
                userBean.getUserId(),
                userBean.getMerchantId(),
                memberId) {
            @Override
            public void onComplete(FansDetailData data) {
                GlideTools.loadRoundImg(FansDetailActivity.this,sd_header,data.getHeadImg());
                tv_nickName.setText(data.getNickname());
                tv_cost_num.setText(data.getTotalPrice());
                tv_orderNum.setText(data.getOrderNum());
                et_remark.setValue(data.getRemark());
                etRealName.setText(data.getName());
                et_phone.setText(data.getMobile());
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        }.getWebData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        // Saving goes ahead only when PermissonTools.hasPermission(5, this) is true. Otherwise the
        // click ends after the base class handling.
        if (!PermissonTools.hasPermission(5,this))
            return;
        saveInfo();
    }

    @Override
    public void onClick(View view) {
        // imv_orderList and ll_order both open the order list. Clicks from any other registered
        // view match nothing and do nothing.
        switch (view.getId()) {
            case R.id.imv_orderList:
            case R.id.ll_order:
               // A click for which Utils.isFastDoubleClick() returns true is dropped without
               // starting anything.
               if (Utils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(this,FansOrderListActivity.class);
                intent.putExtra("memberId",memberId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the merchant id, memberId and the current phone, remark and real-name text; unlike the
     * load, it passes no user id. The screen closes only in onComplete, so on error it stays open
     * with the edits in place.
     */
    private void saveInfo() {
        UserBean userBean = Session.getInstance().getUser(this);
        new WebService<Integer>(this,new FansRemarkInterface(),
                userBean.getMerchantId(),
                memberId,
                et_phone.getText().toString(),
                et_remark.getValue(),
                etRealName.getText().toString()) {
            @Override
            public void onComplete(Integer integer) {
                finish();
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        }.getWebData();
    }
}

/*
 * Reads relationId and isClose from the intent, labels the button from isClose at once, then loads
 * the relation's member info. The reply fills the text views and, when it carries isClose,
 * replaces the intent's value. A tap sends the opposite state for the same relation. The local
 * state flips only on success, and then a ShareHolderEvent of type 3 is posted on RxBus.
 */
package com.prireno.mxn.activity.shareholder;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireno.mxn.R;
import com.prireno.mxn.activity.shareholder.bean.RelationMemberInfoBean;
import com.prireno.mxn.activity.shareholder.interfaces.CloseMemberInterface;
import com.prireno.mxn.activity.shareholder.interfaces.RelationMemberInfoInterface;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.utils.RxBus;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * 分红详情: one shareholder relation ("relationId"): the member and the fees paid, shared and
 * still due. The button closes the member's bonus ("isClose" "1" means closed) or opens it again;
 * the third member list then reloads.
 */
public class ShareHolderBonusDetailActivity extends NavigateBaseActivity {

    private String relationId;
    /**
     * Anything but "1", including null, counts as open, and showClose and close both go by this
     * rule.
     */
    private String isClose;
    private TextView tvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_holder_bonus_detail);
        setTitle("分红详情");
        relationId = getIntent().getStringExtra("relationId");
        isClose = getIntent().getStringExtra("isClose");
        tvClose = findViewById(R.id.tv_close);
        showClose();
        tvClose.setOnClickListener(v -> close());
        getData();
    }

    private void showClose() {
        // Calling equals on the literal lets a null isClose fall through to 关闭分红.
        tvClose.setText("1".equals(isClose) ? "开启分红" : "关闭分红");
    }

    private void getData() {
        new WebService<RelationMemberInfoBean>(this, new RelationMemberInfoInterface(), relationId) {
            @Override
            public void onComplete(RelationMemberInfoBean bean) {
                // With no bean the views keep their layout text, and the button keeps the label
                // taken from the intent.
                if (bean == null) {
                    return;
                }
                GlideTools.loadRoundImg(ShareHolderBonusDetailActivity.this,
                        (ImageView) findViewById(R.id.iv_head), bean.memberHeadImg);
                setText(R.id.tv_name, bean.memberName);
                setText(R.id.tv_mobile, bean.memberMobile);
                setText(R.id.tv_relation_number, "邀请人数：" + bean.relationNumber);
                setText(R.id.tv_pin_fee, "拼单金额：" + bean.pinFee);
                setText(R.id.tv_share_fee, "分红金额：" + bean.shareFee);
                setText(R.id.tv_has_share_fee, "已分红：" + bean.hasShareFee);
                setText(R.id.tv_stay_share_fee, "待分红：" + bean.stayShareFee);
                setText(R.id.tv_stay_dispose_money, "待处理金额：" + bean.stayDisposeMoney);
                // A null isClose from the server keeps the earlier value instead of showing the
                // bonus as open.
                if (bean.isClose != null) {
                    isClose = bean.isClose;
                    showClose();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }

    private void close() {
        // Worked out before the request and captured: "1" sends "0", and anything else sends "1".
        // isClose itself changes only in onComplete.
        final String next = "1".equals(isClose) ? "0" : "1";
        new WebService<Integer>(this, new CloseMemberInterface(), relationId, next) {
            @Override
            public void onComplete(Integer result) {
                // onError is empty, so after a failure the label still shows the last confirmed
                // state.
                isClose = next;
                showClose();
                ToastUtils.showMsg(ShareHolderBonusDetailActivity.this, "操作成功");
                RxBus.getDefault().post(new ShareHolderEvent(3));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }

    /**
     * Each id must name a TextView in this layout, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}

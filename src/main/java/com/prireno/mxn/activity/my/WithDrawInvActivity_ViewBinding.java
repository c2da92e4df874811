/*
 * Connects WithDrawInvActivity's annotated fields and click handler to the views of its layout,
 * and detaches them again. ButterKnife.bind(activity) reaches the one-argument constructor, which
 * uses the window's decor view as the search root. Each view is looked up by id and cast; a
 * missing id or a wrong type fails with the given field description. The commit button is both
 * stored as a field and given a listener, and unbind releases all of it.
 */
package com.prireno.mxn.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;

public class WithDrawInvActivity_ViewBinding implements Unbinder {
    private WithDrawInvActivity target;

    /**
     * Holds the commit button so unbind can still remove its click listener after the activity's
     * field has been nulled.
     */
    private View view7f0a0094;

    public WithDrawInvActivity_ViewBinding(WithDrawInvActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawInvActivity_ViewBinding(final WithDrawInvActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rbItem1 = Utils.findRequiredViewAsType(source, R.id.rb_item1, "field 'rbItem1'", RadioButton.class);
        target.rbItem2 = Utils.findRequiredViewAsType(source, R.id.rb_item2, "field 'rbItem2'", RadioButton.class);
        target.rgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rgLayout'", RadioGroup.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etTobank = Utils.findRequiredViewAsType(source, R.id.et_tobank, "field 'etTobank'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bankNum, "field 'etBankNum'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llYinhan = Utils.findRequiredViewAsType(source, R.id.ll_yinhan, "field 'llYinhan'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view7f0a0094 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, which keeps rapid repeated taps from reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawInvActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing, because target is cleared on
        // the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMoney = null;
        target.rbItem1 = null;
        target.rbItem2 = null;
        target.rgLayout = null;
        target.etMoney = null;
        target.etTobank = null;
        target.etBank = null;
        target.etBankNum = null;
        target.etName = null;
        target.llYinhan = null;
        target.etRemark = null;
        target.btnCommit = null;
        target.cb = null;
        target.tvTip = null;

        // Removing the listener drops the button's reference to this binding, and through it to
        // the activity.
        view7f0a0094.setOnClickListener(null);
        view7f0a0094 = null;
    }
}

/*
 * Connects WithDrawActivity's fields to views of a root view by id, through Utils, which fails
 * when a required view is missing or has the wrong type. Clicks on the commit button are routed to
 * onViewClicked through a debouncing listener. unbind reverses this once: it nulls every bound
 * field and detaches the click listener, and a second call throws.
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

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  private WithDrawActivity target;

  /**
   * The commit button is kept so unbind can remove its click listener.
   */
  private View view2131361940;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   * WithDrawActivity.onCreate calls it before ButterKnife.bind.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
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
    // The view is looked up once, then cast for the field, and also used for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131361940 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // which limits double submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    target.tv_zhibao = Utils.findRequiredViewAsType(source, R.id.tv_zhibao, "field 'tv_zhibao'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_baozhenjin = Utils.findRequiredViewAsType(source, R.id.ll_baozhenjin, "field 'll_baozhenjin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // Guards against a second unbind, since the target reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.tv_tixian = null;
    target.tv_zhibao = null;
    target.tv_price = null;
    target.ll_baozhenjin = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
  }
}

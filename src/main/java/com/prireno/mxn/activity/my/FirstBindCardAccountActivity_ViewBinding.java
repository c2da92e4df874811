/*
 * Connects the bank-card binding screen's views to its fields and sends taps on the bind button to
 * onViewClicked, then undoes both on unbind. The constructor looks up each view in the source
 * layout by id and type. A lookup fails at bind time if a view is missing or has another type.
 * unbind clears the fields and the listener and may run only once per binding.
 */
package com.prireno.mxn.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class FirstBindCardAccountActivity_ViewBinding implements Unbinder {
  private FirstBindCardAccountActivity target;

  /**
   * Kept so unbind can still detach the click listener after target.bt_bind has been set to null.
   */
  private View btBindView;

  public FirstBindCardAccountActivity_ViewBinding(FirstBindCardAccountActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public FirstBindCardAccountActivity_ViewBinding(final FirstBindCardAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_cardNum = Utils.findRequiredViewAsType(source, R.id.et_cardNum, "field 'et_cardNum'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.cb_tip = Utils.findRequiredViewAsType(source, R.id.cb_tip, "field 'cb_tip'", CheckBox.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    // The button is fetched once and used both as the typed field and as the view the debounced
    // click listener is attached to.
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'bt_bind' and method 'onViewClicked'");
    target.bt_bind = Utils.castView(view, R.id.bt_bind, "field 'bt_bind'", Button.class);
    btBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FirstBindCardAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_bank = null;
    target.et_cardNum = null;
    target.et_name = null;
    target.cb_tip = null;
    target.tv_service = null;
    target.bt_bind = null;

    btBindView.setOnClickListener(null);
    btBindView = null;
  }
}

/*
 * Binds AddPormoActivity's fields to views found under the window's decor view and routes
 * switch_limit's checked changes to OnCheckedChangeListener. unbind clears the fields and detaches
 * that listener. Lookups happen once, in the constructor, so views added to the layout afterwards
 * are not bound.
 */
package com.prireno.mxn.activity.union.promo;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.SwitchButton;
import com.prireno.mxn.widget.workstation.GoodInfoItemView;
import com.prireno.mxn.widget.workstation.GoodInfoNumberItemView;

public class AddPormoActivity_ViewBinding implements Unbinder {
  private AddPormoActivity target;

  private View viewSwitchLimit;

  public AddPormoActivity_ViewBinding(AddPormoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPormoActivity_ViewBinding(final AddPormoActivity target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", GoodInfoItemView.class);
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.itemSharePrice = Utils.findRequiredViewAsType(source, R.id.item_share_price, "field 'itemSharePrice'", GoodInfoNumberItemView.class);
    target.itemCommissionPrice = Utils.findRequiredViewAsType(source, R.id.item_commission_price, "field 'itemCommissionPrice'", GoodInfoNumberItemView.class);
    target.ll_limit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'll_limit'", LinearLayout.class);
    target.et_limit = Utils.findRequiredViewAsType(source, R.id.et_limit, "field 'et_limit'", EditText.class);
    // The same view becomes both the SwitchButton field and the CompoundButton that gets the
    // listener, so the cast below needs SwitchButton to be a CompoundButton.
    view = Utils.findRequiredView(source, R.id.switch_limit, "field 'switch_limit' and method 'OnCheckedChangeListener'");
    target.switch_limit = Utils.castView(view, R.id.switch_limit, "field 'switch_limit'", SwitchButton.class);
    viewSwitchLimit = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    AddPormoActivity target = this.target;
    // Unbinding twice throws; target is nulled right after, so this check catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.llStandard = null;
    target.itemSharePrice = null;
    target.itemCommissionPrice = null;
    target.ll_limit = null;
    target.et_limit = null;
    target.switch_limit = null;

    ((CompoundButton) viewSwitchLimit).setOnCheckedChangeListener(null);
    viewSwitchLimit = null;
  }
}

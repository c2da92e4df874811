/*
 * Connects an AddStoreActivity to the views of its layout and later releases them. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the activity,
 * and the location button also gets a click listener that forwards to the activity's
 * onViewClicked. unbind reverses this by nulling every bound field and detaching that listener,
 * and it may run only once per binding.
 */
package com.prireno.mxn.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.prireno.mxn.R;
import com.suke.widget.SwitchButton;

public class AddStoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected and
   * rejected.
   */
  private AddStoreActivity target;

  /**
   * Kept apart from the activity's btnLocation field so unbind can still remove the click listener
   * after that field has been cleared.
   */
  private View btnLocationView;

  public AddStoreActivity_ViewBinding(AddStoreActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddStoreActivity_ViewBinding(final AddStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so a layout change shows up at bind time rather than as
    // a later null.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'etShopName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvOu = Utils.findRequiredViewAsType(source, R.id.rv_ou, "field 'rvOu'", RecyclerView.class);
    target.rvIn = Utils.findRequiredViewAsType(source, R.id.rv_in, "field 'rvIn'", RecyclerView.class);
    target.rvCerti = Utils.findRequiredViewAsType(source, R.id.rv_certi, "field 'rvCerti'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", Button.class);
    btnLocationView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.llIn = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'llIn'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.ll_scrollView = Utils.findRequiredViewAsType(source, R.id.ll_scrollView, "field 'll_scrollView'", NestedScrollView.class);
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
  }

  @Override
  public void unbind() {
    AddStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShopName = null;
    target.etName = null;
    target.etPhone = null;
    target.rvOu = null;
    target.rvIn = null;
    target.rvCerti = null;
    target.btnLocation = null;
    target.tvAddress = null;
    target.llOut = null;
    target.llIn = null;
    target.switchButton = null;
    target.ll_scrollView = null;
    target.bmapView = null;

    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
  }
}

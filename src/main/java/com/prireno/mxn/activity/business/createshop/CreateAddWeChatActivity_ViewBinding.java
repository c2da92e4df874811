/*
 * Butterknife binding for CreateAddWeChatActivity that sets each view field from its layout id and
 * later clears those fields. The one-argument constructor uses the window's decor view as the
 * root, so setContentView must run before binding. findRequiredViewAsType throws if an id is
 * absent or its view has a different type. unbind nulls the same fields and works once per
 * binding; a second call throws IllegalStateException.
 */
package com.prireno.mxn.activity.business.createshop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.SwitchButton;

public class CreateAddWeChatActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  private CreateAddWeChatActivity target;

  public CreateAddWeChatActivity_ViewBinding(CreateAddWeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAddWeChatActivity_ViewBinding(CreateAddWeChatActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_item_price = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tv_item_price'", TextView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    target.iv_size2 = Utils.findRequiredViewAsType(source, R.id.iv_size2, "field 'iv_size2'", ImageView.class);
    target.tv_item_price2 = Utils.findRequiredViewAsType(source, R.id.tv_item_price2, "field 'tv_item_price2'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.bt_reselection = Utils.findRequiredViewAsType(source, R.id.bt_reselection, "field 'bt_reselection'", Button.class);
    target.bt_create_order = Utils.findRequiredViewAsType(source, R.id.bt_create_order, "field 'bt_create_order'", Button.class);
    // The view under this id must be the app's SwitchButton class, or the type check fails.
    target.switch_music = Utils.findRequiredViewAsType(source, R.id.switch_music, "field 'switch_music'", SwitchButton.class);
    target.ll_kuaidi = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi, "field 'll_kuaidi'", LinearLayout.class);
    target.et_addressee = Utils.findRequiredViewAsType(source, R.id.et_addressee, "field 'et_addressee'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_express = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'et_express'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateAddWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind is stopped by the check above and
    // never touches the activity again.
    this.target = null;

    // Nulls exactly the fields set in the constructor, so after unbinding the activity keeps no
    // references to these views.
    target.llStandard = null;
    target.smvImage = null;
    target.tvName = null;
    target.tv_item_price = null;
    target.tv_youhui = null;
    target.iv_size2 = null;
    target.tv_item_price2 = null;
    target.tv_phone = null;
    target.bt_reselection = null;
    target.bt_create_order = null;
    target.switch_music = null;
    target.ll_kuaidi = null;
    target.et_addressee = null;
    target.et_phone = null;
    target.et_express = null;
    target.et_remark = null;
  }
}

/*
 * Assigns each view field of SelectVideoShopActivity from its layout id and clears them again on
 * unbind. Utils.findRequiredViewAsType finds each id under the given root view and casts it to the
 * field's type. The bindings can be cleared only once, because the target is dropped on the first
 * unbind.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.SwitchButton;

public class SelectVideoShopActivity_ViewBinding implements Unbinder {
  private SelectVideoShopActivity target;

  /**
   * Uses the activity window's decor view as the root, so the activity's content view must already
   * be set.
   */
  public SelectVideoShopActivity_ViewBinding(SelectVideoShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field listed here must exist in the layout under source, since each lookup is a required
   * one.
   */
  public SelectVideoShopActivity_ViewBinding(SelectVideoShopActivity target, View source) {
    this.target = target;

    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.ll_pindan = Utils.findRequiredViewAsType(source, R.id.ll_pindan, "field 'll_pindan'", LinearLayout.class);
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.item_end_time = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'item_end_time'", TextView.class);
    target.et_people_number = Utils.findRequiredViewAsType(source, R.id.et_people_number, "field 'et_people_number'", EditText.class);
    target.et_youhui = Utils.findRequiredViewAsType(source, R.id.et_youhui, "field 'et_youhui'", EditText.class);
    target.et_limitBuyNumber = Utils.findRequiredViewAsType(source, R.id.et_limitBuyNumber, "field 'et_limitBuyNumber'", EditText.class);
    target.et_minNumber = Utils.findRequiredViewAsType(source, R.id.et_minNumber, "field 'et_minNumber'", EditText.class);
    target.switchLimitBuyNumber = Utils.findRequiredViewAsType(source, R.id.switch_limitBuyNumber, "field 'switchLimitBuyNumber'", SwitchButton.class);
    target.switch_pindan = Utils.findRequiredViewAsType(source, R.id.switch_pindan, "field 'switch_pindan'", SwitchButton.class);
    target.switchMinNumber = Utils.findRequiredViewAsType(source, R.id.switch_minNumber, "field 'switchMinNumber'", SwitchButton.class);
    target.et_deliveryCycle = Utils.findRequiredViewAsType(source, R.id.et_deliveryCycle, "field 'et_deliveryCycle'", EditText.class);
    target.switch_isDelivery = Utils.findRequiredViewAsType(source, R.id.switch_isDelivery, "field 'switch_isDelivery'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SelectVideoShopActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.llStandard = null;
    target.ll_pindan = null;
    target.smvImage = null;
    target.tvName = null;
    target.item_end_time = null;
    target.et_people_number = null;
    target.et_youhui = null;
    target.et_limitBuyNumber = null;
    target.et_minNumber = null;
    target.switchLimitBuyNumber = null;
    target.switch_pindan = null;
    target.switchMinNumber = null;
    target.et_deliveryCycle = null;
    target.switch_isDelivery = null;
  }
}

/*
 * Connects FansDetailActivity's annotated view fields to the views of a layout and disconnects
 * them again. The constructor looks up each id in the source view and casts it to the field's
 * type. The quoted field name goes into the error raised when a view is missing or has another
 * type. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.prireno.mxn.activity.workstation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;

public class FansDetailActivity_ViewBinding implements Unbinder {
  private FansDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public FansDetailActivity_ViewBinding(FansDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansDetailActivity_ViewBinding(FansDetailActivity target, View source) {
    this.target = target;

    target.sd_header = Utils.findRequiredViewAsType(source, R.id.sd_header, "field 'sd_header'", ImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_cost_num = Utils.findRequiredViewAsType(source, R.id.tv_cost_num, "field 'tv_cost_num'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", CountEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.imv_orderList = Utils.findRequiredViewAsType(source, R.id.imv_orderList, "field 'imv_orderList'", ImageView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'etRealName'", EditText.class);
  }

  @Override
  public void unbind() {
    FansDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.sd_header = null;
    target.tv_nickName = null;
    target.tv_cost_num = null;
    target.tv_orderNum = null;
    target.et_remark = null;
    target.et_phone = null;
    target.imv_orderList = null;
    target.ll_order = null;
    target.etRealName = null;
  }
}

/*
 * Binds the eight view fields of a JointOrderListItemAdapter.ViewHolder to the views of
 * item_order_joint_item, and clears them again. ButterKnife.bind in the holder's constructor
 * reaches this class. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is
 * absent or the view is not of the expected type (ImageView, TextView or LinearLayout), so the
 * layout must contain all eight ids. unbind nulls every field so that the holder no longer refers
 * to the views.
 */
package com.prireno.mxn.adapter.joint;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class JointOrderListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JointOrderListItemAdapter.ViewHolder target;

  public JointOrderListItemAdapter$ViewHolder_ViewBinding(JointOrderListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.smv_image = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smv_image'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
    target.ll_commission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'll_commission'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    JointOrderListItemAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smv_image = null;
    target.tv_price = null;
    target.tv_check = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_commission = null;
    target.ll_commission = null;
    target.tv_number = null;
  }
}

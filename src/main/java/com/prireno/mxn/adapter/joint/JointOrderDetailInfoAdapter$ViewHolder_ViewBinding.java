/*
 * Binds the six view fields of a JointOrderDetailInfoAdapter.ViewHolder to views in its item
 * layout, and clears them again. ButterKnife.bind in the holder's constructor reaches this class.
 * The constructor looks up each id in source with Utils.findRequiredViewAsType, which throws if a
 * view is missing or has another type, so a layout without any of these ids fails when the holder
 * is created.
 */
package com.prireno.mxn.adapter.joint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class JointOrderDetailInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JointOrderDetailInfoAdapter.ViewHolder target;

  public JointOrderDetailInfoAdapter$ViewHolder_ViewBinding(JointOrderDetailInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_stay_number, "field 'tvOrderStayNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    JointOrderDetailInfoAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.tvHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvOrderNumber = null;
    target.tvOrderStayNumber = null;
  }
}

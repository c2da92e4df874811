/*
 * Connects the six view fields of a JointOrderDetailAdapter.ViewHolder to the row layout, with
 * tv_head resolved as an ImageView and the rest as TextViews, and releases them on unbind. Nulling
 * target on the first unbind makes any repeat call throw IllegalStateException.
 */
package com.prireno.mxn.adapter.joint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class JointOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JointOrderDetailAdapter.ViewHolder target;

  public JointOrderDetailAdapter$ViewHolder_ViewBinding(JointOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, naming the field in the message.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_stay_number, "field 'tvOrderStayNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    JointOrderDetailAdapter.ViewHolder target = this.target;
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

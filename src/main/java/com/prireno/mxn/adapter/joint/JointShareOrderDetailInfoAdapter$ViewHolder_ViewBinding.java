/*
 * Looks up the six row views of a joint share order detail item by id and stores them in the
 * matching fields of the adapter's ViewHolder, then releases them on unbind. The constructor does
 * every lookup at once, so the holder's fields can be used as soon as it returns. unbind reverses
 * that work and may be called only once per binding.
 */
package com.prireno.mxn.adapter.joint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class JointShareOrderDetailInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the ViewHolder until unbind runs, then becomes null, which is how a second unbind call
   * is detected.
   */
  private JointShareOrderDetailInfoAdapter.ViewHolder target;

  @UiThread
  public JointShareOrderDetailInfoAdapter$ViewHolder_ViewBinding(
      JointShareOrderDetailInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the inflated row
    // or the view there is of another type, so the layout and these classes must change together.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_stay_number, "field 'tvOrderStayNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JointShareOrderDetailInfoAdapter.ViewHolder target = this.target;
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

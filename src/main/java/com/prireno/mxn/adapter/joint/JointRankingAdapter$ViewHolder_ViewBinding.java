/*
 * Binds the six view fields of a JointRankingAdapter.ViewHolder, including the crown image tvHuan,
 * to views in item_joint_merchant_ranking, and clears them again. ButterKnife.bind in the holder's
 * constructor reaches this class. Utils.findRequiredViewAsType throws for a missing id or a view
 * of the wrong type, so creating the holder fails if the layout is incomplete.
 */
package com.prireno.mxn.adapter.joint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class JointRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JointRankingAdapter.ViewHolder target;

  public JointRankingAdapter$ViewHolder_ViewBinding(JointRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", ImageView.class);
    target.tvHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tvHuan'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_stay_number, "field 'tvOrderStayNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    JointRankingAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.tvHead = null;
    target.tvHuan = null;
    target.tvMerchantName = null;
    target.tvOrderNumber = null;
    target.tvOrderStayNumber = null;
  }
}

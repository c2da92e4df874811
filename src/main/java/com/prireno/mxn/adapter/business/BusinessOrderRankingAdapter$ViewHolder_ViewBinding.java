/*
 * Looks up each view of a ranking row by id and stores it in the matching field of a
 * BusinessOrderRankingAdapter.ViewHolder, and unbind clears those fields again. ButterKnife.bind
 * in the holder's constructor reaches this class, so the fields are filled before onBindViewHolder
 * uses them.
 */
package com.prireno.mxn.adapter.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class BusinessOrderRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessOrderRankingAdapter.ViewHolder target;

  @UiThread
  public BusinessOrderRankingAdapter$ViewHolder_ViewBinding(BusinessOrderRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // class; the quoted field name goes into that error message.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", ImageView.class);
    target.tvHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tvHuan'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_stay_number, "field 'tvOrderStayNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderRankingAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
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

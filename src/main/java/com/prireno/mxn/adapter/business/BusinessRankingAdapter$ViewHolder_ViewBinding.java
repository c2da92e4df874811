/*
 * Finds the six views of a BusinessRankingAdapter row by id and assigns them to the holder's
 * fields; unbind sets them back to null. ButterKnife.bind in the holder's constructor creates this
 * object, so every field is set before the adapter binds any data.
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

public class BusinessRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusinessRankingAdapter.ViewHolder target;

  @UiThread
  public BusinessRankingAdapter$ViewHolder_ViewBinding(BusinessRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the row lacks the id or the view is not of the requested
    // class, and it names the field in the error.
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
    // Copying target to a local and nulling the field first makes any repeat call throw instead of
    // clearing the fields twice.
    BusinessRankingAdapter.ViewHolder target = this.target;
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

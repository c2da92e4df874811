/*
 * Fills the seven view fields of one ShareHolderMerchantListAdapter row holder from its item view
 * and sets them back to null on unbind.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

@SuppressWarnings("unchecked")
public class ShareHolderMerchantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareHolderMerchantListAdapter.ViewHolder target;

  /**
   * source is the row's item view; tvHead is looked up as an ImageView to match its field type,
   * and the other six are TextViews.
   */
  public ShareHolderMerchantListAdapter$ViewHolder_ViewBinding(
      ShareHolderMerchantListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail and name the field, so the row
    // layout must hold all seven ids.
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantPhone = Utils.findRequiredViewAsType(source, R.id.tv_merchant_phone, "field 'tvMerchantPhone'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_stay_number, "field 'tvOrderStayNumber'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareHolderMerchantListAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRanking = null;
    target.tvHead = null;
    target.tvMerchantName = null;
    target.tvMerchantPhone = null;
    target.tvOrderNumber = null;
    target.tvOrderStayNumber = null;
    target.tvClose = null;
  }
}

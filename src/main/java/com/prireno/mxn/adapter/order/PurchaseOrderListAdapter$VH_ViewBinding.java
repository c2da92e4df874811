/*
 * Looks up the ten views of a purchase-order row inside a given root view, stores them in the
 * fields of a PurchaseOrderListAdapter.VH, and clears them again on request. All lookups happen in
 * the constructor, so a missing id or a view of the wrong class fails when the holder is built
 * rather than later during binding. unbind may run only once per instance.
 */
package com.prireno.mxn.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class PurchaseOrderListAdapter$VH_ViewBinding implements Unbinder {
  private PurchaseOrderListAdapter.VH target;

  /**
   * Each lookup throws if the id is absent from source or the found view is not of the given
   * class, and the quoted field name appears in that error.
   */
  public PurchaseOrderListAdapter$VH_ViewBinding(PurchaseOrderListAdapter.VH target, View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvPricess = Utils.findRequiredViewAsType(source, R.id.tv_pricess, "field 'tvPricess'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListAdapter.VH target = this.target;
    // The first call sets target to null before clearing the fields, so any repeated unbind call
    // stops here with an IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvStatus = null;
    target.ivHeadImg = null;
    target.tvTitles = null;
    target.tvPricess = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvDetail = null;
  }
}

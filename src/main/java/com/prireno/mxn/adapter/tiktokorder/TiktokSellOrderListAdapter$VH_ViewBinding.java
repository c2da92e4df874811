/*
 * Connects the order-list row holder to the views in its item layout, and later releases them. The
 * constructor looks up each view id under the source view and stores the result in the matching
 * holder field. unbind clears those same fields. The two calls pair one to one: a binding can be
 * cleared only once, and after that it holds no target.
 */
package com.prireno.mxn.adapter.tiktokorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class TiktokSellOrderListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null on unbind, which is how a second unbind
   * call is detected.
   */
  private TiktokSellOrderListAdapter.VH target;

  /**
   * Each Utils.findRequiredViewAsType call throws if the id is missing under source or the view is
   * not of the given class. The quoted field name is used in that error message, so the layout
   * must contain every one of these ids.
   */
  public TiktokSellOrderListAdapter$VH_ViewBinding(TiktokSellOrderListAdapter.VH target,
      View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_pindan = Utils.findRequiredViewAsType(source, R.id.tv_pindan, "field 'tv_pindan'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_yue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
    target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tv_status1'", TextView.class);
    // These two ids are fetched as RelativeLayout, so the layout must use that class for them even
    // though the field names start with ll.
    target.ll_pindan1 = Utils.findRequiredViewAsType(source, R.id.ll_pindan1, "field 'll_pindan1'", RelativeLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tv_f_num = Utils.findRequiredViewAsType(source, R.id.tv_f_num, "field 'tv_f_num'", TextView.class);
    target.tv_f_inv = Utils.findRequiredViewAsType(source, R.id.tv_f_inv, "field 'tv_f_inv'", TextView.class);
    target.tv_f_time = Utils.findRequiredViewAsType(source, R.id.tv_f_time, "field 'tv_f_time'", TextView.class);
    target.ll_pindan2 = Utils.findRequiredViewAsType(source, R.id.ll_pindan2, "field 'll_pindan2'", RelativeLayout.class);
    target.ll_header2 = Utils.findRequiredViewAsType(source, R.id.ll_header2, "field 'll_header2'", LinearLayout.class);
    target.tv_f_num2 = Utils.findRequiredViewAsType(source, R.id.tv_f_num2, "field 'tv_f_num2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // repeated call hits the check and throws instead of silently doing nothing.
    TiktokSellOrderListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, mirroring the
    // constructor's assignments one for one.
    target.tvCode = null;
    target.tvStatus = null;
    target.llContent = null;
    target.tvPrice = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvDetail = null;
    target.tvConfirm = null;
    target.tv_yue = null;
    target.tv_pindan = null;
    target.ll_time = null;
    target.ll_yue = null;
    target.tv_status1 = null;
    target.ll_pindan1 = null;
    target.ll_header = null;
    target.tv_f_num = null;
    target.tv_f_inv = null;
    target.tv_f_time = null;
    target.ll_pindan2 = null;
    target.ll_header2 = null;
    target.tv_f_num2 = null;
  }
}

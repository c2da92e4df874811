/*
 * Links each view field of the order-list row holder to its child view in an inflated row, and
 * clears those links again on unbind. The constructor looks up every id under the given source
 * view and casts it to the field's declared type. unbind drops its holder reference first and then
 * nulls each field, so the binding can be released only once and a second call throws.
 */
package com.prireno.mxn.adapter.tiktokorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class TiktokOrderListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is reset to null by unbind, which is how a cleared binding
   * is recognised.
   */
  private TiktokOrderListAdapter.VH target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if the id is absent under source
   * or the view is not of the requested class. The quoted field description is used in that error.
   * A row layout lacking any of these twenty-four ids therefore fails here, while the holder is
   * being constructed.
   */
  public TiktokOrderListAdapter$VH_ViewBinding(TiktokOrderListAdapter.VH target, View source) {
    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tv_pindan = Utils.findRequiredViewAsType(source, R.id.tv_pindan, "field 'tv_pindan'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
    target.ll_yue = Utils.findRequiredViewAsType(source, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
    // The cast class must match the holder field's declared type, which is RelativeLayout here
    // despite the ll_ prefix; a mismatch fails at lookup time.
    target.ll_pindan1 = Utils.findRequiredViewAsType(source, R.id.ll_pindan1, "field 'll_pindan1'", RelativeLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tv_f_num = Utils.findRequiredViewAsType(source, R.id.tv_f_num, "field 'tv_f_num'", TextView.class);
    target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tv_status1'", TextView.class);
    target.tv_f_inv = Utils.findRequiredViewAsType(source, R.id.tv_f_inv, "field 'tv_f_inv'", TextView.class);
    target.tv_f_time = Utils.findRequiredViewAsType(source, R.id.tv_f_time, "field 'tv_f_time'", TextView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_pindan2 = Utils.findRequiredViewAsType(source, R.id.ll_pindan2, "field 'll_pindan2'", RelativeLayout.class);
    target.ll_header2 = Utils.findRequiredViewAsType(source, R.id.ll_header2, "field 'll_header2'", LinearLayout.class);
    target.tv_f_num2 = Utils.findRequiredViewAsType(source, R.id.tv_f_num2, "field 'tv_f_num2'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_pinjia = Utils.findRequiredViewAsType(source, R.id.tv_pinjia, "field 'tv_pinjia'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be nulled after this.target is reset below.
    TiktokOrderListAdapter.VH target = this.target;
    // A repeated unbind finds null here and throws, instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released even while the holder object itself is
    // still referenced.
    target.tvCode = null;
    target.tvStatus = null;
    target.llContent = null;
    target.tvPrice = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvDetail = null;
    target.tvConfirm = null;
    target.tv_pindan = null;
    target.tv_yue = null;
    target.tv_invitation = null;
    target.ll_yue = null;
    target.ll_pindan1 = null;
    target.ll_header = null;
    target.tv_f_num = null;
    target.tv_status1 = null;
    target.tv_f_inv = null;
    target.tv_f_time = null;
    target.ll_time = null;
    target.ll_pindan2 = null;
    target.ll_header2 = null;
    target.tv_f_num2 = null;
    target.tv_phone = null;
    target.tv_pinjia = null;
  }
}

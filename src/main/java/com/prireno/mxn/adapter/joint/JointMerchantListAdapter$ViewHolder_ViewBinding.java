/*
 * Assigns the eight view fields of a JointMerchantListAdapter.ViewHolder from the row view and
 * clears them on unbind. Each lookup fails at once if its id is missing or the view has the wrong
 * type. Because target is nulled on the first call, a second call to unbind throws.
 */
package com.prireno.mxn.adapter.joint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class JointMerchantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JointMerchantListAdapter.ViewHolder target;

  public JointMerchantListAdapter$ViewHolder_ViewBinding(JointMerchantListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ivHeadImg and iv_dian must resolve to ImageViews and the other six to TextViews; any other
    // type makes the cast check throw.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
  }

  @Override
  public void unbind() {
    JointMerchantListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as used before the fields are cleared, so the null check above catches
    // a repeated unbind.
    this.target = null;

    target.ivHeadImg = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvNamePhone = null;
    target.tvRefund = null;
    target.tvEdit = null;
    target.tvVerify = null;
    target.iv_dian = null;
  }
}

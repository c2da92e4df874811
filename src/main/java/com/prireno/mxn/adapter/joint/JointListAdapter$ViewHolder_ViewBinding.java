/*
 * Fills each view field of a JointListAdapter.ViewHolder from the row view it is given, and
 * empties those fields again when unbind is called. The constructor looks up every id under source
 * and casts the view to the field's declared type. unbind clears the same seventeen fields and
 * works only once per binding object.
 */
package com.prireno.mxn.adapter.joint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class JointListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder so unbind can reach it later; it is null once unbind has run, and that null
   * is how a repeated call is detected.
   */
  private JointListAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws if an id is absent under source or the view found is not of the
   * given class. The quoted field name goes into that error message, so a layout mismatch fails
   * here at holder creation rather than later during binding.
   */
  public JointListAdapter$ViewHolder_ViewBinding(JointListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // Bound as an ImageView despite the tv prefix, so the view with id tv_head_img must be an
    // ImageView or this lookup throws.
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvInvitate = Utils.findRequiredViewAsType(source, R.id.tv_invitate, "field 'tvInvitate'", TextView.class);
    target.tvWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_write_off, "field 'tvWriteOff'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared before any view is released. A
    // second call to unbind therefore sees null and throws IllegalStateException instead of
    // clearing the fields twice.
    JointListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must name the same fields as the constructor, otherwise a field would keep its
    // view after unbind.
    target.tvName = null;
    target.tvStatus = null;
    target.tvCommission = null;
    target.tvTotalNumber = null;
    target.tvTotalPrice = null;
    target.tvEndDate = null;
    target.tvHeadImg = null;
    target.tvEdit = null;
    target.tvSet = null;
    target.tvPreview = null;
    target.tvShare = null;
    target.tvRank = null;
    target.tvDetail = null;
    target.tvInvitate = null;
    target.tvWriteOff = null;
    target.ivDel = null;
    target.iv_dian = null;
  }
}

/*
 * ButterKnife view binding for the row holder ShareListAdapter.ViewHolder. The class name uses the
 * holder's binary name with "$", and that is how ButterKnife.bind(this, itemView) in the holder's
 * constructor finds it. The constructor fills sixteen fields from the inflated row view, and
 * unbind clears them once.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareListAdapter.ViewHolder target;

  /**
   * Only the constructor with an explicit source exists, because a row holder has no window;
   * source is the item view given to the holder.
   */
  public ShareListAdapter$ViewHolder_ViewBinding(ShareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another class; the quoted
    // field name appears in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.tvCommission2 = Utils.findRequiredViewAsType(source, R.id.tv_commission2, "field 'tvCommission2'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // tvHeadImg is requested as an ImageView, matching its declared type in the holder.
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_write_off, "field 'tvWriteOff'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareListAdapter.ViewHolder target = this.target;
    // Fails on a repeat call, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the holder's view references so the row views are no longer reachable through it.
    target.tvName = null;
    target.ivDian = null;
    target.tvStatus = null;
    target.tvTotalNumber = null;
    target.tvTotalPrice = null;
    target.tvCommission = null;
    target.tvCommission2 = null;
    target.tvEndDate = null;
    target.tvHeadImg = null;
    target.tvSet = null;
    target.tvPreview = null;
    target.tvShare = null;
    target.tvRank = null;
    target.tvDetail = null;
    target.tvWriteOff = null;
    target.ivDel = null;
  }
}

/*
 * Attaches the card-list row holder's eleven view fields to the views with matching ids under one
 * row's root view, and detaches them again. The constructor fills every field at once and keeps
 * the holder. unbind drops that holder reference first and then nulls each field, so it can run
 * only once after construction.
 */
package com.prireno.mxn.adapter.freeca;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class FreecaCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private FreecaCardListAdapter.ViewHolder target;

  public FreecaCardListAdapter$ViewHolder_ViewBinding(FreecaCardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing view
    // or a wrong type throws with the quoted field name in the message, so the row layout must
    // contain all eleven ids.
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvDelPlus = Utils.findRequiredViewAsType(source, R.id.tv_del_plus, "field 'tvDelPlus'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvEditPuls = Utils.findRequiredViewAsType(source, R.id.tv_edit_puls, "field 'tvEditPuls'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    FreecaCardListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call stops at the check above instead of
    // nulling an already cleared holder.
    this.target = null;

    target.tvHeadImg = null;
    target.tvName = null;
    target.tvTips = null;
    target.tvTotalNumber = null;
    target.tvTotalPrice = null;
    target.tvUnitPrice = null;
    target.tvDelPlus = null;
    target.tvShare = null;
    target.tvEditPuls = null;
    target.tvEdit = null;
    target.tvDetail = null;
  }
}

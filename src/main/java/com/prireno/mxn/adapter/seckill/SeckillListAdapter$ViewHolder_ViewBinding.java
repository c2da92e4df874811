/*
 * Resolves the eleven views of a seckill promotion row from a root view into
 * SeckillListAdapter.ViewHolder fields at construction time, and sets them all back to null in
 * unbind. Because the lookups run in the constructor, a layout that lacks any of these ids, or
 * holds a view of another class under one, fails as soon as the holder is created.
 */
package com.prireno.mxn.adapter.seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class SeckillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillListAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws when the id cannot be found or the view cannot be
   * cast, and the quoted text names the field in that message.
   */
  public SeckillListAdapter$ViewHolder_ViewBinding(SeckillListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDelPlus = Utils.findRequiredViewAsType(source, R.id.tv_del_plus, "field 'tvDelPlus'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvEditPuls = Utils.findRequiredViewAsType(source, R.id.tv_edit_puls, "field 'tvEditPuls'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llUnionCard = Utils.findRequiredViewAsType(source, R.id.ll_union_card, "field 'llUnionCard'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SeckillListAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields, so unbind works once and any later call throws at the
    // check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadImg = null;
    target.tvName = null;
    target.tvTips = null;
    target.tvTotalNumber = null;
    target.tvTotalPrice = null;
    target.tvDelPlus = null;
    target.tvShare = null;
    target.tvEditPuls = null;
    target.tvEdit = null;
    target.llUnionCard = null;
    target.tvDetail = null;
  }
}

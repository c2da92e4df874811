/*
 * Looks up sixteen views of a live-list row, stores them in a LiveListAdapter.VH, and clears them
 * all again on unbind.
 */
package com.prireno.mxn.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class LiveListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null once unbind has run.
   */
  private LiveListAdapter.VH target;

  /**
   * Lookups run in order, and the first missing or wrongly typed view throws with its field name;
   * the fields after it are left unset.
   */
  public LiveListAdapter$VH_ViewBinding(LiveListAdapter.VH target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvStartLive = Utils.findRequiredViewAsType(source, R.id.tv_start_live, "field 'tvStartLive'", TextView.class);
    target.tvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tvGoodNumber'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvPublicNum = Utils.findRequiredViewAsType(source, R.id.tv_public_num, "field 'tvPublicNum'", TextView.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state1, "field 'tvState1'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvLuck = Utils.findRequiredViewAsType(source, R.id.tv_luck, "field 'tvLuck'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the views makes a repeated unbind throw "Bindings already cleared."
    // rather than run twice.
    LiveListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all sixteen fields stops the holder from keeping references to the row's views.
    target.ivHead = null;
    target.tvName = null;
    target.imgShow = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvMore = null;
    target.tvStartLive = null;
    target.tvGoodNumber = null;
    target.llItem = null;
    target.tvPublicNum = null;
    target.tvPublic = null;
    target.ivRight = null;
    target.tvState = null;
    target.tvState1 = null;
    target.llCheck = null;
    target.tvLuck = null;
  }
}

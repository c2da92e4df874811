/*
 * Connects the four fields of a WorkListAdapter.VH holder (cover, iv_shang, rl_del and like count)
 * to views in its item view, matched by id and expected type. unbind nulls them again.
 */
package com.prireno.mxn.adapter.tiktok;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class WorkListAdapter$VH_ViewBinding implements Unbinder {
  private WorkListAdapter.VH target;

  public WorkListAdapter$VH_ViewBinding(WorkListAdapter.VH target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.iv_shang = Utils.findRequiredViewAsType(source, R.id.iv_shang, "field 'iv_shang'", ImageView.class);
    // rl_del is looked up as a RelativeLayout, so the view with that id in the layout must be one
    // or a subclass of it, or the lookup fails.
    target.rl_del = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rl_del'", RelativeLayout.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.iv_shang = null;
    target.rl_del = null;
    target.tvLikeCount = null;
  }
}

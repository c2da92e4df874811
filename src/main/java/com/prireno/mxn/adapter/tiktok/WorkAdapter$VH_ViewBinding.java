/*
 * Binds a WorkAdapter.VH holder's cover image and like-count text to views found in an item view,
 * and later clears them. The constructor looks both up, and unbind releases them.
 */
package com.prireno.mxn.adapter.tiktok;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class WorkAdapter$VH_ViewBinding implements Unbinder {
  private WorkAdapter.VH target;

  public WorkAdapter$VH_ViewBinding(WorkAdapter.VH target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes the check above reject any second
    // unbind with IllegalStateException.
    this.target = null;

    target.ivCover = null;
    target.tvLikeCount = null;
  }
}

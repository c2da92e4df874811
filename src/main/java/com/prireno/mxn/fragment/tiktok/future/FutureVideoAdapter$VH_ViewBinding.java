/*
 * Connects the video item holder's like view, player, cover image and play icon to views found by
 * id in the item layout, and unbind sets them back to null.
 */
package com.prireno.mxn.fragment.tiktok.future;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.view.LikeView;

public class FutureVideoAdapter$VH_ViewBinding implements Unbinder {
  private FutureVideoAdapter.VH target;

  public FutureVideoAdapter$VH_ViewBinding(FutureVideoAdapter.VH target, View source) {
    this.target = target;

    target.likeView = Utils.findRequiredViewAsType(source, R.id.likeview, "field 'likeView'", LikeView.class);
    // The player type needs no import because it lives in this same package.
    target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JzvdStdTikTok.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    FutureVideoAdapter.VH target = this.target;
    // A second unbind throws, since the first one already nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeView = null;
    target.jz_video = null;
    target.ivCover = null;
    target.iv_play = null;
  }
}

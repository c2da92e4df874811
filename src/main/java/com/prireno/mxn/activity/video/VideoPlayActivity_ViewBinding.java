/*
 * Binds VideoPlayActivity's single player field to its view and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.prireno.mxn.activity.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
  }
}

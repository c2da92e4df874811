/*
 * Binds and clears the single image view of an ImageAdapter.ViewHolder. The constructor finds
 * iv_img by resource id in the row view. unbind() nulls it, and throws if it is called a second
 * time.
 */
package com.prireno.mxn.adapter.circle.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, 2131362350, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}

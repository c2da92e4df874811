/*
 * Finds iv_pic in the source view, stores it in the target's ivPic, and on unbind sets that field
 * back to null once.
 */
package com.prireno.mxn.widget.live;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class AdShowDialog_ViewBinding implements Unbinder {
  private AdShowDialog target;

  public AdShowDialog_ViewBinding(AdShowDialog target, View source) {
    this.target = target;

    // Throws if iv_pic is missing or is not an ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdShowDialog target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}

/*
 * Wires AddWeChatActivity2's llStandard, smvImage and tvName fields to views found by id,
 * searching the window's decor view unless another root is given. unbind sets those fields to null
 * and works once; a second call throws IllegalStateException.
 */
package com.prireno.mxn.activity.business.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class AddWeChatActivity2_ViewBinding implements Unbinder {
  private AddWeChatActivity2 target;

  public AddWeChatActivity2_ViewBinding(AddWeChatActivity2 target) {
    // The window's decor view is the root searched when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public AddWeChatActivity2_ViewBinding(AddWeChatActivity2 target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type.
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWeChatActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.llStandard = null;
    target.smvImage = null;
    target.tvName = null;
  }
}

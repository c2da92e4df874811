/*
 * Wires AddWeChatActivity's llStandard, smvImage and tvName fields to the views with those ids,
 * found under the given root or under the window's decor view. unbind nulls the three fields and
 * can run only once; a second call throws IllegalStateException.
 */
package com.prireno.mxn.activity.business.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class AddWeChatActivity_ViewBinding implements Unbinder {
  private AddWeChatActivity target;

  public AddWeChatActivity_ViewBinding(AddWeChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWeChatActivity_ViewBinding(AddWeChatActivity target, View source) {
    this.target = target;

    // Fails if a view with this id is missing or is not of the requested type.
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the binding as cleared for the check above.
    this.target = null;

    target.llStandard = null;
    target.smvImage = null;
    target.tvName = null;
  }
}

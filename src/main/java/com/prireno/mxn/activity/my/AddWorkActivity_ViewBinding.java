/*
 * Binds the CountEditText of an AddWorkActivity from its layout and clears it again on unbind; a
 * second unbind throws because the stored target is already null.
 */
package com.prireno.mxn.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;

public class AddWorkActivity_ViewBinding implements Unbinder {
  private AddWorkActivity target;

  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkActivity_ViewBinding(AddWorkActivity target, View source) {
    this.target = target;

    // Throws at bind time if et_desc_count is missing or is not a CountEditText.
    target.countEditText = Utils.findRequiredViewAsType(source, R.id.et_desc_count, "field 'countEditText'", CountEditText.class);
  }

  @Override
  public void unbind() {
    AddWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countEditText = null;
  }
}

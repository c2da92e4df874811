/*
 * Looks up the two required child views of a label row, the name text and the delete icon, and
 * stores them in the row holder's fields. unbind nulls those fields again and may run only once
 * per instance.
 */
package com.prireno.mxn.adapter.videomall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShopLabelAdapter$VH_ViewBinding implements Unbinder {
  private ShopLabelAdapter.VH target;

  public ShopLabelAdapter$VH_ViewBinding(ShopLabelAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or if the view found is not of the
    // stated class, so the layout and the holder fields must change together.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopLabelAdapter.VH target = this.target;
    // Because target is set to null first, a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.ivDel = null;
  }
}

/*
 * Looks up three TextView children of an item view, stores them in a
 * GoodListItemAdapter.ViewHolder, and clears them again on unbind.
 */
package com.prireno.mxn.adapter.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class GoodListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which marks the binding as released.
   */
  private GoodListItemAdapter.ViewHolder target;

  public GoodListItemAdapter$ViewHolder_ViewBinding(GoodListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it; a missing or wrongly typed view
    // fails here, naming the quoted field in the message.
    target.tvSizeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sizeTitle1, "field 'tvSizeTitle1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice1, "field 'tvOriginalPrice1'", TextView.class);
    target.tvRetailPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice1, "field 'tvRetailPrice1'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeTitle1 = null;
    target.tvOriginalPrice1 = null;
    target.tvRetailPrice1 = null;
  }
}

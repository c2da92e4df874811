/*
 * Fills the size-title and two price-column text fields of a size row holder from the row's view,
 * and clears them on unbind, which throws if called a second time.
 */
package com.prireno.mxn.adapter.videomall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShopMallListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopMallListItemAdapter.ViewHolder target;

  public ShopMallListItemAdapter$ViewHolder_ViewBinding(ShopMallListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from the row layout or the view found is
    // not a TextView.
    target.tvSizeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sizeTitle1, "field 'tvSizeTitle1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice1, "field 'tvOriginalPrice1'", TextView.class);
    target.tvRetailPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice1, "field 'tvRetailPrice1'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMallListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as cleared before the holder fields are released.
    this.target = null;

    target.tvSizeTitle1 = null;
    target.tvOriginalPrice1 = null;
    target.tvRetailPrice1 = null;
  }
}

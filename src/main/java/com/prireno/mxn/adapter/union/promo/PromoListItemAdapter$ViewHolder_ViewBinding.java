/*
 * Finds the three text views of a size row inside a given view and stores them in a
 * PromoListItemAdapter holder, throwing if one is missing or of another type. unbind nulls them
 * and may be called only once.
 */
package com.prireno.mxn.adapter.union.promo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class PromoListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromoListItemAdapter.ViewHolder target;

  public PromoListItemAdapter$ViewHolder_ViewBinding(PromoListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSizeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sizeTitle1, "field 'tvSizeTitle1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice1, "field 'tvOriginalPrice1'", TextView.class);
    target.tvRetailPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice1, "field 'tvRetailPrice1'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoListItemAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind throws here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeTitle1 = null;
    target.tvOriginalPrice1 = null;
    target.tvRetailPrice1 = null;
  }
}

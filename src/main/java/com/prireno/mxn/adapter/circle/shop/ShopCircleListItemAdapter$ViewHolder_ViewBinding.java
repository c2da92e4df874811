/*
 * Fills the three text fields of ShopCircleListItemAdapter.ViewHolder by id from a size row and
 * nulls them on unbind. A missing or wrongly typed view makes the constructor throw an exception
 * naming the field, and calling unbind twice throws because target is already null.
 */
package com.prireno.mxn.adapter.circle.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShopCircleListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCircleListItemAdapter.ViewHolder target;

  public ShopCircleListItemAdapter$ViewHolder_ViewBinding(
      ShopCircleListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSizeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sizeTitle1, "field 'tvSizeTitle1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice1, "field 'tvOriginalPrice1'", TextView.class);
    target.tvRetailPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice1, "field 'tvRetailPrice1'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCircleListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.tvSizeTitle1 = null;
    target.tvOriginalPrice1 = null;
    target.tvRetailPrice1 = null;
  }
}

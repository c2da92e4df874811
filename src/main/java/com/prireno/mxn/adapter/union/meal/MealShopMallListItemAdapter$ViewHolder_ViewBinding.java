/*
 * Binds the three text fields of MealShopMallListItemAdapter.ViewHolder to their views by id and
 * nulls them on unbind. A missing or mistyped view makes the constructor throw with the quoted
 * field name. unbind clears the target reference first, so a second call throws instead of
 * repeating.
 */
package com.prireno.mxn.adapter.union.meal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class MealShopMallListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MealShopMallListItemAdapter.ViewHolder target;

  public MealShopMallListItemAdapter$ViewHolder_ViewBinding(
      MealShopMallListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSizeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sizeTitle1, "field 'tvSizeTitle1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice1, "field 'tvOriginalPrice1'", TextView.class);
    target.tvRetailPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice1, "field 'tvRetailPrice1'", TextView.class);
  }

  @Override
  public void unbind() {
    MealShopMallListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeTitle1 = null;
    target.tvOriginalPrice1 = null;
    target.tvRetailPrice1 = null;
  }
}

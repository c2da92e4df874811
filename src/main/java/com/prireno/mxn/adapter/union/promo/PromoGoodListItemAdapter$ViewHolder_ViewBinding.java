/*
 * Finds the views of one size entry row, four text views and a check box, inside a given view and
 * stores them in the holder's fields. It throws if one is missing or of another type. unbind
 * clears those fields and the stored holder, and calling it twice throws.
 */
package com.prireno.mxn.adapter.union.promo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class PromoGoodListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its mark that the fields were
   * already cleared.
   */
  private PromoGoodListItemAdapter.ViewHolder target;

  public PromoGoodListItemAdapter$ViewHolder_ViewBinding(PromoGoodListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSizeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sizeTitle1, "field 'tvSizeTitle1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice1, "field 'tvOriginalPrice1'", TextView.class);
    target.tvRetailPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice1, "field 'tvRetailPrice1'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.cbStatus = Utils.findRequiredViewAsType(source, R.id.cb_status, "field 'cbStatus'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PromoGoodListItemAdapter.ViewHolder target = this.target;
    // target is set to null just below, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeTitle1 = null;
    target.tvOriginalPrice1 = null;
    target.tvRetailPrice1 = null;
    target.tv_time = null;
    target.cbStatus = null;
  }
}

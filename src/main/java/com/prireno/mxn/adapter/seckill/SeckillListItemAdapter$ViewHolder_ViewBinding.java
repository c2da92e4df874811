/*
 * Copies the size-title, original-price and retail-price text views of a size row out of a root
 * view into SeckillListItemAdapter.ViewHolder fields, and nulls them again in unbind. A missing id
 * or a wrong view class throws in the constructor. Calling unbind after the first time throws
 * IllegalStateException.
 */
package com.prireno.mxn.adapter.seckill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class SeckillListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillListItemAdapter.ViewHolder target;

  public SeckillListItemAdapter$ViewHolder_ViewBinding(SeckillListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSizeTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_sizeTitle1, "field 'tvSizeTitle1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice1, "field 'tvOriginalPrice1'", TextView.class);
    target.tvRetailPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_retailPrice1, "field 'tvRetailPrice1'", TextView.class);
  }

  @Override
  public void unbind() {
    SeckillListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeTitle1 = null;
    target.tvOriginalPrice1 = null;
    target.tvRetailPrice1 = null;
  }
}

/*
 * Binds the seven view fields of MealGoodListAdapter.VH to the children of its row by id, and
 * clears them on unbind. Each lookup checks the view's type and throws with the quoted field name
 * if the view is missing or of a different type. unbind nulls the holder reference before the
 * fields, so a second call throws instead of repeating.
 */
package com.prireno.mxn.adapter.union.meal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class MealGoodListAdapter$VH_ViewBinding implements Unbinder {
  private MealGoodListAdapter.VH target;

  public MealGoodListAdapter$VH_ViewBinding(MealGoodListAdapter.VH target, View source) {
    this.target = target;

    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // rg_layout is bound as a RadioGroup, the container the adapter refills with one button per
    // size on every bind.
    target.rg_layout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rg_layout'", RadioGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MealGoodListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.iv_code = null;
    target.tvName = null;
    target.rg_layout = null;
    target.tvTime = null;
    target.llItem = null;
    target.rv_img = null;
  }
}

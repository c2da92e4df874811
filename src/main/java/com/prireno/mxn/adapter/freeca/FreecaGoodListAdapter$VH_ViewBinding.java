/*
 * Attaches the goods-list holder's seven view fields (two images, two texts, a radio group, a
 * layout and a nested list) to the views of one row, and detaches them on unbind. Construction
 * fills all fields. unbind drops the holder, then nulls each field, and throws if called again.
 */
package com.prireno.mxn.adapter.freeca;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class FreecaGoodListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  private FreecaGoodListAdapter.VH target;

  public FreecaGoodListAdapter$VH_ViewBinding(FreecaGoodListAdapter.VH target, View source) {
    this.target = target;

    // Every id must exist in the row with the given type. Otherwise the lookup throws and names
    // the field in its message.
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rg_layout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rg_layout'", RadioGroup.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FreecaGoodListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.iv_code = null;
    target.tvName = null;
    target.tvTime = null;
    target.rg_layout = null;
    target.llItem = null;
    target.rv_img = null;
  }
}

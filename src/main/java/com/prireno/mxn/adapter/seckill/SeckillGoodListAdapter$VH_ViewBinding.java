/*
 * Finds the image, code icon, name and nested-list views of a seckill goods row in a root view,
 * assigns them to SeckillGoodListAdapter.VH fields, and nulls them again in unbind. A missing id
 * or a wrong view class makes the constructor throw. A second unbind call throws
 * IllegalStateException because the first call clears target.
 */
package com.prireno.mxn.adapter.seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class SeckillGoodListAdapter$VH_ViewBinding implements Unbinder {
  private SeckillGoodListAdapter.VH target;

  public SeckillGoodListAdapter$VH_ViewBinding(SeckillGoodListAdapter.VH target, View source) {
    this.target = target;

    target.smvImage = Utils.findRequiredViewAsType(source, R.id.sm_image, "field 'smvImage'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SeckillGoodListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.iv_code = null;
    target.tvName = null;
    target.rv_img = null;
  }
}

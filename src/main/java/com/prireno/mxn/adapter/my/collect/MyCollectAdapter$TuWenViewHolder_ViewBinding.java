/*
 * Connects every view field of a MyCollectAdapter.TuWenViewHolder to the view with the matching id
 * inside the image-and-text row, and nulls the fields in unbind. The holder's constructor triggers
 * this binding through ButterKnife.bind, so each lookup runs once per inflated row rather than
 * once per bind. Once unbind has run, the binder refuses a second call.
 */
package com.prireno.mxn.adapter.my.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class MyCollectAdapter$TuWenViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, kept until unbind. A null value means the bindings were already cleared.
   */
  private MyCollectAdapter.TuWenViewHolder target;

  @UiThread
  public MyCollectAdapter$TuWenViewHolder_ViewBinding(MyCollectAdapter.TuWenViewHolder target,
      View source) {
    this.target = target;

    // Lookups search the row's view tree by id and cast to the stated type. A missing or wrongly
    // typed view raises IllegalStateException that names the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The layout needs both rv_image and iv_img (bound further down), because the adapter shows a
    // single image in iv_img and several in the rv_image grid.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The field rv_shangpin is read from the view with id rlv_shangpin.
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rlv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
    target.ll_save_img = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_img'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectAdapter.TuWenViewHolder target = this.target;
    // target is cleared before the fields, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every field lets the holder stop referencing the row's views.
    target.tvName = null;
    target.tvTime = null;
    target.tv_more = null;
    target.tvContent = null;
    target.rvImage = null;
    target.rv_shangpin = null;
    target.ll_save_img = null;
    target.ll_copy_text = null;
    target.tvHeadImg = null;
    target.iv_img = null;
    target.rl_layout = null;
    target.tv_is_collect = null;
    target.tv_is_study = null;
  }
}

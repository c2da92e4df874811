/*
 * Connects a TuWenViewHolder to the views of its inflated picture-and-text row and later releases
 * them. The constructor finds thirteen views by resource id inside the row view and stores each in
 * the holder field of the same name. unbind nulls exactly those fields. The holder constructor
 * triggers this through ButterKnife.bind, so onBindViewHolder can use the fields as soon as the
 * holder exists.
 */
package com.prireno.mxn.adapter.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class NewStudyCircleDetailAdapter$TuWenViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only for unbind; it is set to null the first time unbind runs.
   */
  private NewStudyCircleDetailAdapter.TuWenViewHolder target;

  @UiThread
  public NewStudyCircleDetailAdapter$TuWenViewHolder_ViewBinding(
      NewStudyCircleDetailAdapter.TuWenViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup fail with the field name
    // given in quotes, so the layout must contain all thirteen views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Both the image grid and the single-image view are bound here. onBindViewHolder shows at most
    // one of them, depending on how many images the post has.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
    target.ll_save_img = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_img'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStudyCircleDetailAdapter.TuWenViewHolder target = this.target;
    // Calling unbind twice throws here on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no reference to the holder once unbind has run.
    this.target = null;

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

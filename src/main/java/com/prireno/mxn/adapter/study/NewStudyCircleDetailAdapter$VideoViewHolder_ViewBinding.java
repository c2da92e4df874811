/*
 * Connects a VideoViewHolder to the views of its inflated video row and later releases them. The
 * constructor finds fifteen views by resource id in the row view, two JzvdStd players among them,
 * and stores each in the holder field of the same name. unbind nulls every one of those fields.
 * ButterKnife.bind in the holder constructor runs this, so the fields are filled before any row
 * binding.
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

import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;

public class NewStudyCircleDetailAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Needed only by unbind; null after the first unbind.
   */
  private NewStudyCircleDetailAdapter.VideoViewHolder target;

  @UiThread
  public NewStudyCircleDetailAdapter$VideoViewHolder_ViewBinding(
      NewStudyCircleDetailAdapter.VideoViewHolder target, View source) {
    this.target = target;

    // Each lookup fails right away, naming the quoted field, when the id is missing from source or
    // the view has another type. This layout therefore has to carry every one of these views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // The first player sits in ll_video and the second in ll_video2. onBindViewHolder shows one
    // container and hides the other, depending on the video's width and height.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd, "field 'jzvdStd'", JzvdStd.class);
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.jzvdStd2 = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd2, "field 'jzvdStd2'", JzvdStd.class);
    target.ll_video2 = Utils.findRequiredViewAsType(source, R.id.ll_video2, "field 'll_video2'", LinearLayout.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    // ll_save_file is filled from the ll_save_img id, the id the other two row layouts also use
    // for their save button.
    target.ll_save_file = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_file'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStudyCircleDetailAdapter.VideoViewHolder target = this.target;
    // A repeated unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so afterwards the binding keeps no link to the holder.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tv_more = null;
    target.jzvdStd = null;
    target.rv_shangpin = null;
    target.rl_layout = null;
    target.ll_video = null;
    target.jzvdStd2 = null;
    target.ll_video2 = null;
    target.tv_is_collect = null;
    target.tv_is_study = null;
    target.tvHeadImg = null;
    target.ll_save_file = null;
    target.ll_copy_text = null;
  }
}

/*
 * Binds the eighteen view fields of the video post holder in CircleDetailAdapter to views in its
 * inflated row, and nulls them again on unbind. ButterKnife.bind, called from the holder's
 * constructor, finds this class by the holder's class name plus _ViewBinding, so all fields,
 * including both video players, are set before onBindViewHolder runs. The constructor is meant for
 * the UI thread, and unbind may be called only once.
 */
package com.prireno.mxn.adapter.circle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;

public class CircleDetailAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind nulls it, which is what the guard there checks.
   */
  private CircleDetailAdapter.VideoViewHolder target;

  @UiThread
  public CircleDetailAdapter$VideoViewHolder_ViewBinding(CircleDetailAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it, throwing IllegalStateException that
    // names the quoted field if the view is missing or of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // Two separate players are bound: Layout_Item_Video_JzVdStd to jzvdStd and
    // Layout_Item_Video_JzVdStd2 to jzvdStd2, each of which must be a JzvdStd for the cast to
    // succeed.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd, "field 'jzvdStd'", JzvdStd.class);
    target.jzvdStd2 = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd2, "field 'jzvdStd2'", JzvdStd.class);
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.ll_video2 = Utils.findRequiredViewAsType(source, R.id.ll_video2, "field 'll_video2'", LinearLayout.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
    target.tv_is_top = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tv_is_top'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    // The field ll_save_file receives the view with id ll_save_img.
    target.ll_save_file = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_file'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailAdapter.VideoViewHolder target = this.target;
    // Rejects a repeat call, since the line below clears the target after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tv_more = null;
    target.jzvdStd = null;
    target.jzvdStd2 = null;
    target.rv_shangpin = null;
    target.ll_video = null;
    target.ll_video2 = null;
    target.tv_is_collect = null;
    target.tv_is_study = null;
    target.tv_is_top = null;
    target.cbCheck = null;
    target.tvPinglun = null;
    target.tv_check = null;
    target.tvHeadImg = null;
    target.ll_save_file = null;
    target.ll_copy_text = null;
  }
}

/*
 * Wires each view field of a MyCollectAdapter.VideoViewHolder to the view with the matching id in
 * the video row, and nulls them when unbind is called. ButterKnife.bind in the holder's
 * constructor creates this binder, so the two player views and their containers are ready before
 * onBindViewHolder picks one of them. unbind may run only once; after that the holder's view
 * fields are all null.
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

import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;

public class MyCollectAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a second unbind is detected.
   */
  private MyCollectAdapter.VideoViewHolder target;

  @UiThread
  public MyCollectAdapter$VideoViewHolder_ViewBinding(MyCollectAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Every lookup finds the view by id under source and casts it to the given class. A missing
    // view or a type mismatch throws IllegalStateException carrying the quoted field text.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // Two JzvdStd players are bound, each inside its own LinearLayout (ll_video and ll_video2).
    // The adapter shows one pair and hides the other depending on the first video's width and
    // height, so the layout must hold all four ids.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd, "field 'jzvdStd'", JzvdStd.class);
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rlv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.jzvdStd2 = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd2, "field 'jzvdStd2'", JzvdStd.class);
    target.ll_video2 = Utils.findRequiredViewAsType(source, R.id.ll_video2, "field 'll_video2'", LinearLayout.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    // The field ll_save_file takes the view with id ll_save_img, the same id the image-and-text
    // holder uses for its save button.
    target.ll_save_file = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_file'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectAdapter.VideoViewHolder target = this.target;
    // Throws if bindings were already cleared, then clears target so that any later call also
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the holder's references to the player and row views.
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

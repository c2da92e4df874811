/*
 * Wires the views of one single-image news row into the holder's fields and later releases them.
 * The constructor looks up each view by id in the row's root view and stores it on the holder.
 * unbind drops every reference and may run only once per binding.
 */
package com.prireno.mxn.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class NewsListAdapter$DantuViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.DantuViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the row layout lacks that id or holds
   * another view type there, so the layout must contain all seven views.
   */
  public NewsListAdapter$DantuViewHolder_ViewBinding(NewsListAdapter.DantuViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llCopyText = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'llCopyText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.DantuViewHolder target = this.target;
    // A second call finds the target already null and throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContent = null;
    target.ivImg = null;
    target.tvActivity = null;
    target.tvPinglun = null;
    target.rlLayout = null;
    target.tvShare = null;
    target.llCopyText = null;
  }
}

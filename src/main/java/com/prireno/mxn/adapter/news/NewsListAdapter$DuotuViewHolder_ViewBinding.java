/*
 * Wires the views of one multi-image news row, including its three image slots, into the holder's
 * fields and later releases them. The constructor fills the fields from the row's root view.
 * unbind nulls them all and may run only once per binding.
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

public class NewsListAdapter$DuotuViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.DuotuViewHolder target;

  public NewsListAdapter$DuotuViewHolder_ViewBinding(NewsListAdapter.DuotuViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes construction throw
    // with the field name in the message, so the layout needs all nine views.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llCopyText = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'llCopyText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.DuotuViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's own reference is cleared before the fields, so any later call to unbind fails
    // at the check above.
    this.target = null;

    target.tvContent = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.tvActivity = null;
    target.tvPinglun = null;
    target.rlLayout = null;
    target.tvShare = null;
    target.llCopyText = null;
  }
}

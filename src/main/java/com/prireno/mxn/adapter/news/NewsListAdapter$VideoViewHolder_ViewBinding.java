/*
 * Wires the views of one video news row, including its cover image and play icon, into the
 * holder's fields and later releases them. The constructor fills the fields from the row's root
 * view. unbind nulls them all and may run only once.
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

public class NewsListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.VideoViewHolder target;

  public NewsListAdapter$VideoViewHolder_ViewBinding(NewsListAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // Each view is required: if the layout lacks an id or holds another view type there,
    // construction throws an exception that names the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llCopyText = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'llCopyText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.VideoViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the holder's fields lets the row's views be freed even while the holder object
    // itself stays alive.
    target.tvContent = null;
    target.ivImg1 = null;
    target.ivPlay = null;
    target.tvActivity = null;
    target.tvPinglun = null;
    target.rlLayout = null;
    target.tvShare = null;
    target.llCopyText = null;
  }
}

/*
 * Wires the views of one text-only news row into the holder's fields and later releases them; it
 * binds no image views. The constructor fills six fields from the row's root view. unbind nulls
 * them and may run only once.
 */
package com.prireno.mxn.adapter.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class NewsListAdapter$WenZiViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.WenZiViewHolder target;

  public NewsListAdapter$WenZiViewHolder_ViewBinding(NewsListAdapter.WenZiViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, with the field name in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.llCopyText = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'llCopyText'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.WenZiViewHolder target = this.target;
    // Calling unbind a second time lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContent = null;
    target.tvActivity = null;
    target.tvPinglun = null;
    target.rlLayout = null;
    target.tvShare = null;
    target.llCopyText = null;
  }
}

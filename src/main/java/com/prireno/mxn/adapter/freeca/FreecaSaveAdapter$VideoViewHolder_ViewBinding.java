/*
 * Connects a video row holder's fields to the views in its row layout, and later disconnects them.
 * These views are the arrows, the close button, the JzvdStd player and its LinearLayout. The
 * constructor finds each view by id in the row's root view and assigns it to the holder. unbind
 * nulls those fields and the stored holder, and it can succeed only once.
 */
package com.prireno.mxn.adapter.freeca;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;

public class FreecaSaveAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private FreecaSaveAdapter.VideoViewHolder target;

  /**
   * A missing id, or a view that is not of the requested class, makes the lookup throw
   * IllegalStateException, naming the field.
   */
  public FreecaSaveAdapter$VideoViewHolder_ViewBinding(FreecaSaveAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.jsVideo = Utils.findRequiredViewAsType(source, R.id.js_video, "field 'jsVideo'", JzvdStd.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before clearing the fields means a repeated unbind throws "Bindings already
    // cleared".
    FreecaSaveAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.ivUp = null;
    target.ivDown = null;
    target.ivClose = null;
    target.jsVideo = null;
    target.llVideo = null;
  }
}

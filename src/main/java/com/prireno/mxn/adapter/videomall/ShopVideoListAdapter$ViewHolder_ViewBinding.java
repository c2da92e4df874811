/*
 * Connects the six required views of a video row to the holder's fields: thumbnail, title, time,
 * description, label container and play count. unbind drops them all again and may be called only
 * once.
 */
package com.prireno.mxn.adapter.videomall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShopVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopVideoListAdapter.ViewHolder target;

  public ShopVideoListAdapter$ViewHolder_ViewBinding(ShopVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from item_shop_video_list or the view has a
    // different class than the field expects. For example, fl_label must be a LinearLayout.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", TextView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", LinearLayout.class);
    target.ivNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'ivNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopVideoListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivTitle = null;
    target.ivTime = null;
    target.ivDesc = null;
    target.flLabel = null;
    target.ivNumber = null;
  }
}

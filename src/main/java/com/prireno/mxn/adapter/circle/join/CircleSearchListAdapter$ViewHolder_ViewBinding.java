/*
 * Binds the four views of CircleSearchListAdapter.ViewHolder and releases them. The constructor
 * looks up each field by resource id and checks it against the field's declared view type.
 * unbind() drops the target reference first, so a second call throws IllegalStateException. It
 * then sets all four fields to null.
 */
package com.prireno.mxn.adapter.circle.join;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CircleSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleSearchListAdapter.ViewHolder target;

  public CircleSearchListAdapter$ViewHolder_ViewBinding(CircleSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivType = null;
    target.tvTitle = null;
    target.tvName = null;
  }
}

/*
 * Binds the four views of a live advertisement row (the picture, the push and back texts, and the
 * operation bar) to AdvertisementAdapter.VH by id, and clears them again on unbind.
 */
package com.prireno.mxn.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class AdvertisementAdapter$VH_ViewBinding implements Unbinder {
  private AdvertisementAdapter.VH target;

  @UiThread
  public AdvertisementAdapter$VH_ViewBinding(AdvertisementAdapter.VH target, View source) {
    this.target = target;

    // All lookups run in the constructor, so they are complete before onBindViewHolder first
    // touches these fields.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementAdapter.VH target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvPush = null;
    target.tvBack = null;
    target.llOperation = null;
  }
}

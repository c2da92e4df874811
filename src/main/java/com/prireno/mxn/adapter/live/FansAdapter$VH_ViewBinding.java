/*
 * Binds the eight views of a live fans row to FansAdapter.VH by id: the avatar, name, phone
 * number, kick and ban labels, the two action buttons and the subscribe label. unbind nulls each
 * of them along with the stored target, and throws if called a second time.
 */
package com.prireno.mxn.adapter.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class FansAdapter$VH_ViewBinding implements Unbinder {
  private FansAdapter.VH target;

  @UiThread
  public FansAdapter$VH_ViewBinding(FansAdapter.VH target, View source) {
    this.target = target;

    // A missing id or a mismatched view type in the inflated row makes this constructor throw,
    // naming the field in the message.
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvKick = Utils.findRequiredViewAsType(source, R.id.tv_kick, "field 'tvKick'", TextView.class);
    target.btnStopSay = Utils.findRequiredViewAsType(source, R.id.btn_stop_say, "field 'btnStopSay'", Button.class);
    target.btnKick = Utils.findRequiredViewAsType(source, R.id.btn_kick, "field 'btnKick'", Button.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvKick = null;
    target.btnStopSay = null;
    target.btnKick = null;
    target.tvStop = null;
    target.tvLove = null;
  }
}

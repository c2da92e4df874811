/*
 * Connects the views of TiktokDetailMainActivity's layout to its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id under that root with Utils.findRequiredViewAsType, which throws,
 * naming the quoted field, when a view is missing or has another type. unbind sets every field
 * back to null and may be called only once per binding.
 */
package com.prireno.mxn.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.activity.file.utils.X5WebView;

public class TiktokDetailMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its null value afterwards is how a second unbind is detected.
   */
  private TiktokDetailMainActivity target;

  @UiThread
  public TiktokDetailMainActivity_ViewBinding(TiktokDetailMainActivity target) {
    // setContentView must already have run, because the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiktokDetailMainActivity_ViewBinding(TiktokDetailMainActivity target, View source) {
    this.target = target;

    // Each id must exist in the inflated layout. The quoted text is used only in the error
    // message.
    target.iv_head_img = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'iv_head_img'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvQipi = Utils.findRequiredViewAsType(source, R.id.tv_qipi, "field 'tvQipi'", TextView.class);
    target.tvYishou = Utils.findRequiredViewAsType(source, R.id.tv_yishou, "field 'tvYishou'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_merchat = Utils.findRequiredViewAsType(source, R.id.ll_merchat, "field 'll_merchat'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", X5WebView.class);
  }

  @Override
  public void unbind() {
    TiktokDetailMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer holds the activity even while the
    // fields are being nulled.
    this.target = null;

    target.iv_head_img = null;
    target.tvTotalPrice = null;
    target.tvQipi = null;
    target.tvYishou = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tv_confirm = null;
    target.ll_left = null;
    target.ll_merchat = null;
    target.tvContent = null;
  }
}

/*
 * Butterknife binding for MallMainActivity: it looks up the banner, content row, price and label
 * texts, back row and web view by id. It assigns them to the activity's fields, with no listeners,
 * since the activity sets its own. unbind nulls all ten fields and throws on a repeat call.
 */
package com.prireno.mxn.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.activity.file.utils.X5WebView;
import com.youth.banner.Banner;

public class MallMainActivity_ViewBinding implements Unbinder {
  private MallMainActivity target;

  @UiThread
  public MallMainActivity_ViewBinding(MallMainActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallMainActivity_ViewBinding(MallMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all ten.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvQipi = Utils.findRequiredViewAsType(source, R.id.tv_qipi, "field 'tvQipi'", TextView.class);
    target.tvYishou = Utils.findRequiredViewAsType(source, R.id.tv_yishou, "field 'tvYishou'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    // The view with id tv_content must be an X5WebView, or binding throws.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallMainActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.bannerView = null;
    target.llContent = null;
    target.tvTotalPrice = null;
    target.tvQipi = null;
    target.tvYishou = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvGuige = null;
    target.ll_left = null;
    target.tvContent = null;
  }
}

/*
 * Connects ADActivity's fields to views in its layout and routes skip-button clicks to
 * onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.prireno.mxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ADActivity_ViewBinding implements Unbinder {
  private ADActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0a04b7;

  @UiThread
  public ADActivity_ViewBinding(ADActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADActivity_ViewBinding(final ADActivity target, View source) {
    this.target = target;

    View view;
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.skip_ad, "field 'skip_ad' and method 'onViewClicked'");
    target.skip_ad = Utils.castView(view, R.id.skip_ad, "field 'skip_ad'", TextView.class);
    view7f0a04b7 = view;
    // The debouncing listener ignores clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ADActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.skip_ad = null;

    view7f0a04b7.setOnClickListener(null);
    view7f0a04b7 = null;
  }
}

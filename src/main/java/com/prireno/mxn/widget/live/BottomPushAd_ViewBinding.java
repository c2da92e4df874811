/*
 * Connects BottomPushAd's two text fields to their views and routes taps on the save button to
 * onViewClicked, undoing both on unbind.
 */
package com.prireno.mxn.widget.live;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class BottomPushAd_ViewBinding implements Unbinder {
  private BottomPushAd target;

  /**
   * Holds the save button so unbind can remove its click listener.
   */
  private View view7f0a00a6;

  @UiThread
  public BottomPushAd_ViewBinding(final BottomPushAd target, View source) {
    this.target = target;

    View view;
    target.etAd = Utils.findRequiredViewAsType(source, R.id.et_ad, "field 'etAd'", EditText.class);
    target.etImportant = Utils.findRequiredViewAsType(source, R.id.et_important, "field 'etImportant'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view7f0a00a6 = view;
    // The debouncing listener ignores taps that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BottomPushAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, since target is already null.
    this.target = null;

    target.etAd = null;
    target.etImportant = null;

    // Removing the listener stops later taps from reaching a popup whose fields are already
    // nulled.
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
  }
}

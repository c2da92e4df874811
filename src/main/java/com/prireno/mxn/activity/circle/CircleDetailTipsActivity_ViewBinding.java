/*
 * Wires the back icon of CircleDetailTipsActivity to the activity's onViewClicked and removes that
 * listener again on unbind. The binding must be built after the layout is set, since the view is
 * looked up at once.
 */
package com.prireno.mxn.activity.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CircleDetailTipsActivity_ViewBinding implements Unbinder {
  private CircleDetailTipsActivity target;

  private View view7f0a0712;

  @UiThread
  public CircleDetailTipsActivity_ViewBinding(CircleDetailTipsActivity target) {
    // With no explicit root, the activity's decor view is searched, so any view in the window can
    // match the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailTipsActivity_ViewBinding(final CircleDetailTipsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f0a0712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailTipsActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0712.setOnClickListener(null);
    view7f0a0712 = null;
  }
}

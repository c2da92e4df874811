/*
 * Routes clicks on six views of EditContentActivity to the single onViewClicked(View) method,
 * which must tell them apart by the view's id. No view is stored in the activity; each is kept
 * here only so unbind can detach its listener.
 */
package com.prireno.mxn.activity.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class EditContentActivity_ViewBinding implements Unbinder {
  private EditContentActivity target;

  private View view7f0a084c;

  private View view7f0a07e8;

  private View view7f0a084d;

  private View view7f0a084b;

  private View view7f0a0849;

  private View view7f0a084a;

  @UiThread
  public EditContentActivity_ViewBinding(EditContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContentActivity_ViewBinding(final EditContentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks that id, so a layout change that drops any of these
    // six views breaks the screen at bind time.
    view = Utils.findRequiredView(source, R.id.ll_wenjian, "method 'onViewClicked'");
    view7f0a084c = view;
    // The debouncing listener ignores a repeat click that comes in before the first one has been
    // handled, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    view7f0a07e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipin, "method 'onViewClicked'");
    view7f0a084d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addLabel, "method 'onViewClicked'");
    view7f0a084b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_biaoqian and tv_addLabel are separate views with separate listeners, even though both end
    // in the same method.
    view = Utils.findRequiredView(source, R.id.ll_biaoqian, "method 'onViewClicked'");
    view7f0a0849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangpin, "method 'onViewClicked'");
    view7f0a084a = view;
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
    EditContentActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed one by one; the order does not matter, since each view is independent.
    view7f0a084c.setOnClickListener(null);
    view7f0a084c = null;
    view7f0a07e8.setOnClickListener(null);
    view7f0a07e8 = null;
    view7f0a084d.setOnClickListener(null);
    view7f0a084d = null;
    view7f0a084b.setOnClickListener(null);
    view7f0a084b = null;
    view7f0a0849.setOnClickListener(null);
    view7f0a0849 = null;
    view7f0a084a.setOnClickListener(null);
    view7f0a084a = null;
  }
}

/*
 * Binds PublishContentActivity's views: three image views are stored as fields, and nine views are
 * wired to onViewClicked(View), which tells them apart by id. Lookups run in constructor order and
 * throw at the first id missing from the layout, so the activity's layout must contain all twelve.
 * unbind reverses the work: it clears the three fields, detaches each listener and drops the
 * binding's own references, after which a second unbind throws.
 */
package com.prireno.mxn.activity.circle;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class PublishContentActivity_ViewBinding implements Unbinder {
  private PublishContentActivity target;

  /**
   * Each View field below holds a click target only so unbind can reach it later; none is exposed
   * to the activity.
   */
  private View view7f0a0856;

  private View view7f0a0717;

  private View view7f0a0857;

  private View view7f0a0858;

  private View view7f0a07e8;

  private View view7f0a084c;

  private View view7f0a084d;

  private View view7f0a0859;

  private View view7f0a084a;

  @UiThread
  public PublishContentActivity_ViewBinding(PublishContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishContentActivity_ViewBinding(final PublishContentActivity target, View source) {
    this.target = target;

    View view;
    // These three are the only views the activity gets as fields, and they carry no listener here.
    target.miv_shipin = Utils.findRequiredViewAsType(source, R.id.miv_shipin, "field 'miv_shipin'", ImageView.class);
    target.miv_wenjian = Utils.findRequiredViewAsType(source, R.id.miv_wenjian, "field 'miv_wenjian'", ImageView.class);
    target.miv_tuwen = Utils.findRequiredViewAsType(source, R.id.miv_tuwen, "field 'miv_tuwen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    view7f0a0856 = view;
    // Debouncing keeps a fast double tap from running onViewClicked twice for the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is bound for clicks only, so the activity has no field for it and must find it by
    // id if it needs to change it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0a0717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_biaoqian and tv_label get separate listeners, so a tap reaches onViewClicked with
    // whichever of the two ids was hit.
    view = Utils.findRequiredView(source, R.id.rl_biaoqian, "method 'onViewClicked'");
    view7f0a0857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label, "method 'onViewClicked'");
    view7f0a0858 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_wenjian, "method 'onViewClicked'");
    view7f0a084c = view;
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
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f0a0859 = view;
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
    PublishContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a repeat call fails at the check above instead of
    // part-way through.
    this.target = null;

    target.miv_shipin = null;
    target.miv_wenjian = null;
    target.miv_tuwen = null;

    // Listeners are set to null so the views no longer hold the anonymous classes that reference
    // the activity.
    view7f0a0856.setOnClickListener(null);
    view7f0a0856 = null;
    view7f0a0717.setOnClickListener(null);
    view7f0a0717 = null;
    view7f0a0857.setOnClickListener(null);
    view7f0a0857 = null;
    view7f0a0858.setOnClickListener(null);
    view7f0a0858 = null;
    view7f0a07e8.setOnClickListener(null);
    view7f0a07e8 = null;
    view7f0a084c.setOnClickListener(null);
    view7f0a084c = null;
    view7f0a084d.setOnClickListener(null);
    view7f0a084d = null;
    view7f0a0859.setOnClickListener(null);
    view7f0a0859 = null;
    view7f0a084a.setOnClickListener(null);
    view7f0a084a = null;
  }
}

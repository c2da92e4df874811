/*
 * Wires seven views of MySettingActivity to its single onViewClicked handler and later detaches
 * them. Each view is found by id and given a DebouncingOnClickListener that forwards the clicked
 * view, so the handler's switch on id picks the action. The views are kept in fields only so that
 * unbind can remove their listeners. unbind nulls the target and every view reference, and a
 * second call throws.
 */
package com.prireno.mxn.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  private MySettingActivity target;

  /**
   * Held only so unbind can clear the listener on each view.
   */
  private View rlGgView;
  private View rlSjView;
  private View rlMdView;
  private View rlYgView;
  private View rlCkView;
  private View rlSpView;
  private View btnExitView;

  public MySettingActivity_ViewBinding(MySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so all seven ids must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.rl_gg, "method 'onViewClicked'");
    rlGgView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before its posted
    // reset runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sj, "method 'onViewClicked'");
    rlSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_md, "method 'onViewClicked'");
    rlMdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yg, "method 'onViewClicked'");
    rlYgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ck, "method 'onViewClicked'");
    rlCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sp, "method 'onViewClicked'");
    rlSpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Checked first, so a repeated unbind fails before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from holding a reference to the activity through the
    // anonymous listeners.
    rlGgView.setOnClickListener(null);
    rlGgView = null;
    rlSjView.setOnClickListener(null);
    rlSjView = null;
    rlMdView.setOnClickListener(null);
    rlMdView = null;
    rlYgView.setOnClickListener(null);
    rlYgView = null;
    rlCkView.setOnClickListener(null);
    rlCkView = null;
    rlSpView.setOnClickListener(null);
    rlSpView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}

/*
 * Connects CircleRecommendSaveActivity's layout views to its fields and sends taps on five of them
 * to the activity's single onViewClicked handler, then undoes both in unbind. Each view is looked
 * up by id under a root view, and each lookup is required, so a missing id or a view of the wrong
 * type fails during construction rather than leaving a null field. The five clickable views are
 * also kept in this object so that unbind can detach their listeners. unbind may be called only
 * once per binding.
 */
package com.prireno.mxn.activity.circle.recommend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CircleRecommendSaveActivity_ViewBinding implements Unbinder {
  private CircleRecommendSaveActivity target;

  /**
   * This and the next four fields hold the clickable views, kept only so unbind can remove their
   * listeners.
   */
  private View view7f0a0717;

  private View view7f0a06cd;

  private View view7f0a06d4;

  private View view7f0a075c;

  private View view7f0a06f8;

  @UiThread
  public CircleRecommendSaveActivity_ViewBinding(CircleRecommendSaveActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleRecommendSaveActivity_ViewBinding(final CircleRecommendSaveActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // One lookup serves both the field and the click listener; castView then checks that the found
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0a0717 = view;
    // Each listener is an anonymous class that captures target, so it keeps the activity reachable
    // for as long as the view holds the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The label row, the edit icon and the start and end time rows below are bound the same way
    // and share the same onViewClicked handler, which tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.item_label_content, "field 'itemLabelContent' and method 'onViewClicked'");
    target.itemLabelContent = Utils.castView(view, R.id.item_label_content, "field 'itemLabelContent'", TextView.class);
    view7f0a06cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view7f0a06d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_start_time, "field 'itemStartTime' and method 'onViewClicked'");
    target.itemStartTime = Utils.castView(view, R.id.item_start_time, "field 'itemStartTime'", TextView.class);
    view7f0a075c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_end_time, "field 'itemEndTime' and method 'onViewClicked'");
    target.itemEndTime = Utils.castView(view, R.id.item_end_time, "field 'itemEndTime'", TextView.class);
    view7f0a06f8 = view;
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
    CircleRecommendSaveActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so even a call made during the reset counts
    // as a repeat.
    this.target = null;

    // Resetting the fields stops the activity from holding views after the binding is released.
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.etTitle = null;
    target.itemLabelContent = null;
    target.ivEdit = null;
    target.ivImage = null;
    target.itemStartTime = null;
    target.itemEndTime = null;

    // Removing each listener drops the reference it holds to the activity; the stored view is then
    // cleared as well.
    view7f0a0717.setOnClickListener(null);
    view7f0a0717 = null;
    view7f0a06cd.setOnClickListener(null);
    view7f0a06cd = null;
    view7f0a06d4.setOnClickListener(null);
    view7f0a06d4 = null;
    view7f0a075c.setOnClickListener(null);
    view7f0a075c = null;
    view7f0a06f8.setOnClickListener(null);
    view7f0a06f8 = null;
  }
}

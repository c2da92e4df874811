/*
 * Wires the views of LiveVideoSaveActivity's layout into the activity's fields and sends clicks on
 * three of them (tv_right, tv_up_video and iv_video_edit) to the activity's single onViewClicked
 * method. The constructor looks up each view by id under a source view, and Butterknife's Utils
 * throws if a required view is missing or has the wrong type. It keeps the three clickable views
 * so that unbind can detach their listeners. unbind can run only once: it nulls the activity's
 * fields and listeners, then throws on any later call.
 */
package com.prireno.mxn.activity.live.video;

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

import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;

public class LiveVideoSaveActivity_ViewBinding implements Unbinder {
  private LiveVideoSaveActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity's own field is nulled
   * separately.
   */
  private View tvRightView;

  /**
   * tv_up_video has no field on the activity, so this reference is the only handle unbind has for
   * clearing its listener.
   */
  private View tvUpVideoView;

  private View ivVideoEditView;

  @UiThread
  public LiveVideoSaveActivity_ViewBinding(LiveVideoSaveActivity target) {
    // The window's decor view is the root, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoSaveActivity_ViewBinding(final LiveVideoSaveActivity target, View source) {
    this.target = target;

    // Reused holder for each of the three clickable views, so each can be kept and given a
    // listener before the next lookup.
    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Butterknife's debouncing listener drops a click that arrives right after another, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked must tell them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // Looked up only to attach the click listener; no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_up_video, "method 'onViewClicked'");
    tvUpVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.JzVdStd = Utils.findRequiredViewAsType(source, R.id.Jz_vdStd, "field 'JzVdStd'", JzvdStd.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_edit, "field 'ivVideoEdit' and method 'onViewClicked'");
    target.ivVideoEdit = Utils.castView(view, R.id.iv_video_edit, "field 'ivVideoEdit'", ImageView.class);
    ivVideoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVideoUp = Utils.findRequiredViewAsType(source, R.id.ll_video_up, "field 'llVideoUp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveVideoSaveActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above even if the steps below
    // throw.
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.etTitle = null;
    target.JzVdStd = null;
    target.llVideo = null;
    target.ivVideoEdit = null;
    target.llVideoUp = null;

    // Each listener holds the activity through the final target, so removing it lets the activity
    // be collected.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvUpVideoView.setOnClickListener(null);
    tvUpVideoView = null;
    ivVideoEditView.setOnClickListener(null);
    ivVideoEditView = null;
  }
}

/*
 * Binds EditTiktokContentActivity to its layout. Four views are found by id, cast and written into
 * the activity's fields. Nine more views get debounced click listeners that all forward to
 * target.onViewClicked. Each of those nine views is kept in a field of this binding so unbind()
 * can detach its listener. The layout must already be in the window when a constructor runs,
 * because Utils throws if a required id is missing.
 */
package com.prireno.mxn.activity.tiktok;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class EditTiktokContentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private EditTiktokContentActivity target;

  /**
   * The click views are stored here rather than in the activity so unbind() can later remove the
   * listeners this binding attached.
   */
  private View llLeftClick;
  private View tvRightClick;
  private View tvAddLabelClick;
  private View tvManageClick;
  private View llImageClick;
  private View llWenjianClick;
  private View llShipinClick;
  private View llBiaoqianClick;
  private View llShangpinClick;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * window.
   */
  public EditTiktokContentActivity_ViewBinding(EditTiktokContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTiktokContentActivity_ViewBinding(final EditTiktokContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description names the field in that error.
    target.rvShangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rvShangpin'", RecyclerView.class);
    target.miv_shipin = Utils.findRequiredViewAsType(source, R.id.miv_shipin, "field 'miv_shipin'", ImageView.class);
    target.miv_wenjian = Utils.findRequiredViewAsType(source, R.id.miv_wenjian, "field 'miv_wenjian'", ImageView.class);
    target.miv_tuwen = Utils.findRequiredViewAsType(source, R.id.miv_tuwen, "field 'miv_tuwen'", ImageView.class);
    // The click views are bound by method only: onViewClicked registers the screen's own click
    // listeners on them.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    llLeftClick = view;
    // ButterKnife's debouncer drops further clicks until its reset runs on the main thread, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views share this one handler, so onViewClicked has to tell them apart by the
        // view v it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addLabel, "method 'onViewClicked'");
    tvAddLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "method 'onViewClicked'");
    tvManageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    llImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenjian, "method 'onViewClicked'");
    llWenjianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipin, "method 'onViewClicked'");
    llShipinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biaoqian, "method 'onViewClicked'");
    llBiaoqianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the nine click views; each one repeats the same find, store and listen
    // steps.
    view = Utils.findRequiredView(source, R.id.ll_shangpin, "method 'onViewClicked'");
    llShangpinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets its fields still be cleared below after this.target is
    // set to null.
    EditTiktokContentActivity target = this.target;
    // A binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbind.
    target.rvShangpin = null;
    target.miv_shipin = null;
    target.miv_wenjian = null;
    target.miv_tuwen = null;

    // Each listener is removed before its field is cleared, because the anonymous listener refers
    // to the target and would otherwise stay attached to the view.
    llLeftClick.setOnClickListener(null);
    llLeftClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvAddLabelClick.setOnClickListener(null);
    tvAddLabelClick = null;
    tvManageClick.setOnClickListener(null);
    tvManageClick = null;
    llImageClick.setOnClickListener(null);
    llImageClick = null;
    llWenjianClick.setOnClickListener(null);
    llWenjianClick = null;
    llShipinClick.setOnClickListener(null);
    llShipinClick = null;
    llBiaoqianClick.setOnClickListener(null);
    llBiaoqianClick = null;
    // After this line the binding holds no views and no target.
    llShangpinClick.setOnClickListener(null);
    llShangpinClick = null;
  }
}

/*
 * Connects MineFragment to its inflated layout. The constructor looks up each annotated view in
 * source, casts it into the fragment's field, and attaches click listeners that forward to
 * target.onViewClicked, whose switch then acts on the clicked view. Each clickable view is also
 * kept in a private field so unbind can remove its listener later. unbind may run only once: it
 * clears the fragment's view fields first, then detaches and drops every kept listener view.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.MenuItemLayout;
import com.suke.widget.SwitchButton;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * These fields hold the views that received a click listener, kept only so unbind can reset
   * those listeners. They include btn_exit and iv_update_info, which have no field in the
   * fragment.
   */
  private View milZhClickView;

  private View milYqClickView;

  private View milYqmClickView;

  private View milSzClickView;

  private View milScClickView;

  private View milGzClickView;

  private View milXxClickView;

  private View milTzClickView;

  private View milFkClickView;

  private View ivRightClickView;

  private View btnExitClickView;

  private View ivUpdateInfoClickView;

  /**
   * Must run after source is inflated. A required id missing from source makes the lookup throw
   * instead of leaving a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the fragment
    // field, then given its listener.
    View view;
    // Views without a click handler need only a typed lookup; the quoted text names the field in
    // any lookup error.
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    // The description names both the field and the method, so a lookup failure says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.mil_zh, "field 'milZh' and method 'onViewClicked'");
    target.milZh = Utils.castView(view, R.id.mil_zh, "field 'milZh'", MenuItemLayout.class);
    this.milZhClickView = view;
    // The debouncing listener ignores further clicks on any view using it until a task it posts
    // re-enables clicking. A quick double tap therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked chooses its action from p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_yq, "field 'milYq' and method 'onViewClicked'");
    target.milYq = Utils.castView(view, R.id.mil_yq, "field 'milYq'", MenuItemLayout.class);
    this.milYqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_yqm, "field 'milYqm' and method 'onViewClicked'");
    target.milYqm = Utils.castView(view, R.id.mil_yqm, "field 'milYqm'", MenuItemLayout.class);
    this.milYqmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_sz, "field 'milSz' and method 'onViewClicked'");
    target.milSz = Utils.castView(view, R.id.mil_sz, "field 'milSz'", MenuItemLayout.class);
    this.milSzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_sc, "field 'milSc' and method 'onViewClicked'");
    target.milSc = Utils.castView(view, R.id.mil_sc, "field 'milSc'", MenuItemLayout.class);
    this.milScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_gz, "field 'milGz' and method 'onViewClicked'");
    target.milGz = Utils.castView(view, R.id.mil_gz, "field 'milGz'", MenuItemLayout.class);
    this.milGzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_xx, "field 'milXx' and method 'onViewClicked'");
    target.milXx = Utils.castView(view, R.id.mil_xx, "field 'milXx'", MenuItemLayout.class);
    this.milXxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_tz, "field 'milTz' and method 'onViewClicked'");
    target.milTz = Utils.castView(view, R.id.mil_tz, "field 'milTz'", MenuItemLayout.class);
    this.milTzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_fk, "field 'milFk' and method 'onViewClicked'");
    target.milFk = Utils.castView(view, R.id.mil_fk, "field 'milFk'", MenuItemLayout.class);
    this.milFkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // switchButton and toolbar are only looked up and stored; they get no listener here.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    this.ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_code gets no listener here; the fragment attaches its own click listener in init.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.adminShow = Utils.findRequiredViewAsType(source, R.id.admin_show, "field 'adminShow'", LinearLayout.class);
    // btn_exit and iv_update_info bind only a method, so the fragment has no field for them and
    // only this object holds their views.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    this.btnExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_info, "method 'onViewClicked'");
    this.ivUpdateInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because target is already null.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call is rejected by the check above.
    this.target = null;

    // After this the fragment's bound view fields are null and must not be used until a new
    // binding runs.
    target.tvHeadImg = null;
    target.tvUserName = null;
    target.tvStoreName = null;
    target.tvMobile = null;
    target.tvTuijian = null;
    target.milZh = null;
    target.milYq = null;
    target.milYqm = null;
    target.milSz = null;
    target.milSc = null;
    target.milGz = null;
    target.milXx = null;
    target.milTz = null;
    target.milFk = null;
    target.switchButton = null;
    target.toolbar = null;
    target.ivRight = null;
    target.iv_code = null;
    target.adminShow = null;

    // Listeners are detached as well, since each one holds the fragment and would keep it
    // reachable from the views.
    milZhClickView.setOnClickListener(null);
    milZhClickView = null;
    milYqClickView.setOnClickListener(null);
    milYqClickView = null;
    milYqmClickView.setOnClickListener(null);
    milYqmClickView = null;
    milSzClickView.setOnClickListener(null);
    milSzClickView = null;
    milScClickView.setOnClickListener(null);
    milScClickView = null;
    milGzClickView.setOnClickListener(null);
    milGzClickView = null;
    milXxClickView.setOnClickListener(null);
    milXxClickView = null;
    milTzClickView.setOnClickListener(null);
    milTzClickView = null;
    milFkClickView.setOnClickListener(null);
    milFkClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    btnExitClickView.setOnClickListener(null);
    btnExitClickView = null;
    ivUpdateInfoClickView.setOnClickListener(null);
    ivUpdateInfoClickView = null;
  }
}

/*
 * Binds the views of the "mine" screen's fragment layout to that fragment's fields and wires
 * eleven of them to the fragment's single click handler. The constructor looks up each view in the
 * inflated source once, stores it on the target, and keeps every clickable view in a field of its
 * own. unbind() must run at most once, after binding. It clears the fragment's view fields,
 * detaches every click listener and drops the kept views, so the fragment can be released with its
 * view hierarchy.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.MenuBigIConItemLayout;

public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is set to null by unbind(), and a null value is how a repeated unbind()
   * is detected.
   */
  private NewMineFragment target;

  /**
   * Each of these View fields keeps one clicked view only so that unbind() can remove its
   * listener; views that get no listener, such as the two LinearLayouts, are not kept.
   */
  private View view7f0a0255;

  private View view7f0a0245;

  private View view7f0a0393;

  private View view7f0a037a;

  private View view7f0a0382;

  private View view7f0a038b;

  private View view7f0a0375;

  private View view7f0a0385;

  private View view7f0a038f;

  private View view7f0a0383;

  private View view7f0a038c;

  /**
   * Runs the lookups in layout order. ButterKnife's required lookups fail with an exception naming
   * the field when an id is absent from source, so a layout without any of these ids cannot be
   * bound.
   */
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    View view;
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Clickable views use findRequiredView and then castView rather than findRequiredViewAsType,
    // because the same View object is needed three times: cast for the field, kept for unbind(),
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    view7f0a0255 = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onViewClicked, so the fragment has to tell the views
        // apart by the View it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'onViewClicked'");
    target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
    view7f0a0245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_zhanghu, "field 'milZhanghu' and method 'onViewClicked'");
    target.milZhanghu = Utils.castView(view, R.id.mil_zhanghu, "field 'milZhanghu'", MenuBigIConItemLayout.class);
    view7f0a0393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_fengsi, "field 'milFengsi' and method 'onViewClicked'");
    target.milFengsi = Utils.castView(view, R.id.mil_fengsi, "field 'milFengsi'", MenuBigIConItemLayout.class);
    view7f0a037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_shangping, "field 'milShangping' and method 'onViewClicked'");
    target.milShangping = Utils.castView(view, R.id.mil_shangping, "field 'milShangping'", MenuBigIConItemLayout.class);
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_xiaoshoudingdang, "field 'milXiaoshoudingdang' and method 'onViewClicked'");
    target.milXiaoshoudingdang = Utils.castView(view, R.id.mil_xiaoshoudingdang, "field 'milXiaoshoudingdang'", MenuBigIConItemLayout.class);
    view7f0a038b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_caigoudingdang, "field 'milCaigoudingdang' and method 'onViewClicked'");
    target.milCaigoudingdang = Utils.castView(view, R.id.mil_caigoudingdang, "field 'milCaigoudingdang'", MenuBigIConItemLayout.class);
    view7f0a0375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_shihuiketang, "field 'milShihuiketang' and method 'onViewClicked'");
    target.milShihuiketang = Utils.castView(view, R.id.mil_shihuiketang, "field 'milShihuiketang'", MenuBigIConItemLayout.class);
    view7f0a0385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_yaoqing, "field 'milYaoqing' and method 'onViewClicked'");
    target.milYaoqing = Utils.castView(view, R.id.mil_yaoqing, "field 'milYaoqing'", MenuBigIConItemLayout.class);
    view7f0a038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // adminShow is only looked up; it gets no listener and no kept view, so unbind() only nulls
    // the fragment field.
    target.adminShow = Utils.findRequiredViewAsType(source, R.id.admin_show, "field 'adminShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mil_shengzhi, "field 'milShengzhi' and method 'onViewClicked'");
    target.milShengzhi = Utils.castView(view, R.id.mil_shengzhi, "field 'milShengzhi'", MenuBigIConItemLayout.class);
    view7f0a0383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mil_xiaoxi, "field 'milXiaoxi' and method 'onViewClicked'");
    target.milXiaoxi = Utils.castView(view, R.id.mil_xiaoxi, "field 'milXiaoxi'", MenuBigIConItemLayout.class);
    view7f0a038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like adminShow, adminSs is a plain field binding with nothing to detach later.
    target.adminSs = Utils.findRequiredViewAsType(source, R.id.admin_ss, "field 'adminSs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a second
    // unbind() reaches the IllegalStateException instead of running the cleanup twice.
    NewMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means code that runs after unbind() and touches these views
    // gets a NullPointerException instead of reaching a detached view.
    target.tvHeadImg = null;
    target.tvName = null;
    target.tvMobile = null;
    target.ivSettings = null;
    target.ivNews = null;
    target.milZhanghu = null;
    target.milFengsi = null;
    target.milShangping = null;
    target.milXiaoshoudingdang = null;
    target.milCaigoudingdang = null;
    target.milShihuiketang = null;
    target.milYaoqing = null;
    target.adminShow = null;
    target.milShengzhi = null;
    target.milXiaoxi = null;
    target.adminSs = null;

    // Each anonymous listener captures target, so the listeners are removed before the kept views
    // are dropped; otherwise a view that outlives the fragment would keep the fragment reachable.
    view7f0a0255.setOnClickListener(null);
    view7f0a0255 = null;
    view7f0a0245.setOnClickListener(null);
    view7f0a0245 = null;
    view7f0a0393.setOnClickListener(null);
    view7f0a0393 = null;
    view7f0a037a.setOnClickListener(null);
    view7f0a037a = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
    view7f0a038b.setOnClickListener(null);
    view7f0a038b = null;
    view7f0a0375.setOnClickListener(null);
    view7f0a0375 = null;
    view7f0a0385.setOnClickListener(null);
    view7f0a0385 = null;
    view7f0a038f.setOnClickListener(null);
    view7f0a038f = null;
    view7f0a0383.setOnClickListener(null);
    view7f0a0383 = null;
    view7f0a038c.setOnClickListener(null);
    view7f0a038c = null;
  }
}

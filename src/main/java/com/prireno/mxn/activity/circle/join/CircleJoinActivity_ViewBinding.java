/*
 * Fills twenty-one view fields of CircleJoinActivity from its layout and connects one click
 * target, the tv_pay view, to the activity's no-argument onViewClicked. The constructor must run
 * after the layout is in place, since every lookup is required and throws on a missing id. unbind
 * clears all the fields and the listener, so the activity must stop using them from then on.
 */
package com.prireno.mxn.activity.circle.join;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CircleJoinActivity_ViewBinding implements Unbinder {
  private CircleJoinActivity target;

  private View view7f0a0752;

  @UiThread
  public CircleJoinActivity_ViewBinding(CircleJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleJoinActivity_ViewBinding(final CircleJoinActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // tv_pay is found once and used twice: cast into tvPay and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f0a0752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, because only one view routes to it here.
        target.onViewClicked();
      }
    });
    // The layout must declare this exact SwipeMenuRecyclerView class, or the type check in the
    // lookup fails and throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // This is the AndroidX Toolbar; a framework Toolbar in the layout would fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvTitles and tvTitle are distinct views with separate ids.
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    // Nulling the fields lets the views be released with the window even if the activity object is
    // still referenced elsewhere.
    target.ivBg = null;
    target.ivHead = null;
    target.llPrice = null;
    target.tvPay = null;
    target.recyclerView = null;
    target.tvTip = null;
    target.toolbar = null;
    target.tvRight = null;
    target.llLeft = null;
    target.rlRight = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTitles = null;
    target.tvSubtitle = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDay = null;
    target.tvNum = null;
    target.tvNum2 = null;
    target.tvPrice = null;

    // The pay view's listener is detached last, after tvPay is already null, which works because
    // this class keeps its own reference to the view.
    view7f0a0752.setOnClickListener(null);
    view7f0a0752 = null;
  }
}

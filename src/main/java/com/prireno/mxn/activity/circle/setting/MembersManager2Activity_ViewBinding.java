/*
 * Looks up each view the MembersManager2Activity layout must contain and stores it in the matching
 * field of the activity. It also routes clicks on the left container to the activity's
 * onViewClicked, and unbind reverses both steps. Construction must happen after the layout is in
 * the window, and unbind may run only once per instance.
 */
package com.prireno.mxn.activity.circle.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MembersManager2Activity_ViewBinding implements Unbinder {
  private MembersManager2Activity target;

  /**
   * Holds the clickable container apart from target.llLeft so that unbind can still reach it and
   * detach the listener after the activity's fields are nulled.
   */
  private View llLeftView;

  public MembersManager2Activity_ViewBinding(MembersManager2Activity target) {
    // Searches the window's decor view, so the activity must already have called setContentView or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MembersManager2Activity_ViewBinding(final MembersManager2Activity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // findRequiredView throws, with the quoted description in its message, when the id is absent.
    // A layout without ll_left therefore fails at bind time rather than later through a null
    // field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing wrapper drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MembersManager2Activity target = this.target;
    // A null target marks an instance that is already unbound, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}

/*
 * Fills the annotated view fields of MembersManagerActivity from its layout and hooks clicks on
 * the left container to onViewClicked. These fields include the second refresh layout, list and
 * empty view used for the blacklist, and the tab strip. The activity's onCreate relies on all of
 * these being non-null before it sets up the lists and tabs. unbind nulls every field and detaches
 * the click listener, and it throws if it is called again.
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

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MembersManagerActivity_ViewBinding implements Unbinder {
  private MembersManagerActivity target;

  /**
   * Kept apart from target.llLeft because unbind clears that field before it removes the listener
   * through this reference.
   */
  private View llLeftView;

  public MembersManagerActivity_ViewBinding(MembersManagerActivity target) {
    // Uses the decor view as the search root, so it must run after setContentView, as the
    // ButterKnife.bind call in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public MembersManagerActivity_ViewBinding(final MembersManagerActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // One lookup serves both the field and the click listener, and findRequiredView throws, naming
    // both uses, if ll_left is missing.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced, so repeated taps before the posted re-enable runs reach onViewClicked once.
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
    // The second list, empty view and refresh layout mirror the first set. The activity swaps
    // visibility between the two refresh layouts when the tab changes.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", SwipeMenuRecyclerView.class);
    target.noDataView2 = Utils.findRequiredViewAsType(source, R.id.no_data_view2, "field 'noDataView2'", NoDataView.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.refreshLayout2, "field 'refreshLayout2'", SmartRefreshLayout.class);
    // A layout without tab_layout fails here, before onCreate adds the two tabs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MembersManagerActivity target = this.target;
    // A second call throws because the first call has already nulled target.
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
    target.recyclerView2 = null;
    target.noDataView2 = null;
    target.refreshLayout2 = null;
    target.tabLayout = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}

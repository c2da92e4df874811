/*
 * Connects MerchantCircleFragment to its layout. The constructor finds each required view in the
 * given root, checks its type and assigns it to the matching field, failing when one is missing.
 * The submit view also gets a debouncing click listener that calls the fragment's onViewClicked.
 * unbind later clears every field and removes that listener.
 */
package com.prireno.mxn.fragment.tiktok;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MerchantCircleFragment_ViewBinding implements Unbinder {
  private MerchantCircleFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvSubmitView;

  public MerchantCircleFragment_ViewBinding(final MerchantCircleFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Looked up as a plain View first because it serves both the tvSubmit field and the click
    // handler. castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantCircleFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.etSearchText = null;
    target.iv_search = null;
    target.tvStatus = null;
    target.tvSubmit = null;
    target.llTop = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class holds
    // through the final target parameter.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

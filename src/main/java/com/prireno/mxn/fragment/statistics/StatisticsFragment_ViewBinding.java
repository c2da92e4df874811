/*
 * Connects StatisticsFragment's layout to its fields: the constructor finds each view by id and
 * stores it in the target, and unbind clears them again. The two date labels also pass their
 * clicks to the fragment's onViewClicked, through a listener that drops repeated taps in quick
 * succession. unbind must be called once, after the views are no longer needed; a second call
 * throws.
 */
package com.prireno.mxn.fragment.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.FunnelTwoView2;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the start-date view; view7f0a092d does
   * the same for the end date.
   */
  private View view7f0a092c;

  private View view7f0a092d;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so every view named here must exist in the fragment's
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view7f0a092c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both date views call the same method, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view7f0a092d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvOrders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tvOrders'", TextView.class);
    target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tv_amounts, "field 'tvAmounts'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvSays = Utils.findRequiredViewAsType(source, R.id.tv_says, "field 'tvSays'", TextView.class);
    target.funnelview = Utils.findRequiredViewAsType(source, R.id.funnelview2, "field 'funnelview'", FunnelTwoView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // Clearing target first makes any later unbind fail here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llDate = null;
    target.tvOrders = null;
    target.tvAmounts = null;
    target.tvPrices = null;
    target.tvTimes = null;
    target.tvFans = null;
    target.tvSays = null;
    target.funnelview = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold
    // it.
    view7f0a092c.setOnClickListener(null);
    view7f0a092c = null;
    view7f0a092d.setOnClickListener(null);
    view7f0a092d = null;
  }
}

/*
 * Connects CircleFragment's annotated fields to views in the inflated layout and routes clicks on
 * the two date views to onViewClicked. The constructor looks up each required view by id, casts it
 * to the field's type and attaches a debouncing click listener to the start and end date views.
 * unbind reverses this by clearing the fields and detaching those listeners, and it may run only
 * once.
 */
package com.prireno.mxn.fragment.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.FunnelTwoView2;

public class CircleFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private CircleFragment target;

    /**
     * Start-date view, kept so unbind can remove its click listener.
     */
    private View view2131363437;
    /**
     * End-date view, kept for the same reason.
     */
    private View view2131363232;

    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is not found in the layout.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        view2131363437 = view;
        // DebouncingOnClickListener collapses clicks that arrive close together before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        view2131363232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views only receive values, so they are looked up and cast without
        // listeners.
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvStarNumber = Utils.findRequiredViewAsType(source, R.id.tv_star_number, "field 'tvStarNumber'", TextView.class);
        target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
        target.tvStaffNumber = Utils.findRequiredViewAsType(source, R.id.tv_staff_number, "field 'tvStaffNumber'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.funnelview2 = Utils.findRequiredViewAsType(source, R.id.funnelview2, "field 'funnelview2'", FunnelTwoView2.class);
    }

    @Override
    public void unbind() {
        CircleFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartDate = null;
        target.tvEndDate = null;
        target.llDate = null;
        target.tvStarNumber = null;
        target.tvContentNumber = null;
        target.tvStaffNumber = null;
        target.tvOrderNumber = null;
        target.tvIncome = null;
        target.funnelview2 = null;

        // Listeners are detached before the references are dropped so the views stop pointing back
        // at the fragment.
        view2131363437.setOnClickListener(null);
        view2131363437 = null;
        view2131363232.setOnClickListener(null);
        view2131363232 = null;
    }
}

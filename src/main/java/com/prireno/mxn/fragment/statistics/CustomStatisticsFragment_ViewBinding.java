/*
 * Connects CustomStatisticsFragment's seven annotated view fields to the inflated layout by id and
 * clears them again. The constructor looks up each required view and casts it to the field's type;
 * unbind nulls every field and may run only once.
 */
package com.prireno.mxn.fragment.statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.FunnelTwoView2;

public class CustomStatisticsFragment_ViewBinding implements Unbinder {
    private CustomStatisticsFragment target;

    public CustomStatisticsFragment_ViewBinding(CustomStatisticsFragment target, View source) {
        this.target = target;

        // The field is named funnelview but is bound to the layout id funnelview2; only the id
        // matters for the lookup.
        target.funnelview = Utils.findRequiredViewAsType(source, R.id.funnelview2, "field 'funnelview'", FunnelTwoView2.class);
        target.tvOrders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tvOrders'", TextView.class);
        target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tv_amounts, "field 'tvAmounts'", TextView.class);
        target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvSays = Utils.findRequiredViewAsType(source, R.id.tv_says, "field 'tvSays'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomStatisticsFragment target = this.target;
        // target is cleared first so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.funnelview = null;
        target.tvOrders = null;
        target.tvAmounts = null;
        target.tvPrices = null;
        target.tvTimes = null;
        target.tvFans = null;
        target.tvSays = null;
    }
}

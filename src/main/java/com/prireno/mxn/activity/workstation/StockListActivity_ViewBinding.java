/*
 * Wires the views of a StockListActivity layout into the activity's fields and connects one click
 * handler. Removing that handler and clearing those fields is done by unbind. The constructor
 * looks up each view by id under the given root and fails if any id is missing or has the wrong
 * view type. It keeps the iv_left view so that unbind can later detach that view's listener. Call
 * unbind at most once: a second call throws, because the target reference has already been
 * cleared.
 */
package com.prireno.mxn.activity.workstation;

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

public class StockListActivity_ViewBinding implements Unbinder {
    private StockListActivity target;

    /**
     * Kept only so unbind can remove the click listener that was set on the iv_left view.
     */
    private View view7f0b010c;

    public StockListActivity_ViewBinding(StockListActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public StockListActivity_ViewBinding(final StockListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        view7f0b010c = view;
        // Clicks go through DebouncingOnClickListener, which drops rapid repeat taps, and are
        // forwarded to target.onViewClicked with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        StockListActivity target = this.target;
        // Nulling target right after this check is what makes a second unbind fail here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataView = null;

        // Detaching the anonymous listener drops its reference to the activity, so a view that
        // outlives the activity does not hold the activity in memory.
        view7f0b010c.setOnClickListener(null);
        view7f0b010c = null;
    }
}

/*
 * Binds OrderListFragment's refresh layout, recycler view and no-data view by id when constructed,
 * and fails with the field name if any of them is missing or has the wrong type. unbind() clears
 * those three fields so the fragment stops referencing the view tree, and a second call throws
 * IllegalStateException.
 */
package com.prireno.mxn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.nodataview, "field 'noDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call hits the null check above.
        this.target = null;

        target.refreshLayout = null;
        target.rv_recycler = null;
        target.noDataView = null;
    }
}

/*
 * Binds PurchaseOrderListFragment's refresh layout, recycler view and no-data view by id, and
 * throws with the field name if any of them is missing or has the wrong type. unbind() sets those
 * fields to null and may be called only once; a second call throws IllegalStateException.
 */
package com.prireno.mxn.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseOrderListFragment_ViewBinding implements Unbinder {
    private PurchaseOrderListFragment target;

    public PurchaseOrderListFragment_ViewBinding(PurchaseOrderListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.nodataview, "field 'noDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        PurchaseOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, which makes a second unbind() fail the check above.
        this.target = null;

        target.refreshLayout = null;
        target.rv_recycler = null;
        target.noDataView = null;
    }
}

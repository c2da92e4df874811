/*
 * Binds ManufactorChildFragment's list, empty-state view and refresh layout to their ids in the
 * inflated layout, and nulls them on unbind. Each lookup throws if the id is missing or the view
 * has a different type. unbind clears target first, so calling it twice throws
 * IllegalStateException.
 */
package com.prireno.mxn.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ManufactorChildFragment_ViewBinding implements Unbinder {
    private ManufactorChildFragment target;

    public ManufactorChildFragment_ViewBinding(ManufactorChildFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ManufactorChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noDataView = null;
        target.refreshLayout = null;
    }
}

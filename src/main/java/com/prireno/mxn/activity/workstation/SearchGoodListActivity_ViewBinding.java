/*
 * Binds the search list screen's three views to SearchGoodListActivity fields: the swipe list, the
 * empty-state view and the refresh layout. Each lookup fails if the view is missing or has the
 * wrong type. unbind nulls the same fields, and it may run only once.
 */
package com.prireno.mxn.activity.workstation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchGoodListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings have been
     * released.
     */
    private SearchGoodListActivity target;

    public SearchGoodListActivity_ViewBinding(SearchGoodListActivity target) {
        // With no root given, the views are looked up from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SearchGoodListActivity_ViewBinding(SearchGoodListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, 2131362943, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.nv_nodata, "field 'noDataView'", NoDataView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchGoodListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noDataView = null;
        target.refreshLayout = null;
    }
}

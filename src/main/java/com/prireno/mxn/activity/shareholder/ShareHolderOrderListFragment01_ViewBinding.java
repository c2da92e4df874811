/*
 * ButterKnife binding that assigns the refresh layout, the recycler view and the empty-state view
 * of ShareHolderOrderListFragment01 from the given root view. unbind sets those fields back to
 * null and throws if it is called twice.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareHolderOrderListFragment01_ViewBinding implements Unbinder {
    private ShareHolderOrderListFragment01 target;

    /**
     * source is the inflated root passed to ButterKnife.bind(this, rootView), so every id must be
     * inside that layout.
     */
    public ShareHolderOrderListFragment01_ViewBinding(ShareHolderOrderListFragment01 target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        ShareHolderOrderListFragment01 target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_recycler = null;
        target.noDataView = null;
    }
}

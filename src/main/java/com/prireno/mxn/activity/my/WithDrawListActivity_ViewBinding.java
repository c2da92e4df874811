/*
 * Connects WithDrawListActivity's list, refresh layout and empty view to the views of its layout,
 * and clears them again. The one-argument constructor searches the window's decor view. Each
 * lookup fails with the field's description if the id is missing or the view has another type.
 * Calling unbind a second time throws, since target is cleared on the first call.
 */
package com.prireno.mxn.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawListActivity_ViewBinding implements Unbinder {
    private WithDrawListActivity target;

    public WithDrawListActivity_ViewBinding(WithDrawListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawListActivity_ViewBinding(WithDrawListActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        WithDrawListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.refreshLayout = null;
        target.noDataView = null;
    }
}

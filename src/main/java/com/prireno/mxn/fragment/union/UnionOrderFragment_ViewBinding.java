/*
 * Looks up the three views of UnionOrderFragment by id in the inflated root and stores them in its
 * fields, while unbind nulls them again. findRequiredViewAsType throws, naming the field, if a
 * view is absent or of another type.
 */
package com.prireno.mxn.fragment.union;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionOrderFragment_ViewBinding implements Unbinder {
    private UnionOrderFragment target;

    public UnionOrderFragment_ViewBinding(UnionOrderFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        UnionOrderFragment target = this.target;
        // Only one unbind is allowed; target is cleared below, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_recycler = null;
        target.noDataView = null;
    }
}

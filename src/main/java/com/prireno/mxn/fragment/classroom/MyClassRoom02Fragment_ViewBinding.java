/*
 * Binds the three views of MyClassRoom02Fragment by id from its root view and releases them on
 * unbind. The constructor assigns recyclerView, refreshLayout and noDataView on the fragment.
 * unbind nulls them and drops the fragment reference, so a binding can be released only once.
 */
package com.prireno.mxn.fragment.classroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyClassRoom02Fragment_ViewBinding implements Unbinder {
    private MyClassRoom02Fragment target;

    @UiThread
    public MyClassRoom02Fragment_ViewBinding(MyClassRoom02Fragment target, View source) {
        this.target = target;

        // Each required lookup fails with a message naming the field if the id is missing or the
        // view is not of the stated class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClassRoom02Fragment target = this.target;
        // Calling unbind twice throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataView = null;
    }
}

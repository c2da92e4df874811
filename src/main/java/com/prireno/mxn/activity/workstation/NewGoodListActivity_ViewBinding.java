/*
 * Binds NewGoodListActivity's six view fields for ButterKnife. The constructor finds each view by
 * id under the source view, which is the window's decor view when only the activity is given, and
 * assigns it to the activity's package-visible field. A view that is missing or of the wrong type
 * makes the lookup throw. unbind sets those fields back to null and forgets the activity.
 */
package com.prireno.mxn.activity.workstation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NewGoodListActivity_ViewBinding implements Unbinder {
    private NewGoodListActivity target;

    @UiThread
    public NewGoodListActivity_ViewBinding(NewGoodListActivity target) {
        // The one-argument form searches the whole window, so it only works after setContentView
        // has been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewGoodListActivity_ViewBinding(NewGoodListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGoodListActivity target = this.target;
        // A second unbind call is rejected, because target has already been cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noDataView = null;
        target.refreshLayout = null;
        target.etName = null;
        target.ivSearch = null;
        target.fab_add = null;
    }
}

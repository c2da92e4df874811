/*
 * Connects SearchFragment03's @BindView fields to the views in its inflated layout, and
 * ButterKnife.bind(this, mRootView) in the fragment builds it. The constructor looks up each ID in
 * source and assigns the view, and unbind clears those same fields.
 */
package com.prireno.mxn.activity.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchFragment03_ViewBinding implements Unbinder {
    private SearchFragment03 target;

    @UiThread
    public SearchFragment03_ViewBinding(SearchFragment03 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, so a
        // layout mismatch shows up as soon as the view is bound.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
        target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'etSearchText'", EditText.class);
        target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    }

    @Override
    public void unbind() {
        SearchFragment03 target = this.target;
        // target is set to null on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataView = null;
        target.etSearchText = null;
        target.iv_search = null;
    }
}

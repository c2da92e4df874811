/*
 * Binds SearchFragment01's view fields from its inflated layout and clears them again. The
 * constructor looks up each id in source and writes the view straight into the fragment's
 * package-private fields. unbind sets those fields back to null and releases the target.
 */
package com.prireno.mxn.activity.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchFragment01_ViewBinding implements Unbinder {
  private SearchFragment01 target;

  public SearchFragment01_ViewBinding(SearchFragment01 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.nodataview, "field 'noDataView'", NoDataView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
  }

  @Override
  public void unbind() {
    SearchFragment01 target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.etSearchText = null;
    target.iv_search = null;
  }
}

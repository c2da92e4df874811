/*
 * Connects SearchFragment05's view fields to the views in its layout and clears them again. The
 * constructor looks each view up by id in source and assigns it to the matching field of target;
 * unbind sets those fields back to null and drops target.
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

public class SearchFragment05_ViewBinding implements Unbinder {
  private SearchFragment05 target;

  public SearchFragment05_ViewBinding(SearchFragment05 target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which throws if the id is missing from
    // source; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
  }

  @Override
  public void unbind() {
    SearchFragment05 target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.etSearchText = null;
    target.iv_search = null;
  }
}

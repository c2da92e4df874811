/*
 * Connects six views from the activity's layout to its fields by id and clears them again on
 * unbind. The one-argument constructor looks them up under the window's decor view, and each
 * lookup fails with an error naming the field if the view is missing or has another type.
 */
package com.prireno.mxn.activity.live.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LiveGoodListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the same activity's fields.
   */
  private LiveGoodListActivity target;

  public LiveGoodListActivity_ViewBinding(LiveGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveGoodListActivity_ViewBinding(LiveGoodListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noData_view, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    LiveGoodListActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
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

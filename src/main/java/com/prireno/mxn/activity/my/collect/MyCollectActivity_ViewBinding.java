/*
 * Wires each view field of MyCollectActivity to its layout view by id, and clears the fields again
 * on unbind. ButterKnife.bind in onCreate creates it.
 */
package com.prireno.mxn.activity.my.collect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // With only the activity given, the window's decor view is used as the root for the id
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.etSearchText, "field 'etSearchText'", EditText.class);
    // iv_search is declared as a plain View, so it is looked up without a type check.
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.rlRight = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.etSearchText = null;
    target.iv_search = null;
  }
}

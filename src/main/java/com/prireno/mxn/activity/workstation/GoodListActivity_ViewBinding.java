/*
 * ButterKnife binding for GoodListActivity. The constructor looks up the tab layout and the pager
 * in the source view, which is the window's decor view when only the activity is given, and stores
 * them in the activity's fields. unbind clears those fields.
 */
package com.prireno.mxn.activity.workstation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  public GoodListActivity_ViewBinding(GoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodListActivity_ViewBinding(GoodListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The string names the field in the
    // error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContent = null;
  }
}

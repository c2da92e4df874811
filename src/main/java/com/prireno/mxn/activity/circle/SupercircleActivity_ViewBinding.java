/*
 * Binds the views of a SupercircleActivity to its fields by looking each one up by id under a root
 * view and casting it to the declared type, and clears those fields again in unbind. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * fails if an id is missing or the view has another type.
 */
package com.prireno.mxn.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

public class SupercircleActivity_ViewBinding implements Unbinder {
  private SupercircleActivity target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's
   * hierarchy can be found.
   */
  public SupercircleActivity_ViewBinding(SupercircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupercircleActivity_ViewBinding(SupercircleActivity target, View source) {
    this.target = target;

    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SupercircleActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.ivRight = null;
    target.ivLeft = null;
    target.tabLayout = null;
    target.fab = null;
    target.vpContent = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}

/*
 * Binds the search result activity's title bar, tab layout and pager fields to views in its
 * layout, and clears them on unbind. The one-argument constructor searches from the window's decor
 * view, so the content view must be set first. unbind works once: it clears the stored target
 * before nulling the fields, so a second call throws.
 */
package com.prireno.mxn.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

public class SearchPageResultActivity_ViewBinding implements Unbinder {
  private SearchPageResultActivity target;

  public SearchPageResultActivity_ViewBinding(SearchPageResultActivity target) {
    // Searches from the decor view, which holds the layout only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPageResultActivity_ViewBinding(SearchPageResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted name goes
    // into that error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchPageResultActivity target = this.target;
    // Calling unbind twice fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are null after this, so the activity must not touch its views once unbound.
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.vpContent = null;
  }
}

/*
 * Connects the order activity's annotated fields to views in its layout and releases them again.
 * The one-argument constructor looks the views up under the activity window's decor view; the
 * two-argument one takes any root view. Each lookup fails with an error naming the field if the id
 * is missing or the view has a different type.
 */
package com.prireno.mxn.activity.my.mall;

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

public class TiktokPurchaseOrderActivity_ViewBinding implements Unbinder {
  private TiktokPurchaseOrderActivity target;

  public TiktokPurchaseOrderActivity_ViewBinding(TiktokPurchaseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TiktokPurchaseOrderActivity_ViewBinding(TiktokPurchaseOrderActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TiktokPurchaseOrderActivity target = this.target;
    // A second unbind call finds target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes this binder unusable after one unbind; the fields are then
    // nulled so the activity no longer holds its views through them.
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.toolbar = null;
  }
}

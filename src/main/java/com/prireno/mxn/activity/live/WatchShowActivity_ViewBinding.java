/*
 * Looks up each of WatchShowActivity's fourteen bound views by id in a given root view, casts it
 * to the field's declared type and stores it, then clears all of them on unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so it works only after
 * setContentView has installed the layout.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class WatchShowActivity_ViewBinding implements Unbinder {
  private WatchShowActivity target;

  public WatchShowActivity_ViewBinding(WatchShowActivity target) {
    // Delegates with the decor view, the root that holds everything the activity has set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public WatchShowActivity_ViewBinding(WatchShowActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The check is against NoScrollViewPager, the field's type, so the layout must use that class
    // under this id.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // The id myVideoView feeds the field mVideoView; because the two names differ, renaming either
    // one means updating this line.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'mVideoView'", PLVideoView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tvName is typed AppCompatTextView both here and in the activity, narrower than the other
    // TextView fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.llAdvice = Utils.findRequiredViewAsType(source, R.id.ll_advice, "field 'llAdvice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WatchShowActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding cannot be reused even partway through.
    this.target = null;

    // Nulling every field lets the views be released even if the activity object lives on.
    target.tabLayout = null;
    target.viewpager = null;
    target.mVideoView = null;
    target.productImg = null;
    target.tvPrice = null;
    target.tvName = null;
    target.rlGoods = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvHot = null;
    target.llInfo = null;
    target.tvTop = null;
    target.tvBottom = null;
    target.llAdvice = null;
  }
}

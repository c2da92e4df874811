/*
 * Finds the sixteen views that ShareListActivity marks with @BindView and assigns them to its
 * fields, then nulls all of them in unbind. The one-argument constructor searches the activity's
 * decor view, so it only works after setContentView, while the two-argument form takes any root
 * view. findRequiredViewAsType throws when an id is missing from that root or the view has a
 * different type, so the layout must contain every one of these ids. After one unbind, a second
 * call throws IllegalStateException.
 */
package com.prireno.mxn.activity.union.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShareListActivity_ViewBinding implements Unbinder {
  private ShareListActivity target;

  public ShareListActivity_ViewBinding(ShareListActivity target) {
    // The decor view covers the whole window, including the content layout inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", SwipeMenuRecyclerView.class);
    // This field is found by the id rv3, so its name and its resource id do not match.
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'recyclerView3'", SwipeMenuRecyclerView.class);
    target.tvTitlep = Utils.findRequiredViewAsType(source, R.id.tv_titlep, "field 'tvTitlep'", TextView.class);
    target.tvSubTitlep = Utils.findRequiredViewAsType(source, R.id.tv_sub_titlep, "field 'tvSubTitlep'", TextView.class);
    target.tvSharep = Utils.findRequiredViewAsType(source, R.id.tv_sharep, "field 'tvSharep'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.llBag = Utils.findRequiredViewAsType(source, R.id.ll_bag, "field 'llBag'", LinearLayout.class);
    target.llPromo = Utils.findRequiredViewAsType(source, R.id.ll_promo, "field 'llPromo'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareListActivity target = this.target;
    // Clearing target before the fields means a repeated unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so any later access to these views from the activity
    // throws a NullPointerException.
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.tvTitlep = null;
    target.tvSubTitlep = null;
    target.tvSharep = null;
    target.llCard = null;
    target.llBag = null;
    target.llPromo = null;
    target.tvTips = null;
  }
}

package com.prireno.mxn.activity.circle.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds MemberReviewActivity's view fields; every id is required. The list is looked up under
 * R.id.rv2, so the layout must provide that id.
 */
public class MemberReviewActivity_ViewBinding implements Unbinder {
  private MemberReviewActivity target;

  public MemberReviewActivity_ViewBinding(MemberReviewActivity target) {
    // Searches from the window's decor view, so call only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MemberReviewActivity_ViewBinding(MemberReviewActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberReviewActivity target = this.target;
    // Repeated unbind throws. This.target is cleared before the fields, so only the first call
    // resets them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * ButterKnife view binding for ShareHolderStatisticsActivity, constructed by
 * ButterKnife.bind(this) in the activity's onCreate. The constructor looks up each view by id and
 * writes it into the activity's package-private fields. unbind reverses this by nulling the same
 * seventeen fields and forgetting the target, so each instance can be unbound only once.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShareHolderStatisticsActivity_ViewBinding implements Unbinder {
  private ShareHolderStatisticsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before binding.
   */
  public ShareHolderStatisticsActivity_ViewBinding(ShareHolderStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareHolderStatisticsActivity_ViewBinding(ShareHolderStatisticsActivity target,
      View source) {
    // Kept so unbind can clear the same activity later; its null state also records that unbinding
    // has already happened.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // requested class; the quoted field name goes into that error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The statistic views follow, all TextViews, bound in the order the activity declares them.
    target.tvTotalOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalOrderMoney, "field 'tvTotalOrderMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_OrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_OrderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_shareMoney, "field 'tvShareMoney'", TextView.class);
    target.tvBrowseNumber = Utils.findRequiredViewAsType(source, R.id.tv_browseNumber, "field 'tvBrowseNumber'", TextView.class);
    target.tvGuNumber = Utils.findRequiredViewAsType(source, R.id.tv_guNumber, "field 'tvGuNumber'", TextView.class);
    target.tvStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_stockNumber, "field 'tvStockNumber'", TextView.class);
    target.tvHasCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_hasCheckNumber, "field 'tvHasCheckNumber'", TextView.class);
    target.tvStayCheckNumber = Utils.findRequiredViewAsType(source, R.id.tv_stayCheckNumber, "field 'tvStayCheckNumber'", TextView.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refundNumber, "field 'tvRefundNumber'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refundMoney, "field 'tvRefundMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareHolderStatisticsActivity target = this.target;
    // A second call finds target already null and fails, so double unbinding is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer points at
    // the activity even if the binding itself is kept.
    this.target = null;

    // After this, any use of these fields in the activity throws NullPointerException.
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tvTotalOrderMoney = null;
    target.tvOrderNumber = null;
    target.tvOrderMoney = null;
    target.tvShareMoney = null;
    target.tvBrowseNumber = null;
    target.tvGuNumber = null;
    target.tvStockNumber = null;
    target.tvHasCheckNumber = null;
    target.tvStayCheckNumber = null;
    target.tvRefundNumber = null;
    target.tvRefundMoney = null;
  }
}

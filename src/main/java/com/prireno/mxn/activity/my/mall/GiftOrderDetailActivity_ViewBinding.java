/*
 * Fills the annotated view fields of GiftOrderDetailActivity from its layout and clears them
 * again; ButterKnife.bind(this) in the activity creates this class by its name. Each field is
 * looked up by resource id in the given source view and cast to its declared type. unbind drops
 * the activity reference and sets every bound field to null, and it may run only once.
 */
package com.prireno.mxn.activity.my.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class GiftOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null marks the bindings as already cleared.
   */
  private GiftOrderDetailActivity target;

  /**
   * This form searches the window's decor view, so setContentView must have run first or the
   * lookups fail.
   */
  public GiftOrderDetailActivity_ViewBinding(GiftOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is absent from source or the
   * view is not of the given class, and the quoted field text goes into that error message. Each
   * lookup is independent, so their order has no effect.
   */
  public GiftOrderDetailActivity_ViewBinding(GiftOrderDetailActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSubStatus = Utils.findRequiredViewAsType(source, R.id.tv_sub_status, "field 'tvSubStatus'", TextView.class);
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'llLayout1'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_wuliu_name = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_name, "field 'tv_wuliu_name'", TextView.class);
    target.tv_wuliu_no = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_no, "field 'tv_wuliu_no'", TextView.class);
    target.iv_image_upload = Utils.findRequiredViewAsType(source, R.id.iv_image_upload, "field 'iv_image_upload'", ImageView.class);
    target.llEditInfo = Utils.findRequiredViewAsType(source, R.id.ll_edit_info, "field 'llEditInfo'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvShanpinzonge = Utils.findRequiredViewAsType(source, R.id.tv_shanpinzonge, "field 'tvShanpinzonge'", TextView.class);
    target.tvYuedikou = Utils.findRequiredViewAsType(source, R.id.tv_yuedikou, "field 'tvYuedikou'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'llLayout2'", LinearLayout.class);
    target.tvDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_detail_no, "field 'tvDetailNo'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailAss = Utils.findRequiredViewAsType(source, R.id.tv_detail_ass, "field 'tvDetailAss'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // ll_address_info is required here too, even though the activity only ever hides it.
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and cleared before the views are nulled, so a second
    // unbind throws IllegalStateException instead of running again.
    GiftOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so the activity must not touch its views once unbind
    // has run.
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tvStatus = null;
    target.tvSubStatus = null;
    target.llLayout1 = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tv_wuliu_name = null;
    target.tv_wuliu_no = null;
    target.iv_image_upload = null;
    target.llEditInfo = null;
    target.llContent = null;
    target.tvShanpinzonge = null;
    target.tvYuedikou = null;
    target.tvPrice = null;
    target.llLayout2 = null;
    target.tvDetailNo = null;
    target.tvDetailTime = null;
    target.tvDetailAss = null;
    target.tvPay = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.rlBottom = null;
    target.ll_address_info = null;
  }
}

/*
 * ButterKnife binding for TiktokOrderDetailActivity. The constructor looks up each @BindView view
 * of the activity by id and assigns it to the matching field, and unbind sets all of them back to
 * null. ButterKnife.bind in the activity finds this class by its name and passes the activity's
 * decor view as the root.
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

public class TiktokOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private TiktokOrderDetailActivity target;

  /**
   * Binds against the whole window, so every id below is searched in the activity's full view
   * tree, title bar included.
   */
  public TiktokOrderDetailActivity_ViewBinding(TiktokOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields in declaration order; findRequiredViewAsType throws an exception naming the
   * field when an id is absent from source or the view has another type, so a layout lacking any
   * of these ids fails at bind time.
   */
  public TiktokOrderDetailActivity_ViewBinding(TiktokOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in that exception's message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'llLayout1'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llEditInfo = Utils.findRequiredViewAsType(source, R.id.ll_edit_info, "field 'llEditInfo'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ll_pindan = Utils.findRequiredViewAsType(source, R.id.ll_pindan, "field 'll_pindan'", LinearLayout.class);
    target.tv_sub_status = Utils.findRequiredViewAsType(source, R.id.tv_sub_status, "field 'tv_sub_status'", TextView.class);
    target.tvShanpinzonge = Utils.findRequiredViewAsType(source, R.id.tv_shanpinzonge, "field 'tvShanpinzonge'", TextView.class);
    target.tvYuedikou = Utils.findRequiredViewAsType(source, R.id.tv_yuedikou, "field 'tvYuedikou'", TextView.class);
    target.tv_weixinzhifu = Utils.findRequiredViewAsType(source, R.id.tv_weixinzhifu, "field 'tv_weixinzhifu'", TextView.class);
    target.tv_price_txt = Utils.findRequiredViewAsType(source, R.id.tv_price_txt, "field 'tv_price_txt'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tv_detail_type'", TextView.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'llLayout2'", LinearLayout.class);
    target.tvDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_detail_no, "field 'tvDetailNo'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailAss = Utils.findRequiredViewAsType(source, R.id.tv_detail_ass, "field 'tvDetailAss'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tv_merchant_name = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tv_merchant_name'", TextView.class);
    target.tv_wuliu_name = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_name, "field 'tv_wuliu_name'", TextView.class);
    target.tv_wuliu_no = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_no, "field 'tv_wuliu_no'", TextView.class);
    target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
    target.iv_image_upload = Utils.findRequiredViewAsType(source, R.id.iv_image_upload, "field 'iv_image_upload'", ImageView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  /**
   * Clears the target reference before the fields, so a second call throws IllegalStateException;
   * after unbind the activity's view fields are all null and must not be used.
   */
  @Override
  public void unbind() {
    TiktokOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; this list matches the
    // constructor's assignments one for one.
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tvStatus = null;
    target.llLayout1 = null;
    target.tvName = null;
    target.tvAddress = null;
    target.llEditInfo = null;
    target.llContent = null;
    target.ll_pindan = null;
    target.tv_sub_status = null;
    target.tvShanpinzonge = null;
    target.tvYuedikou = null;
    target.tv_weixinzhifu = null;
    target.tv_price_txt = null;
    target.tvPrice = null;
    target.tv_detail_type = null;
    target.llLayout2 = null;
    target.tvDetailNo = null;
    target.tvDetailTime = null;
    target.tvDetailAss = null;
    target.tvPay = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tv_merchant_name = null;
    target.tv_wuliu_name = null;
    target.tv_wuliu_no = null;
    target.tv_invitation = null;
    target.iv_image_upload = null;
    target.ll_image = null;
    target.ll_address_info = null;
    target.rlBottom = null;
  }
}

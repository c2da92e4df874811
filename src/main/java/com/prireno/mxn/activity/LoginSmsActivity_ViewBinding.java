/*
 * Connects LoginSmsActivity's annotated fields and its single click handler to the views of the
 * layout. The constructor looks up each required view by id and casts it into the target's field.
 * For the seven clickable views it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps each of those views in a field of its own. unbind reverses this: it
 * nulls the target's fields, removes the listeners and drops its own references. A second call
 * throws, because target is already null.
 */
package com.prireno.mxn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

/**
 * As an Unbinder, the owner can release every binding through a single unbind call.
 */
public class LoginSmsActivity_ViewBinding implements Unbinder {
  private LoginSmsActivity target;

  /**
   * These references let unbind detach the listeners even after the target's fields have been set
   * to null.
   */
  private View ivDel1View;
  private View ivDel2View;
  private View btnSendView;
  private View btnLoginView;
  private View tvTipView;
  private View ivWechatView;
  private View ivSmsView;

  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing or the view has the wrong type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onViewClicked'");
    target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    ivDel1View = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerfy = Utils.findRequiredViewAsType(source, R.id.et_verfy, "field 'etVerfy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
    target.ivDel2 = Utils.castView(view, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    ivDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets a field but no listener; the activity only reads its isChecked state.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sms, "field 'ivSms' and method 'onViewClicked'");
    target.ivSms = Utils.castView(view, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    ivSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSmsActivity target = this.target;
    // The null check makes unbind one-shot, because target is cleared straight afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later use of these fields in the activity throws a
    // NullPointerException.
    target.etPhone = null;
    target.ivDel1 = null;
    target.etVerfy = null;
    target.ivDel2 = null;
    target.btnSend = null;
    target.btnLogin = null;
    target.tvTip = null;
    target.cbAgree = null;
    target.ivWechat = null;
    target.ivSms = null;

    // Each listener is removed before its view reference is dropped, so a late tap no longer
    // reaches the activity.
    ivDel1View.setOnClickListener(null);
    ivDel1View = null;
    ivDel2View.setOnClickListener(null);
    ivDel2View = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivSmsView.setOnClickListener(null);
    ivSmsView = null;
  }
}

/*
 * Finds the reset screen's ten views in a root view and assigns them to the activity's fields. Six
 * of them also get a debouncing click listener that forwards to onViewClicked, and each of those
 * six is also stored in a private field. unbind first clears the activity's fields and then uses
 * the private fields to remove every listener. Once unbound, a second unbind throws.
 */
package com.prireno.mxn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  /**
   * This and the next five fields hold the six clickable views, one each; their only use is to let
   * unbind remove each view's listener.
   */
  private View view7f080066;

  private View view7f080068;

  private View view7f080064;

  private View view7f080067;

  private View view7f080065;

  private View view7f080045;

  @UiThread
  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, cast and listener setup.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is looked up first and then cast. The description names both the field and the
    // handler, so a lookup error names both.
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onViewClicked'");
    target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    view7f080066 = view;
    // The debouncing listener drops closely repeated clicks; all six views forward to the same
    // handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerfy = Utils.findRequiredViewAsType(source, R.id.et_verfy, "field 'etVerfy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
    target.ivDel2 = Utils.castView(view, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del3, "field 'ivDel3' and method 'onViewClicked'");
    target.ivDel3 = Utils.castView(view, R.id.iv_del3, "field 'ivDel3'", ImageView.class);
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f080045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip text is only bound; no listener is attached to it.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // Fails if the bindings were already cleared, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.ivDel1 = null;
    target.etVerfy = null;
    target.ivDel2 = null;
    target.btnSend = null;
    target.etPwd = null;
    target.ivDel3 = null;
    target.ivEye = null;
    target.btnLogin = null;
    target.tvTip = null;

    // Removing each listener also drops the anonymous listener's reference to the activity
    // captured in the constructor.
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f080045.setOnClickListener(null);
    view7f080045 = null;
  }
}

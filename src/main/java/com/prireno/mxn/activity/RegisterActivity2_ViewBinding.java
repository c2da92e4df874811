/*
 * Binds RegisterActivity2's fields to the views of its layout and sends clicks on nine of those
 * views to the activity's single onViewClicked(View), which must tell them apart by id. The
 * constructor looks up each view under the given root and checks its type. It also keeps each
 * clicked view in a field of its own, so that unbind can later detach the listener. unbind may run
 * only once: it clears the activity's twelve fields, removes the nine listeners and drops every
 * reference this object held.
 */
package com.prireno.mxn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class RegisterActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated call is
   * caught.
   */
  private RegisterActivity2 target;

  /**
   * Each of the nine view fields below holds a view that got a listener, so that unbind can reach
   * it and remove the listener.
   */
  private View view7f0a07c3;

  private View view7f0a07c5;

  private View view7f0a07c6;

  private View view7f0a07c8;

  private View view7f0a0860;

  private View view7f0a0861;

  private View view7f0a0756;

  private View view7f0a07c9;

  private View view7f0a07c7;

  @UiThread
  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    // Searches from the activity's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onViewClicked'");
    target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    view7f0a07c3 = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts has run, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerfy = Utils.findRequiredViewAsType(source, R.id.et_verfy, "field 'etVerfy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onViewClicked'");
    target.ivDel2 = Utils.castView(view, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    view7f0a07c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_send is bound as a Button, so a layout that makes it any other type fails here.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view7f0a07c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view7f0a07c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view7f0a0860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supply, "field 'tvSupply' and method 'onViewClicked'");
    target.tvSupply = Utils.castView(view, R.id.tv_supply, "field 'tvSupply'", TextView.class);
    view7f0a0861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_agree is bound as a field only, with no listener.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view7f0a0756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f0a07c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_del3 gets a listener but no field, so the activity can tell it apart only by the id
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_del3, "method 'onViewClicked'");
    view7f0a07c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent, and the local copy serves the rest of the
    // method.
    this.target = null;

    // Clearing these fields leaves the activity holding no views after unbind.
    target.etPhone = null;
    target.ivDel1 = null;
    target.etVerfy = null;
    target.ivDel2 = null;
    target.btnSend = null;
    target.etPwd = null;
    target.ivEye = null;
    target.tvShop = null;
    target.tvSupply = null;
    target.cbAgree = null;
    target.tvTip = null;
    target.btnLogin = null;

    // Removing each listener breaks the link from the view back to the activity, since every
    // anonymous listener captured target.
    view7f0a07c3.setOnClickListener(null);
    view7f0a07c3 = null;
    view7f0a07c5.setOnClickListener(null);
    view7f0a07c5 = null;
    view7f0a07c6.setOnClickListener(null);
    view7f0a07c6 = null;
    view7f0a07c8.setOnClickListener(null);
    view7f0a07c8 = null;
    view7f0a0860.setOnClickListener(null);
    view7f0a0860 = null;
    view7f0a0861.setOnClickListener(null);
    view7f0a0861 = null;
    view7f0a0756.setOnClickListener(null);
    view7f0a0756 = null;
    view7f0a07c9.setOnClickListener(null);
    view7f0a07c9 = null;
    view7f0a07c7.setOnClickListener(null);
    view7f0a07c7 = null;
  }
}

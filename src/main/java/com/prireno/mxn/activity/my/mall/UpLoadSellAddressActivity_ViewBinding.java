/*
 * Connects UpLoadSellAddressActivity's view fields to the laid-out views. The constructor looks up
 * each id in the given root view and assigns the typed view to the matching field.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. unbind clears
 * every field and may run only once per binding.
 */
package com.prireno.mxn.activity.my.mall;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class UpLoadSellAddressActivity_ViewBinding implements Unbinder {
  private UpLoadSellAddressActivity target;

  public UpLoadSellAddressActivity_ViewBinding(UpLoadSellAddressActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's
    // hierarchy is found.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadSellAddressActivity_ViewBinding(UpLoadSellAddressActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the error thrown when the lookup fails.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_image_upload = Utils.findRequiredViewAsType(source, R.id.iv_image_upload, "field 'iv_image_upload'", ImageView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
  }

  @Override
  public void unbind() {
    UpLoadSellAddressActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped first, so later calls see an already-cleared binding.
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.et_name = null;
    target.et_phone = null;
    target.iv_image_upload = null;
    target.btn_commit = null;
  }
}

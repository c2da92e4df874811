/*
 * Binds eight views of the SettingMerchantActivity layout to that activity's fields and later
 * clears them. The one-argument constructor looks the views up under the window's decor view, so
 * it only works once the layout is set; the two-argument one searches any given root. unbind may
 * run only once, since a second call throws.
 */
package com.prireno.mxn.activity.my.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;

public class SettingMerchantActivity_ViewBinding implements Unbinder {
  private SettingMerchantActivity target;

  @UiThread
  public SettingMerchantActivity_ViewBinding(SettingMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMerchantActivity_ViewBinding(SettingMerchantActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception whose message carries the quoted field description if
    // the id is missing from source or the view has another type, so the layout must contain all
    // eight ids.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etKefu = Utils.findRequiredViewAsType(source, R.id.et_kefu, "field 'etKefu'", EditText.class);
    target.rvOu = Utils.findRequiredViewAsType(source, R.id.rv_ou, "field 'rvOu'", RecyclerView.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditText.class);
    target.rvId = Utils.findRequiredViewAsType(source, R.id.rv_id, "field 'rvId'", RecyclerView.class);
    target.rvCerti = Utils.findRequiredViewAsType(source, R.id.rv_certi, "field 'rvCerti'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMerchantActivity target = this.target;
    // target is nulled before the fields so that a second unbind call stops at this check instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etWx = null;
    target.etKefu = null;
    target.rvOu = null;
    target.rvBg = null;
    target.etRemark = null;
    target.rvId = null;
    target.rvCerti = null;
  }
}

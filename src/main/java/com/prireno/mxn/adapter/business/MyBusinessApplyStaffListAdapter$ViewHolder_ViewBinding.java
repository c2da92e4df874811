/*
 * Binds the title, name-and-phone, status and remark text views, plus the dot and head images of
 * an apply-staff row, to the holder's fields. unbind clears them again. The holder's constructor
 * triggers this class through ButterKnife.bind.
 */
package com.prireno.mxn.adapter.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class MyBusinessApplyStaffListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBusinessApplyStaffListAdapter.ViewHolder target;

  @UiThread
  public MyBusinessApplyStaffListAdapter$ViewHolder_ViewBinding(
      MyBusinessApplyStaffListAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the inflated row lacks one of these ids, or the view has the wrong class, the lookup
    // throws with the quoted field name.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
    target.iv_head_img = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'iv_head_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling it still lets the fields be cleared, while a
    // second call fails fast.
    MyBusinessApplyStaffListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name_phone = null;
    target.tv_status = null;
    target.tv_remark = null;
    target.iv_dian = null;
    target.iv_head_img = null;
  }
}

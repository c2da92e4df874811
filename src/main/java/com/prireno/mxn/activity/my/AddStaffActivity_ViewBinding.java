/*
 * Fills AddStaffActivity's view fields from a root view, using the window's decor view when none
 * is given. It also routes clicks on tv_store to onViewClicked through a debouncing listener.
 * unbind nulls every field and removes that click listener; after the first unbind, any further
 * unbind throws.
 */
package com.prireno.mxn.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;
import com.suke.widget.SwitchButton;

public class AddStaffActivity_ViewBinding implements Unbinder {
  private AddStaffActivity target;

  /**
   * Keeps the tv_store view so unbind can remove its click listener.
   */
  private View view7f0a0679;

  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.sbPwd = Utils.findRequiredViewAsType(source, R.id.sb_pwd, "field 'sbPwd'", SwitchButton.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Looked up once as a plain View so the same instance can fill tvStore and carry the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    view7f0a0679 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescCount = Utils.findRequiredViewAsType(source, R.id.et_desc_count, "field 'etDescCount'", CountEditText.class);
    target.mLlStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, 2131362914, "field 'rv'", RecyclerView.class);
    target.mRvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'mRvHead'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddStaffActivity target = this.target;
    // A second unbind throws here, after the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.llName = null;
    target.tvPhoneTitle = null;
    target.llPhone = null;
    target.llArea = null;
    target.sbPwd = null;
    target.etPwd = null;
    target.tvStore = null;
    target.etDescCount = null;
    target.mLlStore = null;
    target.rv = null;
    target.mRvHead = null;

    // Removing the listener drops the view's reference to the activity held by the click handler.
    view7f0a0679.setOnClickListener(null);
    view7f0a0679 = null;
  }
}

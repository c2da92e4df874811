/*
 * Connects UpdateUserActivity to its layout. Each bound field is found by id in the given root
 * view and cast to its declared type. The edit image also gets a click listener that calls
 * onViewClicked. unbind reverses all of this by nulling every field and removing that listener,
 * and it may run only once per binding.
 */
package com.prireno.mxn.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.workstation.GoodInfoItemView;

public class UpdateUserActivity_ViewBinding implements Unbinder {
  private UpdateUserActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's ivEdit field has been
   * cleared.
   */
  private View ivEditView;

  public UpdateUserActivity_ViewBinding(UpdateUserActivity target) {
    // The decor view is used as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserActivity_ViewBinding(final UpdateUserActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", GoodInfoItemView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", GoodInfoItemView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", GoodInfoItemView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // Looked up untyped first because the same view serves both the ivEdit field and the click
    // handler. The description names both, so the error raised for a missing view says what needed
    // it.
    View view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // through doClick to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.menuItemText = Utils.findRequiredViewAsType(source, R.id.menu_item_text, "field 'menuItemText'", TextView.class);
    target.menuItemTextHint = Utils.findRequiredViewAsType(source, R.id.menu_item_text_hint, "field 'menuItemTextHint'", TextView.class);
    target.ll_verfy = Utils.findRequiredViewAsType(source, R.id.ll_verfy, "field 'll_verfy'", LinearLayout.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", RelativeLayout.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.etVerfy = Utils.findRequiredViewAsType(source, R.id.et_verfy, "field 'etVerfy'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateUserActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.password = null;
    target.ivImage = null;
    target.ivEdit = null;
    target.menuItemText = null;
    target.menuItemTextHint = null;
    target.ll_verfy = null;
    target.ll_wechat = null;
    target.tv_wechat = null;
    target.btnSend = null;
    target.etVerfy = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds
    // through the captured target.
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}

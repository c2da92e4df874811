/*
 * Binds EditCircleActivity's ButterKnife fields and click handlers. The constructor looks up each
 * @BindView id under the given root, casts it to the field's type and assigns it. It also attaches
 * debounced click listeners to iv_edit and btn_edit that both call onViewClicked. unbind reverses
 * all of this and may be called only once.
 */
package com.prireno.mxn.activity.circle.setting;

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
import com.prireno.mxn.widget.CountEditText;
import com.prireno.mxn.widget.SwitchButton;

public class EditCircleActivity_ViewBinding implements Unbinder {
  private EditCircleActivity target;

  /**
   * Keeps the btn_edit view so that unbind can remove its click listener.
   */
  private View view7f0800eb;

  /**
   * Keeps the iv_edit view so that unbind can remove its click listener.
   */
  private View view7f0800c2;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has inflated the
   * layout.
   */
  public EditCircleActivity_ViewBinding(EditCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCircleActivity_ViewBinding(final EditCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the message names the field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", CountEditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // Fetched as a plain View first because the same view serves both the field and the click
    // handler, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onViewClicked'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    view7f0800c2 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchPwd = Utils.findRequiredViewAsType(source, R.id.sp_6, "field 'switchPwd'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    EditCircleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tvPrice = null;
    target.etName = null;
    target.etPrice = null;
    target.etDesc = null;
    target.ivImage = null;
    target.iv_edit = null;
    target.btnEdit = null;
    target.switchPwd = null;

    // Removing the listeners ensures the views no longer hold a reference to the activity.
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
  }
}

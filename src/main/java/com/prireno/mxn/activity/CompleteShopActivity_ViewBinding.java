/*
 * Connects CompleteShopActivity's annotated fields to their views by id and sends taps on the
 * commit button to onViewClicked; unbind clears those references and the listener.
 */
package com.prireno.mxn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CompleteShopActivity_ViewBinding implements Unbinder {
  private CompleteShopActivity target;

  private View view7f0a0094;

  public CompleteShopActivity_ViewBinding(CompleteShopActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteShopActivity_ViewBinding(final CompleteShopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvId = Utils.findRequiredViewAsType(source, R.id.rv_id, "field 'rvId'", RecyclerView.class);
    target.rvCerti = Utils.findRequiredViewAsType(source, R.id.rv_certi, "field 'rvCerti'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // The button is kept in a field so unbind can remove its click listener.
    view7f0a0094 = view;
    // The debouncing listener drops repeated taps that arrive close together before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteShopActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.rvId = null;
    target.rvCerti = null;
    target.btnCommit = null;

    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
  }
}

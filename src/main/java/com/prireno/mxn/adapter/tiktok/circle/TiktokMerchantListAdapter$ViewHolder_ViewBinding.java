/*
 * Attaches seven views of a merchant-list item to the fields of
 * TiktokMerchantListAdapter.ViewHolder, matching each by resource id and expected class. The
 * constructor assigns all seven. unbind clears its own target reference before nulling them, so
 * only the first unbind succeeds and any later call throws IllegalStateException.
 */
package com.prireno.mxn.adapter.tiktok.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class TiktokMerchantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TiktokMerchantListAdapter.ViewHolder target;

  public TiktokMerchantListAdapter$ViewHolder_ViewBinding(TiktokMerchantListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error that ButterKnife raises when the id is
    // missing or the view has another type.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.iv_dian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'iv_dian'", ImageView.class);
  }

  @Override
  public void unbind() {
    TiktokMerchantListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvNamePhone = null;
    target.tvEdit = null;
    target.tvVerify = null;
    target.iv_dian = null;
  }
}

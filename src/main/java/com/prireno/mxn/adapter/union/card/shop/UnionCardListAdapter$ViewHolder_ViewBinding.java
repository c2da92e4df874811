/*
 * Wires the ten view fields of an UnionCardListAdapter.ViewHolder to the children of its item
 * view, and later clears them. The constructor looks up each child by resource id and casts it to
 * the field's type. unbind drops the holder reference and nulls every field, and it can run only
 * once per binding.
 */
package com.prireno.mxn.adapter.union.card.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class UnionCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionCardListAdapter.ViewHolder target;

  public UnionCardListAdapter$ViewHolder_ViewBinding(UnionCardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given type,
    // and the quoted field name goes into that error message. ivImg comes from tv_head_img and
    // ivName from tv_name.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'ivImg'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'ivName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.ll_union_card = Utils.findRequiredViewAsType(source, R.id.ll_union_card, "field 'll_union_card'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionCardListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivName = null;
    target.tvProductName = null;
    target.ll_union_card = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tv_edit = null;
    target.tv_del = null;
    target.tv_tips = null;
    target.tv_share = null;
  }
}

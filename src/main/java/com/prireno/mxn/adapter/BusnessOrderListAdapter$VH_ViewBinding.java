/*
 * Binds the fifteen views of one business order row to the holder's fields, looked up by id under
 * the row view. They cover the member's avatar, nickname, time and order number, plus the item
 * container and the copy trigger. They also cover the totals with an optional struck-through
 * original price, and the optional recipient and remark blocks. Any missing id or wrong view type
 * makes the constructor throw. unbind nulls every field and clears its own target first, so
 * calling it twice throws IllegalStateException.
 */
package com.prireno.mxn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class BusnessOrderListAdapter$VH_ViewBinding implements Unbinder {
    private BusnessOrderListAdapter.VH target;

    public BusnessOrderListAdapter$VH_ViewBinding(BusnessOrderListAdapter.VH target, View source) {
        this.target = target;

        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
        // ll_content is the container the adapter empties and refills with one sub-row per ordered
        // item.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        // tv_wechat is the tap target the adapter uses to copy the recipient's details.
        target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
        target.tv_totelNumber = Utils.findRequiredViewAsType(source, R.id.tv_totelNumber, "field 'tv_totelNumber'", TextView.class);
        // ll_gary_price wraps the original-price text, so hiding it hides that price entirely.
        target.ll_gary_price = Utils.findRequiredViewAsType(source, R.id.ll_gary_price, "field 'll_gary_price'", LinearLayout.class);
        // tv_totelPrice2 receives the struck-through original price, while tv_totelPrice shows the
        // payable total.
        target.tv_totelPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_totelPrice2, "field 'tv_totelPrice2'", TextView.class);
        target.tv_totelPrice = Utils.findRequiredViewAsType(source, R.id.tv_totelPrice, "field 'tv_totelPrice'", TextView.class);
        target.tv_name_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tv_name_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // This container is shown or hidden as a whole, so name, phone and address always appear
        // together.
        target.ll_name_phone_address = Utils.findRequiredViewAsType(source, R.id.ll_name_phone_address, "field 'll_name_phone_address'", LinearLayout.class);
        // ll_mark is hidden when the order has no remark, and tv_remark inside it holds the text.
        target.ll_mark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'll_mark'", LinearLayout.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    }

    @Override
    public void unbind() {
        BusnessOrderListAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_head = null;
        target.tv_nickName = null;
        target.ll_content = null;
        target.tv_time = null;
        target.tv_no = null;
        target.tv_wechat = null;
        target.tv_totelNumber = null;
        target.ll_gary_price = null;
        target.tv_totelPrice2 = null;
        target.tv_totelPrice = null;
        target.tv_name_phone = null;
        target.tv_address = null;
        target.ll_name_phone_address = null;
        target.ll_mark = null;
        target.tv_remark = null;
    }
}

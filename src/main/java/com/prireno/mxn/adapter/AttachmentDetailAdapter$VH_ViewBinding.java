/*
 * Looks up the three image views of a detail attachment row under the given row view and stores
 * them in the view holder. It throws if any id is absent or has another view type. unbind nulls
 * the fields and clears its target first, so calling it twice throws IllegalStateException.
 */
package com.prireno.mxn.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class AttachmentDetailAdapter$VH_ViewBinding implements Unbinder {
    private AttachmentDetailAdapter.VH target;

    public AttachmentDetailAdapter$VH_ViewBinding(AttachmentDetailAdapter.VH target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        AttachmentDetailAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.ivDel = null;
        target.ivAdd = null;
    }
}

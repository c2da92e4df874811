/*
 * Looks up the three image views of one attachment row under the given row view and stores them in
 * the view holder's fields. It throws if any id is absent or has another view type. unbind nulls
 * those fields and clears its own target first, so a second call throws IllegalStateException.
 */
package com.prireno.mxn.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class AttachmentAdapter$VH_ViewBinding implements Unbinder {
    private AttachmentAdapter.VH target;

    public AttachmentAdapter$VH_ViewBinding(AttachmentAdapter.VH target, View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    }

    @Override
    public void unbind() {
        AttachmentAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.ivDel = null;
        target.ivAdd = null;
    }
}

/*
 * Binds the views of a file-post row to the holder's fields and clears them again later. The
 * constructor looks up each view by resource id in the row's root view and stores it in a field.
 * It must run once per holder before any field is read, and unbind undoes it exactly once.
 */
package com.prireno.mxn.adapter.circle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CircleDetail02Adapter$FileViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private CircleDetail02Adapter.FileViewHolder target;

    /**
     * Each lookup throws if the id is missing from source or the view has a different class. The
     * quoted string names the field in that error message.
     */
    public CircleDetail02Adapter$FileViewHolder_ViewBinding(CircleDetail02Adapter.FileViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.tv_is_top = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tv_is_top'", TextView.class);
        target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
        target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
        target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
        // The field called ll_save_file is filled from the ll_save_img id, so this row's layout
        // must use that id for its save button.
        target.ll_save_file = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_file'", LinearLayout.class);
        target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CircleDetail02Adapter.FileViewHolder target = this.target;
        // A second unbind on the same binding fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first. The local copy is then used to null the holder's fields
        // below.
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.tv_more = null;
        target.tv_is_top = null;
        target.tv_is_collect = null;
        target.tv_is_study = null;
        target.rv_shangpin = null;
        target.tv_check = null;
        target.tvContent = null;
        target.rvFile = null;
        target.tvHeadImg = null;
        target.cbCheck = null;
        target.tvPinglun = null;
        target.ll_save_file = null;
        target.ll_copy_text = null;
    }
}

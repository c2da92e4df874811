/*
 * Binds the views of an image-and-text row to its holder. The constructor looks up sixteen views
 * by id in the row's root and stores them in the holder's fields. unbind nulls the same sixteen
 * fields and drops the holder. Binding happens once, when the holder is built, and unbind may be
 * called at most once.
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

public class CircleDetail02Adapter$TuWenViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which is how repeated unbinds are
     * detected.
     */
    private CircleDetail02Adapter.TuWenViewHolder target;

    /**
     * Any id absent from source, or a view of a different class, makes the lookup throw, with the
     * field name quoted in the message.
     */
    public CircleDetail02Adapter$TuWenViewHolder_ViewBinding(CircleDetail02Adapter.TuWenViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Both the image grid and the single image (iv_img, below) are bound. The adapter shows
        // one or the other depending on how many images the post has.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
        // In this row the field has the same name as its ll_save_img id. In the video and file
        // rows, the same id feeds a field named ll_save_file.
        target.ll_save_img = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_img'", LinearLayout.class);
        target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
        target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
        target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
        target.tv_is_top = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tv_is_top'", TextView.class);
    }

    @Override
    public void unbind() {
        CircleDetail02Adapter.TuWenViewHolder target = this.target;
        // Calling unbind again after the fields are cleared fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.tv_more = null;
        target.tvContent = null;
        target.rvImage = null;
        target.rv_shangpin = null;
        target.ll_save_img = null;
        target.ll_copy_text = null;
        target.tvHeadImg = null;
        target.cbCheck = null;
        target.tvPinglun = null;
        target.tv_check = null;
        target.iv_img = null;
        target.tv_is_collect = null;
        target.tv_is_study = null;
        target.tv_is_top = null;
    }
}

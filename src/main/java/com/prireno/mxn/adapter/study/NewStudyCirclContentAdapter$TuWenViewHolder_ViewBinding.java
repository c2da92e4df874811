/*
 * Connects the @BindView fields of NewStudyCirclContentAdapter.TuWenViewHolder, the image-and-text
 * row, to the views of one inflated row, and later disconnects them. ButterKnife.bind in the
 * holder's constructor creates this object. The constructor resolves each id in source and stores
 * the cast view in the holder; unbind clears them all and may run only once.
 */
package com.prireno.mxn.adapter.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class NewStudyCirclContentAdapter$TuWenViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null to detect a repeated call.
     */
    private NewStudyCirclContentAdapter.TuWenViewHolder target;

    @UiThread
    public NewStudyCirclContentAdapter$TuWenViewHolder_ViewBinding(NewStudyCirclContentAdapter.TuWenViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field text, if item_circle_detail
        // lacks the id or holds a view of another class. A renamed or retyped view in that layout
        // therefore fails when the holder is built.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Both rvImage and iv_img are always bound, because the row contains both. The adapter
        // later shows one of them or neither, depending on the image count.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
        target.ll_save_img = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_img'", LinearLayout.class);
        target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
        target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
        target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
        target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewStudyCirclContentAdapter.TuWenViewHolder target = this.target;
        // The member is checked and cleared before the fields are released. This makes a second
        // unbind throw IllegalStateException instead of silently nulling an already released
        // holder.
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
        target.iv_img = null;
        target.rl_layout = null;
        target.tv_is_collect = null;
        target.tv_is_study = null;
    }
}

/*
 * Binds eighteen views of a video row to its holder by id lookup in the row's root, and releases
 * them in unbind. Two player views and their two wrapping layouts are bound together. The adapter
 * picks one pair per post from the video's width and height and hides the other.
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

import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;

public class CircleDetail02Adapter$VideoViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind clears it and uses it to reject a second unbind.
     */
    private CircleDetail02Adapter.VideoViewHolder target;

    /**
     * Each lookup throws when the id is missing or the view is not of the requested class, quoting
     * the field name in the message.
     */
    public CircleDetail02Adapter$VideoViewHolder_ViewBinding(CircleDetail02Adapter.VideoViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        // First player, used for landscape videos. jzvdStd2 on the next line is used for portrait
        // or square videos at a 9:16 ratio.
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd, "field 'jzvdStd'", JzvdStd.class);
        target.jzvdStd2 = Utils.findRequiredViewAsType(source, R.id.Layout_Item_Video_JzVdStd2, "field 'jzvdStd2'", JzvdStd.class);
        target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
        target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
        target.ll_video2 = Utils.findRequiredViewAsType(source, R.id.ll_video2, "field 'll_video2'", LinearLayout.class);
        target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
        target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
        target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
        target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
        target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
        // The save button's id is ll_save_img even though the field is named ll_save_file. The
        // adapter uses this button to download the post's videos.
        target.ll_save_file = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_file'", LinearLayout.class);
        target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
        target.tv_is_top = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tv_is_top'", TextView.class);
    }

    @Override
    public void unbind() {
        CircleDetail02Adapter.VideoViewHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder no longer refers to the
        // player and list views.
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tv_more = null;
        target.jzvdStd = null;
        target.jzvdStd2 = null;
        target.rv_shangpin = null;
        target.ll_video = null;
        target.ll_video2 = null;
        target.tv_is_collect = null;
        target.tv_is_study = null;
        target.cbCheck = null;
        target.tvPinglun = null;
        target.tv_check = null;
        target.tvHeadImg = null;
        target.ll_save_file = null;
        target.ll_copy_text = null;
        target.tv_is_top = null;
    }
}

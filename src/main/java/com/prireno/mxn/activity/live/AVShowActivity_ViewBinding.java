/*
 * Wires AVShowActivity's view fields and click handling to a view hierarchy through ButterKnife,
 * and later undoes that wiring. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. Five image views (song, gift, share, close,
 * changeMirror) also get a debouncing click listener that forwards to the activity's single
 * onViewClicked(View), so that method must tell the buttons apart by the view passed in. The
 * clickable views are kept in this object's own fields so unbind() can detach their listeners
 * after nulling the activity's fields.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CameraPreviewFrameView;

/**
 * Holds the bound activity until unbind(); a null target marks the binding as already cleared.
 */
public class AVShowActivity_ViewBinding implements Unbinder {
    private AVShowActivity target;

    /**
     * Each clickable view is kept here, separately from the activity's field, so unbind() can
     * still reach it to remove its listener after the activity fields are nulled.
     */
    private View songClickView;
    private View giftClickView;
    private View shareClickView;
    private View closeClickView;
    private View changeMirrorClickView;

    /**
     * Binds against the window's decor view, so every id below must be present in the activity's
     * content; call it after setContentView or each required lookup throws.
     */
    public AVShowActivity_ViewBinding(AVShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AVShowActivity_ViewBinding(final AVShowActivity target, View source) {
        this.target = target;

        // Each findRequired call throws, naming the field in its message, if the id is absent or
        // the view has another type, so a layout change that drops one of these ids fails here at
        // bind time rather than later as a null field.
        target.cameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", CameraPreviewFrameView.class);
        View view;
        // The view is looked up once and then used three ways: cast into the activity field,
        // remembered for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.song, "field 'song' and method 'onViewClicked'");
        target.song = Utils.castView(view, R.id.song, "field 'song'", ImageView.class);
        songClickView = view;
        // The debouncing listener drops a click that follows too soon after another, then hands
        // the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gift, "field 'gift' and method 'onViewClicked'");
        target.gift = Utils.castView(view, R.id.gift, "field 'gift'", ImageView.class);
        giftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'layoutBottomMenu'", LinearLayout.class);
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
        target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.llAdvice = Utils.findRequiredViewAsType(source, R.id.ll_advice, "field 'llAdvice'", LinearLayout.class);
        target.tvMemberIn = Utils.findRequiredViewAsType(source, R.id.tv_member_in, "field 'tvMemberIn'", AppCompatTextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // changeMirror is bound after the plain fields but gets the same forwarding listener as
        // the four buttons above.
        view = Utils.findRequiredView(source, R.id.change_mirror, "field 'changeMirror' and method 'onViewClicked'");
        target.changeMirror = Utils.castView(view, R.id.change_mirror, "field 'changeMirror'", ImageView.class);
        changeMirrorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target first, so a second unbind() hits the null check and throws
        // instead of clearing twice.
        AVShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to the views, so the view tree is no
        // longer held through its fields.
        target.cameraPreviewSurfaceView = null;
        target.song = null;
        target.gift = null;
        target.share = null;
        target.close = null;
        target.layoutBottomMenu = null;
        target.productImg = null;
        target.tvPrice = null;
        target.tvName = null;
        target.rlGoods = null;
        target.llOperation = null;
        target.ivHead = null;
        target.tvUsername = null;
        target.tvHot = null;
        target.llInfo = null;
        target.tvTop = null;
        target.tvBottom = null;
        target.llAdvice = null;
        target.tvMemberIn = null;
        target.rv = null;
        target.changeMirror = null;

        // Each listener captures the activity as target, so removing them stops the views from
        // keeping the activity reachable.
        songClickView.setOnClickListener(null);
        songClickView = null;
        giftClickView.setOnClickListener(null);
        giftClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        changeMirrorClickView.setOnClickListener(null);
        changeMirrorClickView = null;
    }
}

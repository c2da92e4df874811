/*
 * Binds OpenShowActivity's layout: the constructor finds required views in the given root, or in
 * the decor view by default, fills the activity's five view fields and attaches debounced click
 * listeners on five views, each of which forwards the clicked view to onViewClicked. unbind undoes
 * all of this once; a second call throws.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CameraPreviewFrameView;

/**
 * @Description:开启Show页面
 */

public class OpenShowActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which is how a second unbind is detected.
     */
    private OpenShowActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131362230;
    private View view2131361965;
    private View view2131362886;
    private View view2131362888;
    private View view2131362849;

    @UiThread
    public OpenShowActivity_ViewBinding(OpenShowActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenShowActivity_ViewBinding(final OpenShowActivity target, View source) {
        this.target = target;

        View view;
        // The required-view helpers throw when the id is absent or has the wrong type; the quoted
        // text names the field in that error.
        target.cameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", CameraPreviewFrameView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
        target.ivBeauty = Utils.findRequiredViewAsType(source, R.id.iv_beauty, "field 'ivBeauty'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rb_refresh, "method 'onViewClicked'");
        view2131362849 = view;
        // The debouncing listener skips a repeat click arriving straight after another, then
        // passes the clicked view on so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        view2131362230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
        view2131361965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change, "method 'onViewClicked'");
        view2131362888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_beauty, "method 'onViewClicked'");
        view2131362886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenShowActivity target = this.target;
        // Guards against a second unbind after the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraPreviewSurfaceView = null;
        target.cbAgree = null;
        target.tvTip = null;
        target.ivChange = null;
        target.ivBeauty = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view2131362849.setOnClickListener(null);
        view2131362849 = null;
        view2131362230.setOnClickListener(null);
        view2131362230 = null;
        view2131361965.setOnClickListener(null);
        view2131361965 = null;
        view2131362888.setOnClickListener(null);
        view2131362888 = null;
        view2131362886.setOnClickListener(null);
        view2131362886 = null;
    }
}

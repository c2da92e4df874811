/*
 * Binds CreateSuperCircleActivity's annotated fields to views found under a root view and routes
 * clicks on three views to its onViewClicked. unbind undoes both the bindings and the listeners,
 * and it may run only once.
 */
package com.prireno.mxn.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CreateSuperCircleActivity_ViewBinding implements Unbinder {
    private CreateSuperCircleActivity target;

    /**
     * Holds the clickable views so unbind can detach their listeners; iv_upload has no field in
     * the activity and is kept only here.
     */
    private View view7f090487;
    private View view7f09049f;
    private View view7f0903e3;

    public CreateSuperCircleActivity_ViewBinding(CreateSuperCircleActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CreateSuperCircleActivity_ViewBinding(final CreateSuperCircleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so layout and fields must
        // stay in step.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view7f090487 = view;
        // The debouncing listener drops rapid repeat clicks, so one tap starts one pick or one
        // navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view7f09049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'ivBgImg'", ImageView.class);
        target.etCircle = Utils.findRequiredViewAsType(source, R.id.et_circle, "field 'etCircle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_upload, "method 'onViewClicked'");
        view7f0903e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateSuperCircleActivity target = this.target;
        // A second unbind call throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCancel = null;
        target.tvComplete = null;
        target.ivBgImg = null;
        target.etCircle = null;

        view7f090487.setOnClickListener(null);
        view7f090487 = null;
        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
    }
}

/*
 * Binds CreateSuperCirclePerActivity's nine annotated fields under a root view and attaches
 * debouncing click listeners to four of them (ll_left, ll_right, tv_title, tv_tip), all calling
 * onViewClicked. tv_complete, ll_free, tv_price, ll_plus and cb are only looked up, with no click
 * handling. unbind clears the fields, detaches the four listeners and throws if called a second
 * time.
 */
package com.prireno.mxn.activity.circle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CreateSuperCirclePerActivity_ViewBinding implements Unbinder {
    private CreateSuperCirclePerActivity target;

    /**
     * One saved reference per clickable view, so unbind can remove exactly the listeners added
     * here.
     */
    private View view7f090355;
    private View view7f090361;
    private View view7f09049d;
    private View view7f0904b7;

    public CreateSuperCirclePerActivity_ViewBinding(CreateSuperCirclePerActivity target) {
        // Uses the window's decor view as the search root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    public CreateSuperCirclePerActivity_ViewBinding(final CreateSuperCirclePerActivity target, View source) {
        this.target = target;

        View view;
        // The failure message names both the field and the method, because this one view feeds
        // both.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_complete is bound as a field only; onViewClicked has no case for it, so it gets no
        // listener.
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view7f09049d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType both finds and casts, throwing if the id is missing or the view
        // has another type.
        target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
        target.llPlus = Utils.findRequiredViewAsType(source, R.id.ll_plus, "field 'llPlus'", LinearLayout.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
        target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view7f0904b7 = view;
        // Debouncing drops quick repeat taps, so a single tap opens one agreement page or one
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateSuperCirclePerActivity target = this.target;
        // Clearing target first means a repeated unbind fails here, before it reaches the
        // already-nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llLeft = null;
        target.tvComplete = null;
        target.llRight = null;
        target.tvTitle = null;
        target.llFree = null;
        target.tvPrice = null;
        target.llPlus = null;
        target.cb = null;
        target.tvTip = null;

        view7f090355.setOnClickListener(null);
        view7f090355 = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        view7f09049d.setOnClickListener(null);
        view7f09049d = null;
        view7f0904b7.setOnClickListener(null);
        view7f0904b7 = null;
    }
}

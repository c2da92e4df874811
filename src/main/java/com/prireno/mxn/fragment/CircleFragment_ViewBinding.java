/*
 * Binds CircleFragment's nine view fields to views found in the given root and wires the rl_right
 * click to onViewClicked; unbind reverses both. Each lookup fails if the id is missing or the view
 * has a different type. The clicked view is kept in view7f0a0456 so unbind can detach its
 * listener.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

public class CircleFragment_ViewBinding implements Unbinder {
    private CircleFragment target;

    private View view7f0a0456;

    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        this.target = target;

        View view;
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // rl_right is fetched once as a plain View, so one object serves as the rlRight field, the
        // stored view and the click source.
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        view7f0a0456 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the creation screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        CircleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnCommit = null;
        target.llStatus = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.rlRight = null;
        target.ivRight = null;
        target.fab = null;

        // Removing the listener stops the view from reaching the fragment through target after
        // unbinding; a second unbind throws before it gets here.
        view7f0a0456.setOnClickListener(null);
        view7f0a0456 = null;
    }
}

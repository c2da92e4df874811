/*
 * Binds OrderFragment's views: the constructor looks up each required view by id in source, casts
 * it and stores it on the target fragment, and it routes clicks on the search container to
 * onViewClicked. unbind() may be called only once; it clears the fragment's view fields and
 * removes the click listener so the fragment stops holding the view tree.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;
    /**
     * Kept only so that unbind() can detach the click listener.
     */
    private View rlRightView;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // Looked up as a plain View first because the same view is stored as a field and also
        // given the click listener; the description string appears in the error if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        rlRightView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not launch the
        // search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpContent = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.rlRight = null;
        target.ll_status = null;
        target.ivRight = null;

        rlRightView.setOnClickListener(null);
        rlRightView = null;
    }
}

/*
 * Binds the title bar, swipe list, refresh layout and empty-state views to SourceMaterialActivity
 * fields by id, and routes back-arrow clicks to onViewClicked. unbind nulls every bound field and
 * detaches that click listener. It may run only once, because a second call finds target already
 * null and throws.
 */
package com.prireno.mxn.activity.workstation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SourceMaterialActivity_ViewBinding implements Unbinder {
    private SourceMaterialActivity target;

    /**
     * Kept so unbind can remove the click listener from the back-arrow view.
     */
    private View leftView;

    public SourceMaterialActivity_ViewBinding(SourceMaterialActivity target) {
        // With no root given, the views are looked up from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SourceMaterialActivity_ViewBinding(SourceMaterialActivity target, View source) {
        this.target = target;

        // The back arrow is both a field and a click source, so it is found once and then cast,
        // rather than looked up twice.
        View leftView = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(leftView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        this.leftView = leftView;
        // The debouncing listener lets only one of several rapid taps reach onViewClicked, so a
        // double tap does not call finish twice.
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.nv_nodata, "field 'noDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        SourceMaterialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataView = null;

        // Detaching the listener first means the view no longer holds a route back to the released
        // activity.
        leftView.setOnClickListener(null);
        leftView = null;
    }
}

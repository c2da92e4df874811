/*
 * Binds CommentPop's annotated fields to views in the inflated popup layout, and wires the publish
 * button to onViewClicked through a debouncing click listener. unbind reverses this by clearing
 * the fields, the click listener and the held references, and a second call throws.
 */
package com.prireno.mxn.widget.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentPop_ViewBinding implements Unbinder {
    private CommentPop target;

    private View tvPublic;

    public CommentPop_ViewBinding(CommentPop target, View view) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view has another type, so the
        // layout and fields must stay in step.
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.cEdit = Utils.findRequiredViewAsType(view, R.id.anchor, "field 'cEdit'", CountEditText.class);
        View view1 = Utils.findRequiredView(view, R.id.tv_public, "method 'onViewClicked'");
        tvPublic = view1;
        // The debouncing listener drops rapid repeat taps, which limits duplicate comment posts.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }


    @Override
    public void unbind() {
        CommentPop target = this.target;
        // target is nulled on the first unbind, so this check makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv = null;
        target.refreshLayout = null;
        target.cEdit = null;
        this.tvPublic.setOnClickListener(null);
        this.tvPublic = null;
    }
}

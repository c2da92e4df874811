/*
 * Finds each of the nine view fields of UnionAddMerchantListActivity by id and assigns it, and on
 * unbind sets them all back to null. The single-argument constructor searches the activity
 * window's decor view; the two-argument one searches any root view passed in.
 */
package com.prireno.mxn.activity.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UnionAddMerchantListActivity_ViewBinding implements Unbinder {
    private UnionAddMerchantListActivity target;

    @UiThread
    public UnionAddMerchantListActivity_ViewBinding(UnionAddMerchantListActivity target) {
        // Delegates with the whole window as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionAddMerchantListActivity_ViewBinding(UnionAddMerchantListActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing under source or the view is not of the
        // expected class; the quoted field name is used in that error message.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnionAddMerchantListActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.noDataView = null;
        target.refreshLayout = null;
    }
}

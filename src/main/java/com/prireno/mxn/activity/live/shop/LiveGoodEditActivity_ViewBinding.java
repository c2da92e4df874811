/*
 * Binds the ten view fields of LiveGoodEditActivity to the views with matching ids, and clears
 * them again on unbind.
 */
package com.prireno.mxn.activity.live.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class LiveGoodEditActivity_ViewBinding implements Unbinder {
    private LiveGoodEditActivity target;

    public LiveGoodEditActivity_ViewBinding(LiveGoodEditActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LiveGoodEditActivity_ViewBinding(LiveGoodEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the view up by id and casts it to the given class. The
        // quoted field name is used in the error raised when the view is missing, so binding fails
        // at once rather than leaving a null field.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiveGoodEditActivity target = this.target;
        // A second unbind throws. The target reference is cleared before the fields, so this
        // binding can never touch the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views so the activity no longer holds them after
        // unbinding.
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.noDataView = null;
        target.refreshLayout = null;
        target.ll_noData = null;
    }
}

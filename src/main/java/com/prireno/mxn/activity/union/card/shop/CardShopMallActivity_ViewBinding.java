/*
 * Connects CardShopMallActivity's ten view fields, including the title-bar parts and ll_noData, to
 * the views with matching ids, and sets them all to null on unbind.
 */
package com.prireno.mxn.activity.union.card.shop;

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

public class CardShopMallActivity_ViewBinding implements Unbinder {
    private CardShopMallActivity target;

    /**
     * Searches for the ids under the activity window's decor view.
     */
    public CardShopMallActivity_ViewBinding(CardShopMallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardShopMallActivity_ViewBinding(CardShopMallActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a view of another type fails with an exception
        // while ButterKnife.bind runs in onCreate, before init touches these fields.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CardShopMallActivity target = this.target;
        // Unbinding twice throws; target is read and nulled before the fields are cleared, so a
        // repeat call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views once unbind has
        // run.
        target.ivLeft = null;
        target.llLeft = null;
        target.ll_noData = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.recyclerView = null;
        target.noDataView = null;
        target.refreshLayout = null;
    }
}

/*
 * Connects CardShopListActivity's four view fields to the views with matching ids and sets them to
 * null again on unbind.
 */
package com.prireno.mxn.activity.union.card.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CardShopListActivity_ViewBinding implements Unbinder {
    private CardShopListActivity target;

    /**
     * Searches for the ids under the activity window's decor view.
     */
    public CardShopListActivity_ViewBinding(CardShopListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardShopListActivity_ViewBinding(CardShopListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view is of another type,
        // so the layout must contain all four views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        CardShopListActivity target = this.target;
        // Calling unbind a second time throws; target is nulled before the fields are cleared, so
        // a repeat call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noDataView = null;
        target.refreshLayout = null;
        target.fabAdd = null;
    }
}

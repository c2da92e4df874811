/*
 * Fills the seven view fields of AYFragment from the inflated root, then clears them again on
 * unbind. The constructor looks up each id in source and fails if a view is missing or has the
 * wrong type. unbind nulls the same fields and can run only once per binder.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.youth.banner.Banner;

public class AYFragment_ViewBinding implements Unbinder {
    private AYFragment target;

    public AYFragment_ViewBinding(AYFragment target, View source) {
        this.target = target;

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);

        target.rvHomeSale = Utils.findRequiredViewAsType(source, R.id.rv_home_sale, "field 'rvHomeSale'", RecyclerView.class);
        target.rvThemeGift = Utils.findRequiredViewAsType(source, R.id.rv_theme_gift, "field 'rvThemeGift'", RecyclerView.class);
        target.nsLayout = Utils.findRequiredViewAsType(source, R.id.ns_layout, "field 'nsLayout'", NestedScrollView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SwipeRefreshLayout.class);
        target.ivTops = Utils.findRequiredViewAsType(source, R.id.iv_tops, "field 'ivTops'", ImageView.class);
        target.tv_theme_gift = Utils.findRequiredViewAsType(source, R.id.tv_theme_gift, "field 'tv_theme_gift'", TextView.class);
    }

    @Override
    public void unbind() {
        AYFragment target = this.target;
        if (target == null) {
            // A second unbind finds target already cleared and throws, rather than quietly doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the binder holds no reference to the fragment once unbinding
        // starts.
        this.target = null;

        target.bannerView = null;

        target.rvHomeSale = null;
        target.rvThemeGift = null;
        target.nsLayout = null;
        target.srlLayout = null;
        target.ivTops = null;
        target.tv_theme_gift = null;
    }
}

/*
 * Binds the market list activity's title bar, tab layout, pager and toolbar fields from its
 * layout, and clears them on unbind. Each lookup is required, so a missing id or wrong type fails
 * at bind time rather than leaving a null field. unbind may run only once.
 */
package com.prireno.mxn.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

public class MyMarketActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which the guard in unbind checks.
     */
    private MyMarketActivity target;

    public MyMarketActivity_ViewBinding(MyMarketActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyMarketActivity_ViewBinding(MyMarketActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The field is typed NoScrollViewPager, so the view with this id in the layout must be of
        // that class.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        MyMarketActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.ivRight = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.tvTitle = null;
        target.toolbar = null;
    }
}

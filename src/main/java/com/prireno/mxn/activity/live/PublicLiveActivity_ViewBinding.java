/*
 * Binds PublicLiveActivity's tab layout and pager fields from the given root view, or from the
 * decor view by default, and clears them on unbind, which throws if called twice.
 */
package com.prireno.mxn.activity.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

/**
 * @Description:公播市场
 */
public class PublicLiveActivity_ViewBinding implements Unbinder {
    private PublicLiveActivity target;


    @UiThread
    public PublicLiveActivity_ViewBinding(PublicLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicLiveActivity_ViewBinding(PublicLiveActivity target, View source) {
        this.target = target;

        // Throws when either id is absent or has the wrong type, naming the field in the error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicLiveActivity target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpContent = null;

    }
}

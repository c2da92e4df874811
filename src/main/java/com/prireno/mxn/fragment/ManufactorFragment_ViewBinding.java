/*
 * Binds ManufactorFragment's title indicator, pager and scroll container to their ids in the
 * inflated layout, and nulls them on unbind. Each lookup throws if the id is missing or the view
 * has a different type. Because unbind clears target before nulling the fields, a second call
 * throws IllegalStateException.
 */
package com.prireno.mxn.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.weight.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ManufactorFragment_ViewBinding implements Unbinder {
    private ManufactorFragment target;

    public ManufactorFragment_ViewBinding(ManufactorFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
        target.nsLayout = Utils.findRequiredViewAsType(source, R.id.ns_layout, "field 'nsLayout'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ManufactorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.nsLayout = null;
    }
}

/*
 * ButterKnife binding that finds each bound view of ShareHolderOrderActivity by id and assigns it
 * to the matching field, with unbind setting those fields back to null. findRequiredView and
 * findRequiredViewAsType look a view up by id under the given root, and the description string
 * names the field they are filling. The one-argument constructor searches the activity's decor
 * view, so the content view has to be set first.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

public class ShareHolderOrderActivity_ViewBinding implements Unbinder {
    private ShareHolderOrderActivity target;

    public ShareHolderOrderActivity_ViewBinding(ShareHolderOrderActivity target) {
        // Uses the window's decor view as the search root, so every id listed below must already
        // be in the inflated content view.
        this(target, target.getWindow().getDecorView());
    }

    public ShareHolderOrderActivity_ViewBinding(ShareHolderOrderActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Bound as a plain View with no type cast, so the layout may use any view type for this
        // id.
        target.ivSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ShareHolderOrderActivity target = this.target;
        // A second unbind call throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.toolbar = null;
    }
}

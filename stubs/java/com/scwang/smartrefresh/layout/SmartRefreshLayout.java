/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not the library itself.
 * The 1.x view the app's layouts and code name, handed on to the served 2.x kernel
 * (io.github.scwang90:refresh-layout-kernel): pulling down or up runs the listeners the app sets,
 * finishRefresh/finishLoadMore end the animation and setNoMoreData stops load-more. Layouts without
 * their own header or footer get the served classic ones, as 1.x gave a default pair.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

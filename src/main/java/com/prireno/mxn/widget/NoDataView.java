/*
 * A LinearLayout that shows the no_data layout. The shorter constructors chain into the
 * three-argument one, so inflation happens once per instance, with this view as the root.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.prireno.mxn.R;

public class NoDataView extends LinearLayout {


    public NoDataView(Context context) {
        this(context,null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.no_data,this);
    }
}

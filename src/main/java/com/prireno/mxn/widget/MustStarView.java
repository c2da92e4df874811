/*
 * A RelativeLayout that fills itself with the must_star_view layout. Each of its four constructors
 * passes its arguments to the matching superclass constructor and then calls init, so the content
 * is present whichever way the view is built.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.prireno.mxn.R;

public class MustStarView extends RelativeLayout {


    public MustStarView(Context context) {
        super(context);
        init(context);
    }

    public MustStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MustStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MustStarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Passing this view as the root attaches the inflated children directly to it, so no
        // separate parent needs to be added.
        LayoutInflater.from(context).inflate(R.layout.must_star_view, MustStarView.this);
    }

}

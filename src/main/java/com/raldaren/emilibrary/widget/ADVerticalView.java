/*
 * A vertical ad flipper that starts flipping on its own every 3 seconds, with a 10 dp left
 * padding. Calling start installs animators that slide the incoming child up from one view height
 * below and push the outgoing child up by the same height. That height is measured lazily once and
 * cached for both animators.
 */
package com.raldaren.emilibrary.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

public class ADVerticalView extends AdapterViewFlipper {
    /**
     * Cached measured height in pixels; 0 means not measured yet.
     */
    private float height;

    public ADVerticalView(Context context) {
        this(context, null);
    }

    public ADVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        // The display metrics come from the context's resources, so any Context works.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setAutoStart(true);
        this.startFlipping();
        this.setFlipInterval(3000);
        // The padding is rounded to the nearest pixel: at density 2.0, 10 * 2.0 + 0.5 = 20.5,
        // which becomes 20 px.
        this.setPadding((int) (10 * density + 0.5F), 0, 0, 0);
    }

    private ObjectAnimator setIn(long durationMillis) {
        if (height == 0) {
            // A spec of 0 is UNSPECIFIED, so this gives the content's natural height; if that is
            // still 0, the next call measures again.
            this.measure(0, 0);
            height = this.getMeasuredHeight();
        }
        // Moves from one height below to the resting place.
        ObjectAnimator transLate = ObjectAnimator.ofFloat(this, "translationY",
                height, 0f);
        transLate.setDuration(durationMillis);
        return transLate;
    }

    private ObjectAnimator setOut(long durationMillis) {
        if (height == 0) {
            this.measure(0, 0);
            height = this.getMeasuredHeight();
        }
        ObjectAnimator transLate = ObjectAnimator.ofFloat(this, "translationY",
                0f, -height);
        transLate.setDuration(durationMillis);
        return transLate;
    }

    /**
     * Must be called for the slide effect; both animators share the duration, which is separate
     * from the 3000 ms flip interval.
     */
    public void start(long durationMillis) {
        this.setInAnimation(setIn(durationMillis));
        this.setOutAnimation(setOut(durationMillis));
    }
}

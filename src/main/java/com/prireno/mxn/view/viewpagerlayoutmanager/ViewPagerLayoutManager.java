/*
 * Extends LinearLayoutManager so that a PagerSnapHelper snaps the list one page at a time, and
 * turns layout, scroll and detach events into listener calls. The scroll overrides store the
 * latest step in drift, and the detach listener reads it when a page leaves. The first completed
 * layout sets selectedPosition, and each return to idle compares the snapped page with it. The
 * helper and the detach listener are hooked up when the RecyclerView attaches.
 */
package com.prireno.mxn.view.viewpagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager that turns a RecyclerView of full-screen items into a pager (vertical unless told
 * otherwise): a swipe snaps to one whole page. It reports to its OnViewPagerListener when the first
 * page is laid out, when a page leaves the screen, and when the list settles on a page other than
 * the current one.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    private RecyclerView recyclerView;
    /**
     * NO_POSITION until the first layout that has a listener. If no listener was set by then, the
     * first idle snap counts as a change.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Set once and never cleared, so onInitComplete fires at most once per instance, even across
     * detach and reattach.
     */
    private boolean initNotified;
    /**
     * The last scroll step: positive or zero while moving on to later pages.
     */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener childListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (onViewPagerListener != null) {
                        // Swiping on to the next page gives a step of zero or more, so the
                        // outgoing page is released with true.
                        onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL);
    }

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Adds the child listener only for a view not already held. onDetachedFromWindow clears
        // the field, so a later attach adds it again.
        if (recyclerView != view) {
            recyclerView = view;
            view.addOnChildAttachStateChangeListener(childListener);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childListener);
        recyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Waits for a layout that produced children and for a listener. Until both hold, each
        // later layout tries again.
        if (!initNotified && onViewPagerListener != null && getChildCount() > 0) {
            initNotified = true;
            View page = snapHelper.findSnapView(this);
            // Starts from the page the snap helper would settle on, or from the first child when
            // it finds none, so the first idle check compares against the page on screen.
            selectedPosition = getPosition(page != null ? page : getChildAt(0));
            onViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || onViewPagerListener == null) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        if (page == null) {
            return;
        }
        int position = getPosition(page);
        // Settling back on the same page after a short swipe reports nothing.
        if (position != selectedPosition) {
            selectedPosition = position;
            // The flag is true only for the final adapter item, for example position 9 of 10
            // items.
            onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested step, not the amount consumed, so a push past either end still sets
        // the direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}

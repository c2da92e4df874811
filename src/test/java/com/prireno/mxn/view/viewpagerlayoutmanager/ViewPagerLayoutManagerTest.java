/*
 * A Robolectric test that puts a RecyclerView with ViewPagerLayoutManager and three full-screen
 * pages in a plain Activity and records the listener's callbacks as strings. swipeUp then replays
 * a finger drag from 80% to 20% of the list's height. The recorded events must be exactly init
 * followed by page 1 selected without the bottom flag.
 */
package com.prireno.mxn.view.viewpagerlayoutmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The swipe video lists (RecommendFragment and its siblings) page with ViewPagerLayoutManager and
 * play whatever page it reports as selected.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerLayoutManagerTest {

    @Test
    public void aSwipeUpReportsTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        ViewPagerLayoutManager pager = new ViewPagerLayoutManager(activity);
        list.setLayoutManager(pager);
        List<String> events = new ArrayList<>();
        pager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                events.add("init");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // " bottom" is appended only when the flag is set, so the expected string also
                // checks that the flag is false.
                events.add("selected " + position + (isBottom ? " bottom" : ""));
            }
        });
        list.setAdapter(new Pages(3));
        // Idling runs the first layout pass before the swipe starts.
        shadowOf(Looper.getMainLooper()).idle();

        swipeUp(list);

        assertEquals("[init, selected 1]", events.toString());
    }

    private static void swipeUp(RecyclerView list) {
        // The drag runs down the centre, from 80% to 20% of the height, an upward move of 60% of a
        // page.
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * 0.8f;
        float to = list.getHeight() * 0.2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves 10 ms apart; at step 5, y = from + (to - from) * 0.5, halfway between the two,
        // so the finger moves at a steady speed.
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            float y = from + (to - from) * step / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        // Two seconds of looper time let the scroll after the release settle and the selection
        // callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Full-screen pages, as the video adapters make them. */
    private static class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Pages(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = new FrameLayout(parent.getContext());
            // MATCH_PARENT both ways makes each page fill the list, so one page shows at a time.
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}

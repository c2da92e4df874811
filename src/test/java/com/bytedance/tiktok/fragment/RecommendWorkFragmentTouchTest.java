/*
 * Drives a quick leftward swipe through MainActivity's dispatchTouchEvent and counts the
 * MainPageChangeEvent posts that reach RxBus, for three pages: RecommendWorkFragment2 and
 * RecommendWorkFragment3 added straight onto the activity's content view, and the recommended feed
 * found inside the main screen's first page. Each test swipes once, detaches and re-attaches the
 * page so its view is built again, then swipes again. It requires the same nonzero count both
 * times, so a touch handler registered twice would show as a larger second count.
 */
package com.bytedance.tiktok.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.bean.tiktok.MainPageChangeEvent;
import com.prireno.mxn.fragment.TikTokFragment;
import com.prireno.mxn.utils.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;

/**
 * RecommendWorkFragment2 and 3 on the main screen, the one host whose touches they follow, and the
 * main screen's own recommended feed: a swipe to the left turns the main screen to its merchant
 * page, once, however often the page's view was made again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendWorkFragmentTouchTest {

    /**
     * Each test gets a fresh backend with the default user logged in before MainActivity is built,
     * since every test sets up its own activity.
     */
    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void fragment2SwipesOnceAfterItsViewIsMadeAgain() {
        swipesOnceAfterTheViewIsMadeAgain(new RecommendWorkFragment2());
    }

    @Test
    public void fragment3SwipesOnceAfterItsViewIsMadeAgain() {
        swipesOnceAfterTheViewIsMadeAgain(new RecommendWorkFragment3());
    }

    @Test
    public void theFeedSwipesOnceAfterItsViewIsMadeAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed is a child of the main screen's first page, so it has to be detached and
        // attached through that page's child fragment manager, not the activity's.
        FragmentManager tikTok = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TikTokFragment).findFirst().get().getChildFragmentManager();
        Fragment feed = tikTok.getFragments().stream().filter(f -> f instanceof RecommendFragment).findFirst().get();
        swipesOnceAfterTheViewIsMadeAgain(main, tikTok, feed);
    }

    private static void swipesOnceAfterTheViewIsMadeAgain(Fragment page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow adds the page synchronously, so its view exists and its touch handling is in
        // place before the first swipe.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        swipesOnceAfterTheViewIsMadeAgain(main, main.getSupportFragmentManager(), page);
    }

    private static void swipesOnceAfterTheViewIsMadeAgain(MainActivity main, FragmentManager fragments, Fragment page) {
        int first = pageChangesOfASwipe(main);
        assertTrue(first > 0);

        // Detaching destroys the page's view and attaching builds a new one for the same fragment
        // instance, which runs its view setup a second time.
        fragments.beginTransaction().detach(page).commitNow(); // away and back
        fragments.beginTransaction().attach(page).commitNow();

        // Comparing with the first count, not with 1, leaves how many events one swipe posts up to
        // the page; only a change after the rebuild fails.
        assertEquals(first, pageChangesOfASwipe(main));
    }

    /** How many page changes one quick leftward swipe across the main screen posts. */
    private static int pageChangesOfASwipe(MainActivity main) {
        // A one-element array lets the subscriber lambda increment a counter that lives in this
        // method.
        int[] posted = {0};
        Subscription counting = RxBus.getDefault().toObservable(MainPageChangeEvent.class).subscribe(e -> posted[0]++);
        long down = SystemClock.uptimeMillis();
        // The finger goes from x 700 through 450 to 200 within 40 ms at a fixed y of 500, a 500 px
        // move to the left.
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 700, 500, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 450, 500, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 200, 500, 0));
        // Posted work is run before unsubscribing, so events that reach the subscriber through the
        // main looper are still counted.
        shadowOf(Looper.getMainLooper()).idle();
        counting.unsubscribe();
        return posted[0];
    }
}

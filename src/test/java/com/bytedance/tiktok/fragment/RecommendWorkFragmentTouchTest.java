package com.bytedance.tiktok.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.bean.tiktok.MainPageChangeEvent;
import com.prireno.mxn.utils.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;

/**
 * RecommendWorkFragment2 and 3 on the main screen, the one host whose touches they follow: a swipe
 * to the left turns the main screen to its merchant page, once, however often the page's view was
 * made again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendWorkFragmentTouchTest {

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

    private static void swipesOnceAfterTheViewIsMadeAgain(Fragment page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        int first = pageChangesOfASwipe(main);
        assertTrue(first > 0);

        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow(); // away and back
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();

        assertEquals(first, pageChangesOfASwipe(main));
    }

    /** How many page changes one quick leftward swipe across the main screen posts. */
    private static int pageChangesOfASwipe(MainActivity main) {
        int[] posted = {0};
        Subscription counting = RxBus.getDefault().toObservable(MainPageChangeEvent.class).subscribe(e -> posted[0]++);
        long down = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 700, 500, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 450, 500, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 200, 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
        counting.unsubscribe();
        return posted[0];
    }
}

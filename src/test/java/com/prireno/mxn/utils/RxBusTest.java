/*
 * A Robolectric test that opens MainActivity with the rule's user and posts MainPageChangeEvent
 * through RxBus.getDefault. It reads the pager's current item right after each post without idling
 * the looper, so delivery to the activity's subscriber must complete within the post call.
 */
package com.prireno.mxn.utils;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.tiktok.MainPageChangeEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A MainPageChangeEvent posted on the bus reaches MainActivity's subscriber, which turns its pager
 * to the event's page.
 */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1,\"openid\":\"wx-seed\",\"mobile\":\"13800000000\"}");

    @Test
    public void postedMainPageChangeEventTurnsMainActivitysPager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Starting at page 0 lets the moves to 1 and back to 0 check both directions.
        assertEquals(0, pager.getCurrentItem());

        RxBus.getDefault().post(new MainPageChangeEvent(1));
        assertEquals(1, pager.getCurrentItem());

        RxBus.getDefault().post(new MainPageChangeEvent(0));
        assertEquals(0, pager.getCurrentItem());
    }
}

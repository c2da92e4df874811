/*
 * Opens the circle search list with flag 99 and waits in its own bounded loop for the three seeded
 * circles. Clicking the first row's image should set result code 88 and return that row's title as
 * starName and its id as starId.
 */
package com.prireno.mxn.activity.circle.join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Picking the circle an advert promotes, opened as the advert's save screen opens it ("flag" 99).
 */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchListActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Test
    public void aPickedCircleGoesBackWithResultCode88() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleSearchListActivity.class).putExtra("flag", 99);
        CircleSearchListActivity activity = Robolectric.buildActivity(CircleSearchListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Runs at most 500 rounds of idling the main looper and sleeping 20 ms, and stops once
        // three rows are laid out.
        for (int i = 0; i < 500 && list.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("the three seeded circles", 3, list.getChildCount());
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();

        list.getChildAt(0).findViewById(R.id.iv_img).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(88, shadow.getResultCode());
        assertEquals(title, shadow.getResultIntent().getStringExtra("starName"));
        int starId = shadow.getResultIntent().getIntExtra("starId", -1);
        // Row order is not assumed, so the expected id follows the title read from the first row:
        // 1 for 示例圈子, otherwise 2.
        assertEquals("示例圈子".equals(title) ? 1 : 2, starId);
    }
}

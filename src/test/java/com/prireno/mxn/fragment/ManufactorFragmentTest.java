/*
 * Seeds two labels through the backend rule with a logged-in user, opens the manufacturer fragment
 * and waits until the second title appears in the indicator. It checks that the first title starts
 * black and the second gray. It then taps the second title and, after a second of main-looper
 * time, expects the pager on page 1 and the two colours swapped.
 */
package com.prireno.mxn.fragment;

import static com.prireno.mxn.JobBackend.findText;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The manufacturer tab: the labels the backend gives become the titles over the pages, and
 * tapping a title turns the pager to its page and marks that title as the selected one.
 */
@RunWith(RobolectricTestRunner.class)
public class ManufactorFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Before
    public void seed() throws Exception {
        // Seeded before each test so the labels exist when the fragment makes its first request.
        backend.post("/api/merchant/labelSave", "{\"list\":[{\"labelId\":\"1\",\"labelTitle\":\"服装\"},{\"labelId\":\"2\",\"labelTitle\":\"食品\"}]}");
    }

    @Test
    public void tappingALabelTurnsToItsPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ManufactorFragment.newInstance()).commitNow();
        View indicator = host.findViewById(R.id.magic_indicator);
        waitFor(() -> findText(indicator, "食品") != null);
        TextView clothes = findText(indicator, "服装");
        TextView food = findText(indicator, "食品");
        // Only the second title was waited for, so the first is checked here before its colour is
        // read.
        assertNotNull(clothes);
        assertEquals(Color.BLACK, clothes.getCurrentTextColor());
        assertEquals(Color.GRAY, food.getCurrentTextColor());

        food.performClick();
        // One second of looper time lets posted work, such as the pager's scroll and the colour
        // change, run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Page 1 is the second label, the one tapped.
        assertEquals(1, ((ViewPager) host.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Color.BLACK, food.getCurrentTextColor());
        assertEquals(Color.GRAY, clothes.getCurrentTextColor());
    }
}

/*
 * Checks that buying from the app market's detail screen is refused with the backend's message and
 * changes nothing. The detail screen is reached from the single listed app. The market list loads
 * from the JobBackend rule. The row click is captured as an Intent and used to build the detail
 * activity. The buy button's label is saved before the tap so it can be compared afterward.
 */
package com.prireno.mxn.activity.market;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app market: buying an app the market lists, from the detail screen its row opens, is answered
 * unpaid: the backend's refusal is shown and the app stays unbought.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMarketJobTest {

    /**
     * Built with no arguments, unlike the rules in the other tests, which take a JSON string.
     */
    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void buyingAnAppIsAnsweredUnpaid() throws Exception {
        AppMarketActivity market = Robolectric.buildActivity(AppMarketActivity.class).setup().get();
        RecyclerView apps = market.findViewById(R.id.recycler_view);
        waitFor(() -> apps.getChildCount() == 1);
        apps.getChildAt(0).performClick();
        // Robolectric records the started Intent instead of launching it, so the detail activity
        // is built from it by hand.
        Intent intent = shadowOf(market).getNextStartedActivity();
        AppMarketDetailActivity detail = Robolectric.buildActivity(AppMarketDetailActivity.class, intent).setup().get();
        TextView buy = detail.findViewById(R.id.btn_open);
        String label = buy.getText().toString();
        assertEquals("会员营销", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        buy.performClick();
        // Waits for any toast, since the purchase reply arrives asynchronously.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("payment not available", ShadowToast.getTextOfLatestToast());
        // An unchanged label and a still-running screen show the app stayed unbought.
        assertEquals(label, buy.getText().toString());
        assertFalse(detail.isFinishing());
    }
}

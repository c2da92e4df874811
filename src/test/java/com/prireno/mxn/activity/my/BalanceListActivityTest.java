/*
 * Checks the balance log's pull-down refresh and pull-up paging against the JobBackend rule,
 * seeded through saveEntry with entries for merchant 1. A page holds ten entries: twelve saved
 * entries first show ten, and one load-more brings the other two. The return value of autoLoadMore
 * tells whether the layout started another load. idle advances the main looper briefly so the
 * refresh layout's finishing steps run before the next check.
 */
package com.prireno.mxn.activity.my;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The balance log pulls to refresh and pages: a pull down asks the backend again and shows the
 * entries added since; a pull up loads the next page, and after the last page it stops asking.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceListActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void pullingDownShowsEntriesAddedSince() throws Exception {
        saveEntry("充值");
        BalanceListActivity activity = Robolectric.buildActivity(BalanceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Saved after the first load, so it can appear only if the refresh asks the backend again.
        saveEntry("提现");
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        idle();

        // The entry saved later is listed first.
        assertEquals("提现", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndStopsAfterTheLast() throws Exception {
        for (int i = 1; i <= 12; i++) {
            saveEntry("充值" + i);
        }
        BalanceListActivity activity = Robolectric.buildActivity(BalanceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refresh_layout);
        // Twelve saved but ten shown: the first page stops at ten.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // autoLoadMore returns true when it starts a load, so this also checks that more pages
        // were still expected.
        assertTrue(refreshLayout.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        idle();

        // After the page that brought the count to twelve, the layout must refuse to load again.
        assertFalse("asked past the last page", refreshLayout.autoLoadMore());
    }

    private static void idle() {
        // A 100 ms advance of the main looper's clock, enough for the layout's short delayed steps
        // in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Stores one balance entry of merchant 1 in the backend stand-in through its save path. */
    private void saveEntry(String category) throws Exception {
        // Every entry has the same createdTime, so the newest-first order checked above cannot
        // come from this field.
        String entry = "{\"merchantId\":1,\"category\":\"" + category + "\",\"typeName\":\"收入\",\"money\":\"10\","
                + "\"createdTime\":\"2024-05-01 10:00\"}";
        backend.post("/api/merchant/balanceSave", entry);
    }
}

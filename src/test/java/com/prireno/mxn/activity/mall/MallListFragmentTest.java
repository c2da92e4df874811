/*
 * Checks that a pull-to-refresh on the mall list fragment keeps the gift list filtered to the tab
 * the user chose. Before each test, the JobBackend rule is seeded with two labels and one gift
 * under each. The test hosts the fragment in a bare activity and waits for both tabs and a
 * one-gift list. It then selects the tea-set tab, refreshes, and confirms the list still holds
 * only that tab's gift.
 */
package com.prireno.mxn.activity.mall;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The mall tab's gift list: pulling to refresh reloads the gifts of the label chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class MallListFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\"}");

    @Before
    public void seed() throws Exception {
        // Each label gets exactly one gift, so the list's single entry shows which label's gifts
        // were loaded.
        backend.post("/api/gift/labelSave", "{\"labelId\":\"1\",\"title\":\"礼盒\"}");
        backend.post("/api/gift/labelSave", "{\"labelId\":\"2\",\"title\":\"茶具\"}");
        backend.post("/api/gift/giftSave", "{\"labelId\":\"1\",\"title\":\"红酒礼盒\"}");
        backend.post("/api/gift/giftSave", "{\"labelId\":\"2\",\"title\":\"紫砂壶\"}");
    }

    @Test
    public void refreshingKeepsTheChosenLabel() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MallListFragment fragment = MallListFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        // Waiting for both tabs and a loaded list keeps the tab selection below from racing the
        // first load.
        waitFor(() -> tabs.getTabCount() == 2 && fragment.getMStores().size() == 1);

        // The test does not rely on tab order, so the tea-set tab is found by its text rather than
        // by position.
        TabLayout.Tab tea = "茶具".equals(tabs.getTabAt(0).getText().toString()) ? tabs.getTabAt(0) : tabs.getTabAt(1);
        tea.select();
        waitFor(() -> fragment.getMStores().size() == 1 && "紫砂壶".equals(fragment.getMStores().get(0).title));
        ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoRefresh();
        // Advances the main looper's clock by three seconds so the refresh layout's delayed steps
        // run before the wait for refreshing to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> !((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).isRefreshing());

        // One gift, and that gift the tea set's, means the refresh reloaded the chosen label
        // rather than the first one.
        assertEquals(1, fragment.getMStores().size());
        assertEquals("紫砂壶", fragment.getMStores().get(0).title);
    }
}

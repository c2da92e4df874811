/*
 * Seeds the backend with two labels, opens the home fragment in a fragment activity and waits
 * until a page for label 1 is shown. It then replaces the labels with ids 3 and 4 and fires the
 * pull-to-refresh listener directly. shownLabels reads the labelId argument of every child
 * fragment that is added, attached and still has a view, so a stale page left in the child
 * fragment manager with its view counts as shown.
 */
package com.prireno.mxn.fragment;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a pull to refresh after the manufacturer labels changed shows the new labels'
 * pages, not the pages of the labels it had before.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment2Test {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void refreshShowsTheNewLabelsPages() throws Exception {
        backend.post("/api/merchant/labelSave",
                "{\"list\":[{\"labelId\":\"1\",\"labelTitle\":\"服装\"},"
                + "{\"labelId\":\"2\",\"labelTitle\":\"食品\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment2 home = HomeFragment2.newInstance();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).commitNow();
        // Waiting for label 1 first means the refresh starts from a pager that shows the old
        // labels.
        waitFor(() -> shownLabels(home).contains("1"));

        backend.post("/api/merchant/labelSave",
                "{\"list\":[{\"labelId\":\"3\",\"labelTitle\":\"家具\"},"
                + "{\"labelId\":\"4\",\"labelTitle\":\"饮料\"}]}");
        SwipeRefreshLayout refresh = host.findViewById(R.id.srl_layout);
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and called, which runs the refresh without a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // Waiting for label 1 to vanish and then checking the exact list also catches a pager that
        // shows the new pages beside old ones, or only some of them.
        waitFor(() -> !shownLabels(home).contains("1"));

        assertEquals("[3, 4]", shownLabels(home).toString());
    }

    /** The labelIds of the label pages the pager shows now. */
    private static List<String> shownLabels(HomeFragment2 home) {
        List<String> ids = new ArrayList<>();
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            // Skips pages that were removed or detached, or whose views are gone. The list follows
            // getFragments order, so the expected "[3, 4]" also fixes the order.
            if (page.isAdded() && !page.isDetached() && page.getView() != null) {
                ids.add(page.getArguments().getString("labelId"));
            }
        }
        return ids;
    }
}

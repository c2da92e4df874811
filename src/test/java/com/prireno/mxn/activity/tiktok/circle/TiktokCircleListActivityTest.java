/*
 * Seeds six applications to merchant 1 through the backend, two in each of three states, then
 * opens the circle member screen and builds all three tabs. Each tab must first list two
 * applicants; then each tab's fragment is told to search for 老王, and each list must drop to the
 * one row holding 老王茶庄. Fragments are reached through tab(), which asks the pager adapter for the
 * item at a position.
 */
package com.prireno.mxn.activity.tiktok.circle;

import static com.prireno.mxn.JobBackend.findText;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 圈子成员: each tab (待审核, 已通过, 未通过) searched for a name lists only the applicants that hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class TiktokCircleListActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    /** Two applicants to merchant 1 in each state: 邻街小店 (merchant 2) and 老王茶庄. */
    @Before
    public void seed() throws Exception {
        // Three states times two names gives six applications, two per state, matching the two
        // rows each tab is first expected to show.
        for (String state : new String[] {"0", "1", "9"}) {
            for (String name : new String[] {"邻街小店", "老王茶庄"}) {
                // applyAdd answers a JSON object whose applyId is read back, so applyCheck moves
                // that very application into the state.
                String id = backend.post("/api/merchantdish/applyAdd", "{\"merchantId\":2,\"userId\":\"2\",\"objectMerchantId\":1,"
                        + "\"applyStaffNickname\":\"" + name + "\"}").getAsJsonObject().get("applyId").getAsString();
                backend.post("/api/merchantdish/applyCheck", "{\"merchantId\":1,\"applyId\":\"" + id + "\",\"state\":\"" + state + "\"}");
            }
        }
    }

    @Test
    public void eachTabsSearchListsOnlyTheApplicantsNamed() throws Exception {
        ViewPager pager = Robolectric.buildActivity(TiktokCircleListActivity.class).setup().get().findViewById(R.id.vp_content);
        // Jumping to the middle tab without smooth scrolling makes the pager build the tabs on
        // both sides of it as well.
        pager.setCurrentItem(1, false); // all three tabs built
        // Lets the pending fragment work run, so each tab has a view before findViewById is called
        // on it.
        shadowOf(Looper.getMainLooper()).idle();
        for (int tab = 0; tab < 3; tab++) {
            RecyclerView list = tab(pager, tab).getView().findViewById(R.id.rv_recycler);
            // Each tab must hold its two seeded rows first, so the later drop to one is caused by
            // the search alone.
            waitFor(() -> list.getAdapter().getItemCount() == 2);
        }

        ((TiktokListFragment01) tab(pager, 0)).search("老王");
        ((TiktokListFragment02) tab(pager, 1)).search("老王");
        ((TiktokListFragment03) tab(pager, 2)).search("老王");

        for (int tab = 0; tab < 3; tab++) {
            RecyclerView list = tab(pager, tab).getView().findViewById(R.id.rv_recycler);
            // Waits tab by tab for one row, then idles so the row views are bound before findText
            // looks for the name.
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(findText(list, "老王茶庄"));
        }
    }

    private static Fragment tab(ViewPager pager, int tab) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }
}

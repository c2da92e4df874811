package com.prireno.mxn.activity.search;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search box inside the search results' 综合 tab: a search lists the hits for the new text (the published videos
 * and merchants whose title or name holds it), and loading more goes on with that text; two 综合 lists open at once
 * each list only their own hits.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragment05Test {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Before
    public void seed() throws Exception {
        for (String title : new String[] {"茶叶礼盒", "口红套装"}) {
            backend.post("/api/merchantvideo/videoSave", "{\"userId\":\"1\",\"merchantId\":1,\"title\":\"" + title + "\"}");
        }
    }

    @Test
    public void theSearchBoxListsTheHitsForItsText() throws Exception {
        SearchFragment05 search = searchFor("口红", 1);

        assertEquals("口红套装", search.mStores.get(0).title);
    }

    @Test
    public void loadingMoreAfterASearchGoesOnWithItsText() throws Exception {
        for (int i = 1; i <= 11; i++) {
            backend.post("/api/merchantvideo/videoSave", "{\"userId\":\"1\",\"merchantId\":1,\"title\":\"口红" + i + "号\"}");
        }
        SearchFragment05 search = searchFor("口红", 10);
        RecyclerView list = search.getView().findViewById(R.id.recyclerView);
        ((SmartRefreshLayout) search.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        assertEquals("口红", search.mStores.get(11).title.substring(0, 2));
    }

    @Test
    public void twoOpenAtOnceEachListOnlyItsOwnHits() throws Exception {
        SearchFragment05 tea = SearchFragment05.newInstance("茶叶");
        SearchFragment05 lipstick = SearchFragment05.newInstance("口红");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tea).add(android.R.id.content, lipstick).commitNow();
        waitFor(() -> tea.mStores.stream().anyMatch(s -> s.title.equals("茶叶礼盒"))
                && lipstick.mStores.stream().anyMatch(s -> s.title.equals("口红套装")));

        assertEquals(1, tea.mStores.size());
        assertEquals(1, lipstick.mStores.size());
    }

    /** Opens 综合 on 茶叶 (one hit), then searches the box for text and waits for that many rows. */
    private static SearchFragment05 searchFor(String text, int rows) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment05 search = SearchFragment05.newInstance("茶叶");
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, search).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        ((EditText) host.findViewById(R.id.et_search_text)).setText(text);
        host.findViewById(R.id.iv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return search;
    }
}

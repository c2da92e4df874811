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
 * and merchants whose title or name holds it), and loading more goes on with that text.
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
        searchFor("口红", 1);

        assertEquals("口红套装", SearchFragment05.mStores.get(0).title);
    }

    @Test
    public void loadingMoreAfterASearchGoesOnWithItsText() throws Exception {
        for (int i = 1; i <= 11; i++) {
            backend.post("/api/merchantvideo/videoSave", "{\"userId\":\"1\",\"merchantId\":1,\"title\":\"口红" + i + "号\"}");
        }
        SearchFragment05.mStores.clear();
        FragmentActivity host = searchFor("口红", 10);
        RecyclerView list = host.findViewById(R.id.recyclerView);
        ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        assertEquals("口红", SearchFragment05.mStores.get(11).title.substring(0, 2));
        SearchFragment05.mStores.clear();
    }

    /** Opens 综合 on 茶叶 (one hit), then searches the box for text and waits for that many rows. */
    private static FragmentActivity searchFor(String text, int rows) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SearchFragment05.newInstance("茶叶")).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        ((EditText) host.findViewById(R.id.et_search_text)).setText(text);
        host.findViewById(R.id.iv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return host;
    }
}

package com.prireno.mxn.activity.search;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The news list with its search box: the search button lists the news whose title holds the box's text, and loading
 * more goes on with that text.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragment03Test {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void theSearchButtonListsTheNewsForItsText() throws Exception {
        RecyclerView list = searchFor("春茶", 1);

        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString().startsWith("春茶"));
    }

    @Test
    public void loadingMoreAfterASearchGoesOnWithItsText() throws Exception {
        for (int i = 1; i <= 11; i++) {
            backend.post("/api/news/newSave", "{\"type\":\"0\",\"title\":\"口红" + i + "号\"}");
        }
        RecyclerView list = searchFor("口红", 10);
        ((SmartRefreshLayout) ((FragmentActivity) list.getContext()).findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() > 10);

        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Opens the news list (every news item), then searches the box for text and waits for that many rows. */
    private static RecyclerView searchFor(String text, int rows) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SearchFragment03.newInstance("")).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        ((EditText) host.findViewById(R.id.et_searchText)).setText(text);
        host.findViewById(R.id.iv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }
}

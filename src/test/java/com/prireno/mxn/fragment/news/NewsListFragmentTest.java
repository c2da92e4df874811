/*
 * Opens the news list against the backend rule and waits until its adapter holds two items. It
 * then taps the search icon with the search box untouched and checks at once that the count is
 * still two. The check follows the click without idling the looper, so it sees the state the click
 * itself left.
 */
package com.prireno.mxn.fragment.news;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The news list: a search with an empty box only asks for text, and the news shown stay.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void anEmptySearchKeepsTheNewsShown() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewsListFragment.newInstance()).commitNow();
        RecyclerView news = host.findViewById(R.id.rv);
        waitFor(() -> news.getAdapter().getItemCount() == 2);

        host.findViewById(R.id.ivSearch).performClick();

        assertEquals(2, news.getAdapter().getItemCount());
    }
}

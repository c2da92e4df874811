/*
 * Runs ShowPlanFragment against the backend rule with a user of type "1". Each test seeds shows
 * through liveSave and opens the fragment in a fresh activity. The first test taps the start
 * button of a show marked 未启用 and expects that text as the latest toast. The second waits for a
 * first page of ten, calls the backend's loadMoreAfterAFailedOne on the refresh layout and expects
 * more rows. The third closes a show with a recorded video and expects its tap to start
 * RecyclePlayerActivity with that video's URL.
 */
package com.prireno.mxn.fragment;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.live.RecyclePlayerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The planned shows: a show marked 未启用 cannot be started; tapping 直播 only says so. A finished
 * show's 回放 plays its recorded video.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPlanFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1,\"type\":\"1\"}");

    @Before
    public void seed() throws Exception {
        // Runs before every test, so each starts with show 3; the third test posts show 3 again,
        // now with a recorded video.
        backend.post("/api/liveset/liveSave", "{\"liveId\":\"3\",\"title\":\"周末直播\",\"state\":0,\"stateName\":\"未启用\",\"isMode\":0}");
    }

    @Test
    public void aShowNotEnabledCannotBeStarted() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShowPlanFragment.newInstance(0)).commitNow();
        RecyclerView shows = host.findViewById(R.id.recyclerView);
        // Polls for up to 300 rounds of 100 ms looper time, each with a 20 ms real sleep (6 s of
        // sleeping at most), until the list has laid out a row.
        for (int i = 0; i < 300 && shows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(shows.getChildCount() > 0);

        shows.getChildAt(0).findViewById(R.id.tv_start_live).performClick();
        // Idling lets the toast be posted before ShadowToast reads it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("未启用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // Ids 4 to 13 add ten shows to the seeded one, eleven in all, so a page of ten leaves one
        // show for the second page.
        for (int id = 4; id <= 13; id++) { // two pages of shows
            backend.post("/api/liveset/liveSave", "{\"liveId\":\"" + id + "\",\"title\":\"直播" + id + "\",\"state\":0,\"stateName\":\"未启用\",\"isMode\":0}");
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShowPlanFragment.newInstance(0)).commitNow();
        RecyclerView shows = host.findViewById(R.id.recyclerView);
        SmartRefreshLayout more = host.findViewById(R.id.refreshLayout);
        // Exactly ten means the first page has arrived and nothing more.
        waitFor(() -> shows.getAdapter() != null && shows.getAdapter().getItemCount() == 10);

        backend.loadMoreAfterAFailedOne(more);

        // Any count above ten shows that the page after the failed one was asked for again and
        // arrived.
        waitFor(() -> shows.getAdapter().getItemCount() > 10); // the second page came
    }

    @Test
    public void aFinishedShowsReplayPlaysItsRecordedVideo() throws Exception {
        backend.post("/api/liveset/liveSave", "{\"liveId\":\"3\",\"title\":\"周末直播\",\"isMode\":0,"
                + "\"videoSrc\":[{\"src\":\"http://127.0.0.1/files/replay.mp4\",\"check\":true}]}");
        // Closes show 3 before the fragment opens, and the fragment is opened with 3 rather than
        // 0.
        backend.post("/api/liveaide/liveClose", "{\"liveId\":\"3\"}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShowPlanFragment.newInstance(3)).commitNow();
        RecyclerView shows = host.findViewById(R.id.recyclerView);
        waitFor(() -> shows.getChildCount() > 0);

        shows.getChildAt(0).findViewById(R.id.tv_good_number).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RecyclePlayerActivity.class.getName(), next.getComponent().getClassName());
        // The URL must be the one from the videoSrc entry seeded above.
        assertEquals("http://127.0.0.1/files/replay.mp4", next.getStringExtra("url"));
    }
}

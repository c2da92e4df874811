package com.prireno.mxn.fragment.tiktok.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.prireno.mxn.JobBackend.waitFor;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.Jzvd;

/**
 * The future video feed: the video on the first page plays, and the watched video keeps playing
 * while the next page only comes into view or the next batch comes in.
 */
@RunWith(RobolectricTestRunner.class)
public class FutureRecommendFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void aPageComingIntoViewLeavesTheWatchedVideoPlaying() throws Exception {
        RecyclerView list = feedOfFourVideos();
        Jzvd watched = list.getChildAt(0).findViewById(R.id.jz_video);
        assertSame(watched, Jzvd.CURRENT_JZVD);
        LinearLayoutManager pages = (LinearLayoutManager) list.getLayoutManager();
        int lastShown = pages.findLastVisibleItemPosition();

        list.scrollBy(0, list.getChildAt(0).getHeight() / 2); // a swipe begun: the next page comes into view

        assertTrue(pages.findLastVisibleItemPosition() > lastShown);
        assertSame(watched, Jzvd.CURRENT_JZVD);
    }

    @Test
    public void aBatchComingAtTheBottomLeavesTheWatchedVideoPlaying() throws Exception {
        RecyclerView list = feedOfFourVideos();

        list.smoothScrollToPosition(3); // the last page: the next batch is asked for
        waitFor(() -> list.getAdapter().getItemCount() == 8);

        assertSame(list.getChildAt(0).findViewById(R.id.jz_video), Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
    }

    /** The feed shown over four published videos, its first batch in. */
    private RecyclerView feedOfFourVideos() throws Exception {
        for (int i = 0; i < 4; i++) {
            backend.post("/api/merchantvideo/videoSave", "{\"merchantId\":\"1\",\"videoTitle\":\"作品\",\"praiseNumber\":\"0\","
                    + "\"isPraise\":\"0\",\"isFocus\":\"0\",\"videoSrc\":\"http://127.0.0.1:1/" + i + ".mp4\",\"coverImg\":\"\",\"labels\":[],\"productInfo\":[]}");
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FutureRecommendFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }
}

/*
 * Job tests for the recommended video feed on MainActivity, run against the local backend that the
 * JobBackend rule starts with user 1 logged in. Each test first posts its data straight to the
 * backend's API, then builds MainActivity, finds the RecommendFragment by walking the fragment
 * tree and uses waitFor to run the main looper until the feed's RecyclerView shows the reply. The
 * tests then act on item views (like, follow, rebind, refresh) and read back either the views or,
 * through pushedVideo, what the backend now stores. One test drives the merchant page instead by
 * posting PersonVideoEvent on RxBus.
 */
package com.bytedance.tiktok.fragment;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.my.setting.SettingMerchantActivity;
import com.prireno.mxn.bean.tiktok.PersonVideoEvent;
import com.prireno.mxn.fragment.tiktok.PersonalHomeFragment;
import com.prireno.mxn.utils.RxBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The video feed: the main screen opens on the recommended feed, which shows a video published
 * (merchantvideo/videoSave, as the app publishes); liking it there counts the like on screen and the
 * backend holds it on that video, as the signed-in user's like.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedJobTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void pushedVideoShowsAndItsLikeIsKept() throws Exception {
        // The video starts with praiseNumber 0 and isPraise 0, so one tap on like should turn both
        // into 1, on screen and in the backend.
        backend.post("/api/merchantvideo/videoSave", "{\"videoId\":\"61\",\"merchantId\":\"1\",\"merchantTitle\":\"示例商家\","
                + "\"videoTitle\":\"新品开箱\",\"praiseNumber\":\"0\",\"isPraise\":\"0\",\"isFocus\":\"0\",\"width\":\"720\","
                + "\"height\":\"1280\",\"videoSrc\":\"\",\"coverImg\":\"\",\"labels\":[],\"productInfo\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = recommended(main.getSupportFragmentManager()).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> feed.getChildCount() == 1);
        // The item shows merchantTitle with an @ in front as its nickname.
        assertEquals("@示例商家", ((TextView) feed.getChildAt(0).findViewById(R.id.tvNickname)).getText().toString());

        feed.getChildAt(0).findViewById(R.id.rlLike).performClick();
        // This is checked right after the click without waiting, so the count must change on
        // screen before any reply comes in.
        assertEquals("1", ((TextView) feed.getChildAt(0).findViewById(R.id.tvLikecount)).getText().toString());
        // The backend write arrives later, so the test polls pushedVideo until isPraise reads 1
        // and only then checks praiseNumber.
        waitFor(() -> "1".equals(pushedVideo().get("isPraise").getAsString()));
        assertEquals("1", pushedVideo().get("praiseNumber").getAsString());
    }

    @Test
    public void aRefreshPlaysTheReloadedFirstVideo() throws Exception {
        backend.post("/api/merchantvideo/videoSave", video("61", "a.mp4"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommendFragment fragment = recommended(main.getSupportFragmentManager());
        RecyclerView feed = fragment.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> "a.mp4".equals(playing(feed)));

        // With video 61 deleted and 62 saved, a reloaded list can only begin with b.mp4, so the
        // wait below fails if refresh keeps playing the old first item.
        backend.post("/api/merchantvideo/videoDel", "{\"videoId\":\"61\"}");
        backend.post("/api/merchantvideo/videoSave", video("62", "b.mp4"));
        fragment.refresh();

        waitFor(() -> "b.mp4".equals(playing(feed)));
    }

    @Test
    public void aFollowedAuthorsButtonStaysHiddenWhenItsVideoIsShownAgain() throws Exception {
        backend.post("/api/merchantvideo/videoSave", "{\"videoId\":\"63\",\"merchantId\":\"2\",\"merchantTitle\":\"邻街小店\","
                + "\"videoTitle\":\"新品开箱\",\"praiseNumber\":\"0\",\"isPraise\":\"0\",\"isFocus\":\"0\",\"width\":\"720\","
                + "\"height\":\"1280\",\"videoSrc\":\"c.mp4\",\"coverImg\":\"\",\"labels\":[],\"productInfo\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = recommended(main.getSupportFragmentManager()).requireView().findViewById(R.id.recyclerView);
        waitFor(() -> "c.mp4".equals(playing(feed)));

        View item = feed.getChildAt(0);
        item.findViewById(R.id.ivFocus).performClick();
        // Binding position 0 again onto the same holder repeats what recycling does; ivFocus must
        // stay GONE, so the bind has to read a follow state that the click changed.
        feed.getAdapter().bindViewHolder(feed.getChildViewHolder(item), 0); // scrolled away and back

        assertEquals(View.GONE, item.findViewById(R.id.ivFocus).getVisibility());
    }

    @Test
    public void theMerchantPageShowsEachMerchantsOwnBadgesTagsAndButton() throws Exception {
        // Merchant 2 is marked recommended with an empty label list, so the later checks for
        // merchant 1 (badge GONE, tag row VISIBLE) catch values left over from merchant 2.
        backend.post("/api/merchant/merchantSave", "{\"merchantId\":\"2\",\"isRecommend\":\"1\",\"labelInfo\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = personalHome(main.getSupportFragmentManager()).requireView();
        TextView button = page.findViewById(R.id.tvAddfocus);
        RxBus.getDefault().post(new PersonVideoEvent(2)); // as a swipe from a video of merchant 2
        waitFor(() -> "邻街小店".equals(((TextView) page.findViewById(R.id.tvNickname)).getText().toString()));
        // Following merchant 2 turns the button text into 取消关注 once the reply has arrived.
        button.performClick();
        waitFor(() -> "取消关注".equals(button.getText().toString()));

        RxBus.getDefault().post(new PersonVideoEvent(1)); // and then from one of the user's own
        // The seeded user has merchantId 1, so for merchant 1 the same button switches to its
        // own-page text 编辑.
        waitFor(() -> "编辑".equals(button.getText().toString()));
        assertEquals(View.GONE, page.findViewById(R.id.iv_tuijian).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_tag).getVisibility());
        // Empties Robolectric's queue of started activities, including the one the permission
        // request left, so the next read sees only what the button opens.
        while (shadowOf(main).getNextStartedActivity() != null) { // the start's permission request
        }
        button.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // A null intent becomes a null class name, so a missing start fails as an assertion
        // mismatch instead of a NullPointerException.
        assertEquals(SettingMerchantActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * Builds videoSave data for merchant 1 with the given id and video path; every other field is
     * fixed.
     */
    private static String video(String id, String src) {
        return "{\"videoId\":\"" + id + "\",\"merchantId\":\"1\",\"merchantTitle\":\"示例商家\",\"videoTitle\":\"新品开箱\","
                + "\"praiseNumber\":\"0\",\"isPraise\":\"0\",\"isFocus\":\"0\",\"width\":\"720\",\"height\":\"1280\","
                + "\"videoSrc\":\"" + src + "\",\"coverImg\":\"\",\"labels\":[],\"productInfo\":[]}";
    }

    /** The path of the video shown in the feed's first item, or null when none is there. */
    private static String playing(RecyclerView feed) {
        if (feed.getChildCount() == 0) {
            return null;
        }
        // The first child of the first item's rl_container is taken as the player; anything other
        // than a VideoView counts as nothing playing, and the path is read from Robolectric's
        // shadow.
        View first = ((ViewGroup) feed.getChildAt(0).findViewById(R.id.rl_container)).getChildAt(0);
        return first instanceof VideoView ? shadowOf((VideoView) first).getVideoPath() : null;
    }

    /** The published video as the feed lists it for the signed-in user (userId 1). */
    private JsonObject pushedVideo() {
        try {
            // videoPushList returns user 1's list and the first entry is taken, which is the
            // posted video because the only test calling this posts just one.
            return backend.post("/api/merchantvideo/videoPushList", "{\"userId\":\"1\"}").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        } catch (IOException e) {
            // The checked exception is wrapped so pushedVideo can be called inside the
            // BooleanSupplier lambda given to waitFor.
            throw new UncheckedIOException(e);
        }
    }

    /** The merchant page, the main screen's second page. */
    private static PersonalHomeFragment personalHome(FragmentManager fragments) {
        // Only the activity's own fragments are searched, not their child managers; null comes
        // back when none matches.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof PersonalHomeFragment) {
                return (PersonalHomeFragment) fragment;
            }
        }
        return null;
    }

    /** The recommended feed, a child of the main screen's TikTok page. */
    private static RecommendFragment recommended(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            // Depth-first: each fragment is checked, then its child fragment manager is searched
            // recursively, and the first RecommendFragment found is returned.
            RecommendFragment found = fragment instanceof RecommendFragment ? (RecommendFragment) fragment
                    : recommended(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

/*
 * Tests the post list of Circledetail01Activity for circle 77. Every test starts from one
 * uncategorized post. openAndLoadMore adds ten posts in category 5, waits for a first page of ten,
 * and loads the second page to reach all eleven. The pin and category tests then expect the count
 * to fall back to ten, which shows that only a first page was loaded again. The rotation tests
 * open the circle through openCircle and use the shared rotation check.
 */
package com.prireno.mxn.activity.circle;

import static com.prireno.mxn.JobBackend.findText;
import static com.prireno.mxn.JobBackend.rotationClosesTheSheet;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.circle.CircleList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A circle's posts: pulling to refresh takes away the rows shown, posts without a video among
 * them, and shows the posts again; a post pinned, or a category picked, after loading more lists
 * the first page again. A rotation closes an open comment or category sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class Circledetail01ActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Before
    public void seed() throws Exception {
        // This post has no images and no category, so a fresh screen shows exactly one row, and it
        // is the eleventh post when more are added.
        backend.post("/api/star/starContentSave", "{\"starId\":77,\"type\":1,\"title\":\"今天上新\",\"imgList\":[],\"bigImgList\":[],\"categoryInfo\":[],\"bbsNumber\":\"0\",\"is_top\":\"0\"}");
    }

    @Test
    public void refreshingPostsWithoutVideoShowsThemAgain() throws Exception {
        CircleList circle = new Gson().fromJson("{\"starId\":77,\"title\":\"茶友会\"}", CircleList.class);
        Circledetail01Activity activity = Robolectric.buildActivity(Circledetail01Activity.class,
                new Intent().putExtra("CircleItem", circle)).setup().get();
        RecyclerView posts = activity.findViewById(R.id.rv);
        waitFor(() -> posts.getChildCount() == 1);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Advancing the looper clock by three seconds lets the refresh layout's timed callbacks
        // run before the wait checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Checking isRefreshing too keeps the wait from passing on the row that was shown before
        // the refresh replaced it.
        waitFor(() -> !refresh.isRefreshing() && posts.getChildCount() == 1);
    }

    @Test
    public void pinningAPostAfterLoadingMoreListsTheFirstPageAgain() throws Exception {
        Circledetail01Activity activity = openAndLoadMore();
        RecyclerView posts = activity.findViewById(R.id.rv);

        posts.getChildAt(0).findViewById(R.id.tv_more).performClick();
        View pin = findText(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "置顶");
        // Climbs from the found text view to the nearest ancestor with a click listener, which is
        // the view that handles the pin.
        while (!pin.hasOnClickListeners()) {
            pin = (View) pin.getParent();
        }
        pin.performClick();
        // The toast shows the pin request succeeded, and ten rows instead of eleven show the list
        // was reset to its first page.
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()) && posts.getAdapter().getItemCount() == 10);
    }

    @Test
    public void pickingACategoryAfterLoadingMoreListsItsFirstPage() throws Exception {
        // Seeds category 5 for circle 77, the same id the ten extra posts carry, so the sheet
        // offers exactly one label.
        backend.post("/api/star/categorySave", "{\"starId\":77,\"categoryId\":5,\"title\":\"新品\"}");
        Circledetail01Activity activity = openAndLoadMore();
        RecyclerView posts = activity.findViewById(R.id.rv);

        activity.findViewById(R.id.vFilterExtendClick).performClick();
        // Idling runs the transaction that adds the "dialog" fragment, so its view exists for the
        // lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup labels = ((Fragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView().findViewById(R.id.flowLayout);
        waitFor(() -> labels.getChildCount() == 1);
        labels.getChildAt(0).performClick();
        // Ten of the eleven loaded posts carry category 5, so ten rows means the filtered first
        // page replaced the list.
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
    }

    /** Opens the circle with 10 more posts of category 5 (two pages in all) and loads the second page. */
    private Circledetail01Activity openAndLoadMore() throws Exception {
        // Ten posts here plus the one from @Before make eleven, one more than the first page of
        // ten awaited below, so the second page brings exactly one row.
        for (int i = 1; i <= 10; i++) {
            backend.post("/api/star/starContentSave", "{\"starId\":77,\"userId\":\"1\",\"type\":1,\"title\":\"新品" + i + "\",\"imgList\":[],\"bigImgList\":[],"
                    + "\"categoryInfo\":[{\"categoryId\":5,\"title\":\"新品\"}],\"bbsNumber\":\"0\",\"is_top\":\"0\"}");
        }
        CircleList circle = new Gson().fromJson("{\"starId\":77,\"title\":\"茶友会\"}", CircleList.class);
        Circledetail01Activity activity = Robolectric.buildActivity(Circledetail01Activity.class,
                new Intent().putExtra("CircleItem", circle)).setup().get();
        RecyclerView posts = activity.findViewById(R.id.rv);
        waitFor(() -> posts.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // autoLoadMore requests the next page, and eleven rows confirm that the one remaining post
        // was appended.
        waitFor(() -> posts.getAdapter().getItemCount() == 11);
        return activity;
    }

    @Test
    public void aRotationClosesTheOpenCommentSheet() throws Exception {
        ActivityController<Circledetail01Activity> screen = openCircle();
        RecyclerView posts = screen.get().findViewById(R.id.rv);
        waitFor(() -> posts.getChildCount() == 1);
        posts.getChildAt(0).findViewById(R.id.tv_pinglun).performClick();
        rotationClosesTheSheet(screen);
    }

    @Test
    public void aRotationClosesTheOpenCategorySheet() {
        ActivityController<Circledetail01Activity> screen = openCircle();
        screen.get().findViewById(R.id.vFilterExtendClick).performClick();
        rotationClosesTheSheet(screen);
    }

    private static ActivityController<Circledetail01Activity> openCircle() {
        CircleList circle = new Gson().fromJson("{\"starId\":77,\"title\":\"茶友会\"}", CircleList.class);
        return Robolectric.buildActivity(Circledetail01Activity.class, new Intent().putExtra("CircleItem", circle)).setup();
    }
}

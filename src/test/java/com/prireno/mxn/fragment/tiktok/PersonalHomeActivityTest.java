/*
 * Robolectric tests of the merchant home page and the fragments its pager holds, run against the
 * JobBackend rule. Each test first saves merchants, works, products or circle posts with
 * backend.post. It then builds the page, or a bare FragmentActivity host, and polls with waitFor
 * until the asynchronously filled lists reach an expected size. The paging checks rest on pages of
 * ten rows, so eleven or twelve saved records mean a second page of one or two rows. The works and
 * host helpers give a fragment its arguments directly, so each fragment can be tested without the
 * activity around it.
 */
package com.prireno.mxn.fragment.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.tiktok.PlayListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A merchant's personal home page opens with its tabs (作品, 商品 for the seeded products on sale, 星球)
 * over the pager that holds the works, the goods and the merchant's circles; with no user it opens
 * and its taps wait for data. A works page that failed is asked for again, two merchants' works
 * pages each keep and play their own works, the goods load their next page on a pull up, a circle
 * tab chosen after paging starts at its first page, and an empty search keeps the posts.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a fresh rule, built with a user
     * record whose merchantId 1 matches the merchant most tests open.
     */
    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Test
    public void theHomePageShowsItsTabsOverTheCircles() throws Exception {
        // Saves merchant 1 with a known title, no labels and its flags as strings, so the header
        // has a title to show once the page has loaded.
        backend.post("/api/merchant/merchantSave", "{\"merchantId\":\"1\",\"title\":\"示例商家\",\"isUnion\":\"0\",\"isMargin\":false,"
                + "\"isJoint\":\"0\",\"isRecommend\":\"0\",\"isCheck\":\"2\",\"isFocus\":\"0\",\"labelInfo\":[],"
                + "\"praiseNumber\":\"0\",\"focusNumber\":\"0\",\"focusMyNumber\":\"0\",\"isProductList\":false,\"isApplyPass\":\"0\"}");
        // setup() runs create, start and resume; the merchant to show goes in the merchantId
        // extra.
        PersonalHomeActivity activity = Robolectric.buildActivity(PersonalHomeActivity.class,
                new Intent().putExtra("merchantId", 1)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Polls until the pager has an adapter, since the pages and tabs below are read through
        // it.
        waitFor(() -> pager.getAdapter() != null);

        assertEquals("示例商家", ((TextView) activity.findViewById(R.id.tvNickname)).getText().toString());
        // instantiateItem at index 2 gives the third page's fragment, which must be the circle
        // list so that it matches the third tab checked below.
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof MerchantCircleFragment);
        XTabLayout tabs = activity.findViewById(R.id.tabLayout);
        // The count of 3 and the text at index 2 tie the tab order to the pager order checked
        // above.
        assertEquals(3, tabs.getTabCount());
        assertEquals("星球", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void withNoUserThePageOpensAndItsFollowAndCallWait() {
        // Clears any session user, and merchant 2 has no saved record, so the page opens with
        // nothing behind it.
        Session.getInstance().setUser(null);
        PersonalHomeActivity activity = Robolectric.buildActivity(PersonalHomeActivity.class,
                new Intent().putExtra("merchantId", 2)).setup().get();

        activity.findViewById(R.id.tvAddfocus).performClick(); // no merchant loaded: nothing to do
        // Neither click may throw; afterwards the only check is that the follow label still has
        // its starting text.
        activity.findViewById(R.id.tv_call).performClick();
        assertEquals("关注", ((TextView) activity.findViewById(R.id.tvAddfocus)).getText().toString());
    }

    @Test
    public void aWorksPageThatFailedToLoadIsAskedForAgain() throws Exception {
        // Ids 71 to 81 make eleven works, one more than a full first page of ten, so the second
        // page holds exactly one row.
        for (int id = 71; id <= 81; id++) { // two pages of the merchant's works
            backend.post("/api/merchantvideo/videoSave", "{\"videoId\":\"" + id + "\",\"merchantId\":\"1\",\"videoTitle\":\"作品\","
                    + "\"praiseNumber\":\"0\",\"isPraise\":\"0\",\"isFocus\":\"0\",\"videoSrc\":\"\",\"coverImg\":\"\",\"labels\":[],\"productInfo\":[]}");
        }
        PersonalHomeActivity activity = Robolectric.buildActivity(PersonalHomeActivity.class,
                new Intent().putExtra("merchantId", 1)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        // Position 0 is the works page; its view appears later, so the test waits for it before
        // looking up the list and the refresh layout inside it.
        Fragment works = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        waitFor(() -> works.getView() != null);
        RecyclerView list = works.requireView().findViewById(R.id.recyclerview);
        SmartRefreshLayout more = works.requireView().findViewById(R.id.refreshLayout);
        // The first page must be full before more is asked for, so the eleventh row can only come
        // from a second request.
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The rule's helper gets the refresh layout; the count of 11 checked next shows that one
        // more work was fetched after it ran.
        backend.loadMoreAfterAFailedOne(more);

        waitFor(() -> list.getAdapter().getItemCount() == 11); // the second page came
    }

    @Test
    public void twoMerchantsWorksKeepTheirOwnListsAndPlayTheirOwn() throws Exception {
        // Merchant 1 gets two works and merchant 2 one, so each list's size shows which merchant
        // it belongs to.
        for (String merchant : new String[]{"1", "1", "2"}) {
            backend.post("/api/merchantvideo/videoSave", "{\"merchantId\":\"" + merchant + "\",\"videoTitle\":\"作品\",\"width\":\"720\",\"height\":\"1280\","
                    + "\"praiseNumber\":\"0\",\"isPraise\":\"0\",\"isFocus\":\"0\",\"videoSrc\":\"\",\"coverImg\":\"\",\"labels\":[],\"productInfo\":[]}");
        }
        // The controller is kept so that this screen can later be paused, stopped and brought
        // back.
        ActivityController<FragmentActivity> first = works(1);
        RecyclerView firstList = first.get().findViewById(R.id.recyclerview);
        waitFor(() -> firstList.getAdapter().getItemCount() == 2);
        // The first screen is stopped before the second merchant's works are shown, as when
        // another page is opened over it.
        first.pause().stop();
        RecyclerView secondList = works(2).get().findViewById(R.id.recyclerview);
        waitFor(() -> secondList.getAdapter().getItemCount() == 1);

        first.restart().start().resume(); // back to the first merchant's works, which play its own
        // Still 2 after the other screen loaded merchant 2's single work, so the two fragments do
        // not share one list.
        assertEquals(2, firstList.getAdapter().getItemCount());
        // Tapping the first row's cover starts the player; the Intent it started is then used to
        // build PlayListActivity so that its list can be counted.
        firstList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_cover).performClick();
        FragmentActivity player = Robolectric.buildActivity(PlayListActivity.class,
                shadowOf(first.get()).getNextStartedActivity()).setup().get();
        // The player must hold both of merchant 1's works, not merchant 2's one.
        assertEquals(2, ((RecyclerView) player.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theGoodsTabLoadsTheNextPageOnAPullUp() throws Exception {
        // Eight products are saved here; the counts of 10 and then 11 below mean three more for
        // merchant 1 already exist, which leaves one row for the second page.
        for (int i = 4; i <= 11; i++) {
            backend.post("/api/product/productSave", "{\"merchantId\":1,\"categoryId\":1,\"title\":\"商品" + i
                    + "\",\"state\":\"1\"}");
        }
        // host passes objectMerchantId 1, so the fragment lists merchant 1's products.
        FragmentActivity host = host(MerchantCommodityFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The 11th row shows the second page was appended after the first ten and did not replace
        // them.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aCircleTabChosenAfterAPullUpStartsAtItsFirstPage() throws Exception {
        // Twelve posts: a full first page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            saveCirclePost("图文" + i);
        }
        FragmentActivity host = host(MerchantCircleFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        ((TabLayout) host.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting the second tab must load from the first page again, so the list drops back to
        // 10 rows instead of showing the 2 rows of the page reached before.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void anEmptySearchKeepsTheCirclePostsShown() throws Exception {
        // A single post, so the list count is 1 before and after the search.
        saveCirclePost("图文");
        FragmentActivity host = host(MerchantCircleFragment.newInstance());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // The search field was never filled in, so the click has only an empty query to act on.
        host.findViewById(R.id.iv_search).performClick();

        assertEquals("请输入要查询的内容", ShadowToast.getTextOfLatestToast());
        // The one post is still listed, so the empty search did not clear or replace the results.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Saves a circle post for merchant 1 by user 1 with no labels and no files; only the title
     * differs from call to call.
     */
    private void saveCirclePost(String title) throws Exception {
        backend.post("/api/merchantdish/contentSave", "{\"userId\":\"1\",\"merchantId\":1,\"title\":\"" + title
                + "\",\"labelIds\":\"\",\"fileStr\":\"\",\"type\":\"1\"}");
    }

    /** A screen showing merchantId's works as its home page does. */
    private static ActivityController<FragmentActivity> works(int merchantId) {
        // The merchant is passed under objectMerchantId, and the arguments are set before the
        // fragment is added.
        Bundle args = new Bundle();
        args.putInt("objectMerchantId", merchantId);
        WorkFragment works = new WorkFragment();
        works.setArguments(args);
        // The controller is returned, not the activity, so the caller can drive the screen's
        // lifecycle.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so its view exists when the caller looks up the
        // recycler view.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, works).commitNow();
        return screen;
    }

    /** Shows fragment as the home page does for merchant 1's own page, its circle joined. */
    private static FragmentActivity host(Fragment fragment) {
        Bundle args = new Bundle();
        args.putInt("objectMerchantId", 1);
        // isApplyPass is a string "1" here, the value the host comment reads as the circle joined.
        args.putString("isApplyPass", "1");
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's views available before host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }
}

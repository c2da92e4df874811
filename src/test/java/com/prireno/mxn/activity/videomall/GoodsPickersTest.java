/*
 * Three picker flows run against a JobBackend rule built from a merchant-1 user given as JSON. In
 * the first, the shop goods list saves a ticked product to video 5, which the test reads back by
 * posting to /api/mallset/videoSizeList. In the second, a product saved to the video beforehand
 * gives the video mall screen one row whose edit icon opens a sheet, and rotationClosesTheSheet
 * receives the activity's controller. In the third, the union card shop list writes the ticked
 * size into the static App.mUnionProductLists, which is why that list is cleared around each test.
 */
package com.prireno.mxn.activity.videomall;

import static com.prireno.mxn.JobBackend.rotationClosesTheSheet;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.App;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.union.card.shop.CardShopListActivity;
import com.prireno.mxn.bean.videomall.ShopVideoList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The goods pickers: a product ticked in the shop video's list is saved to that video, and a
 * rotation closes the size sheet opened on it there; a size ticked in the union card's list is the
 * one the card keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPickersTest {

    /**
     * The rule receives the signed-in user as JSON; its merchantId of 1 matches the merchant the
     * seeded products belong to.
     */
    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    /**
     * Clearing first keeps picks left in the static list by earlier tests in the process from
     * adding to the sizes counted in the card test.
     */
    @Before
    public void clearPicks() throws Exception {
        App.mUnionProductLists.clear();
    }

    /**
     * Clearing again keeps this class's picks from reaching later tests.
     */
    @After
    public void clearPicksAfter() {
        App.mUnionProductLists.clear();
    }

    @Test
    public void aTickedProductIsSavedToTheShopVideo() throws Exception {
        // Only mallVideoId is set; Gson builds the bean the activity reads from the
        // "shopVideoBean" extra, and the same id is used to query the saved sizes afterwards.
        ShopVideoList video = new Gson().fromJson("{\"mallVideoId\":\"5\"}", ShopVideoList.class);
        ShopGoodListActivity activity = Robolectric.buildActivity(ShopGoodListActivity.class,
                new Intent().putExtra("shopVideoBean", video)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The backend stand-in's seed holds three products of merchant 1; 示例商品一 comes first.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);

        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_status)).performClick();
        // The right navigation action submits the ticked products; the 商品添加完成 toast marks the save
        // as done, so the backend is queried only after it appears.
        activity.findViewById(R.id.emi_navigate_right).performClick();
        waitFor(() -> "商品添加完成".equals(ShadowToast.getTextOfLatestToast()));

        // Posting the same mallVideoId to the list endpoint returns the video's saved products,
        // whose string form is searched for product ids.
        String saved = backend.post("/api/mallset/videoSizeList", "{\"mallVideoId\":\"5\"}").toString();
        assertTrue(saved, saved.contains("\"productId\":\"1\""));
        // Product 2 was left unticked, so its absence shows that only the ticked row was saved,
        // not the whole list.
        assertTrue(saved, !saved.contains("\"productId\":\"2\""));
    }

    @Test
    public void aRotationClosesTheShopVideosOpenSizeSheet() throws Exception {
        // One product with a single size is saved to video 5 before the screen opens, so the
        // video's goods list has exactly one row.
        backend.post("/api/mallset/videoSizeSave", "{\"mallVideoId\":\"5\",\"productId\":\"1\",\"sizeInfo\":["
                + "{\"sizeTitle\":\"大\",\"retailPrice\":10,\"number\":1}]}");
        ShopVideoList video = new Gson().fromJson("{\"mallVideoId\":\"5\"}", ShopVideoList.class);
        ActivityController<ShopVideoMallActivity> goods = Robolectric.buildActivity(ShopVideoMallActivity.class,
                new Intent().putExtra("shopVideoBean", video)).setup();
        RecyclerView rows = goods.get().findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 1);
        // The edit icon on that single row opens the size sheet, and the controller, not just the
        // activity, is handed on so the rotation can be driven.
        rows.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        rotationClosesTheSheet(goods);
    }

    @Test
    public void aTickedSizeIsTheOneTheUnionCardKeeps() throws Exception {
        // One union product with two sizes, 大 then 小, is saved first; the card list for type 1 and
        // activity 1 shows it as one row whose nested rv_img list has a row per size.
        backend.post("/api/union/merchantProductSave", "{\"productId\":11,\"title\":\"联盟商品\",\"sizeInfo\":["
                + "{\"sizeTitle\":\"大\",\"retailPrice\":10,\"number\":1},{\"sizeTitle\":\"小\",\"retailPrice\":8,\"number\":1}]}");
        CardShopListActivity activity = Robolectric.buildActivity(CardShopListActivity.class,
                new Intent().putExtra("type", "1").putExtra("activityId", "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        RecyclerView sizes = list.getChildAt(0).findViewById(R.id.rv_img);
        // Both size rows must exist before the first one, 大, is ticked.
        waitFor(() -> sizes.getChildCount() == 2);

        ((CheckBox) sizes.getChildAt(0).findViewById(R.id.cb_status)).performClick();
        // Nothing is waited for after confirming, so the pick must be stored and the activity
        // finishing by the time the click returns.
        activity.findViewById(R.id.emi_navigate_right).performClick();

        // One product is kept, holding only the ticked size: 小 was left unticked, so its size list
        // goes from two entries to one.
        assertEquals(1, App.mUnionProductLists.size());
        assertEquals(1, App.mUnionProductLists.get(0).getSizeInfo().size());
        assertEquals("大", App.mUnionProductLists.get(0).getSizeInfo().get(0).sizeTitle);
        assertTrue(activity.isFinishing());
    }
}

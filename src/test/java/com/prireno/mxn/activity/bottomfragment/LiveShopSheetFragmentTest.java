/*
 * Checks that the size sheet opened from a live session's goods row closes when the screen
 * rotates. One product with one size is seeded, the goods-edit screen is opened for that live id,
 * and the test waits for the single row before clicking it and running the shared rotation check.
 */
package com.prireno.mxn.activity.bottomfragment;

import static com.prireno.mxn.JobBackend.rotationClosesTheSheet;
import static com.prireno.mxn.JobBackend.waitFor;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.live.shop.LiveGoodEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The size sheet of a live session's product: a rotation closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShopSheetFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void aRotationClosesTheOpenSheet() throws Exception {
        backend.post("/api/liveset/productSave", "{\"liveId\":\"3\",\"productId\":\"5\",\"title\":\"茶叶\","
                + "\"sizeInfo\":[{\"sizeTitle\":\"大\",\"retailPrice\":10,\"number\":1}]}");
        // The liveId extra "3" matches the seeded product's liveId, so the screen asks for the
        // session the product was saved under.
        ActivityController<LiveGoodEditActivity> goods = Robolectric.buildActivity(LiveGoodEditActivity.class,
                new Intent().putExtra("liveId", "3")).setup();
        RecyclerView rows = goods.get().findViewById(R.id.recyclerView);
        // The click waits for the seeded product's row to bind, because getChildAt(0) returns null
        // while the list is still empty.
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        rotationClosesTheSheet(goods);
    }
}

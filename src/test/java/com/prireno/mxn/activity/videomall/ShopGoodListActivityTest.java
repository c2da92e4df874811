/*
 * Opens ShopGoodListActivity for video 5 against the JobBackend rule, waits for the goods list to
 * lay out a row, and searches the first row's view tree for the two button labels. The search is
 * done by the recursive hasText helper, so the test depends on the buttons' texts and not on their
 * ids.
 */
package com.prireno.mxn.activity.videomall;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.videomall.ShopVideoList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop video's goods list: each product row carries its 编辑 and 删除 swipe buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodListActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Test
    public void eachProductRowCanBeEditedOrDeleted() throws Exception {
        ShopVideoList video = new Gson().fromJson("{\"mallVideoId\":\"5\"}", ShopVideoList.class);
        ShopGoodListActivity activity = Robolectric.buildActivity(ShopGoodListActivity.class,
                new Intent().putExtra("shopVideoBean", video)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Laid-out children are counted rather than adapter items, because the buttons are looked
        // up inside an actual row view.
        waitFor(() -> list.getChildCount() > 0);

        assertTrue("no 编辑 button", hasText(list.getChildAt(0), "编辑"));
        assertTrue("no 删除 button", hasText(list.getChildAt(0), "删除"));
    }

    /**
     * Depth-first search: a TextView matches only on its full text, not a substring, and a
     * ViewGroup returns at its first matching descendant. Any other view, or a group with no
     * children, gives false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

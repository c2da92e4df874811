/*
 * Before each test, saves a two-product theme bag through bagSave and opens its details screen on
 * the returned bagId. It then waits until both product rows are in. One test lays the list out by
 * hand and reads each row's title and size text. The other two tap 审核 and answer the confirmation
 * with 是 or 否, then check the toast and whether the screen closes. openReviewDialog and click find
 * the dialog's message and buttons by their text with findText.
 */
package com.prireno.mxn.activity.union.detail;

import static com.prireno.mxn.JobBackend.findText;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A theme bag's details: its products are listed with their sizes, and "审核" asks for
 * confirmation before the review is sent (after which the screen closes).
 */
@RunWith(RobolectricTestRunner.class)
public class MealDetailsActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");
    /**
     * Set afresh in openBag before every test.
     */
    private MealDetailsActivity activity;

    @Before
    public void openBag() throws Exception {
        // 拿铁 has one size and 贝果 has two, so the descriptions below have one and two lines.
        String bagId = saveBag("{\"activityId\":\"7\",\"title\":\"早餐包\",\"isLimit\":\"0\",\"isLimitTime\":\"0\","
                + "\"isLimitBuy\":\"0\",\"content\":[],\"productInfo\":["
                + "{\"title\":\"拿铁\",\"sizeInfo\":[{\"sizeTitle\":\"大杯\",\"retailPrice\":12}]},"
                + "{\"title\":\"贝果\",\"sizeInfo\":[{\"sizeTitle\":\"原味\",\"retailPrice\":8},{\"sizeTitle\":\"芝麻\",\"retailPrice\":9}]}]}");
        // activityId "7" matches the activityId the bag was saved with.
        Intent intent = new Intent().putExtra("bagId", bagId).putExtra("activityId", "7");
        activity = Robolectric.buildActivity(MealDetailsActivity.class, intent).setup().get();
        RecyclerView products = activity.findViewById(R.id.rv_product);
        // Two rows means one row per product, not one per size.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theBagsProductsAreListedWithTheirSizes() {
        RecyclerView products = activity.findViewById(R.id.rv_product);
        // The screen's other fields leave the list no room on Robolectric's small screen: give it some.
        products.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 720, 2000);

        assertEquals("拿铁", text(products.getChildAt(0), R.id.item_commodity_title));
        // Each size becomes "规格：<size>，价格：<price>" plus a newline; the price 12 appears as "12.0",
        // and the trailing newline is part of the text.
        assertEquals("规格：大杯，价格：12.0\n", text(products.getChildAt(0), R.id.item_commodity_desc));
        assertEquals("贝果", text(products.getChildAt(1), R.id.item_commodity_title));
        // Sizes are listed in sizeInfo order, one line each.
        assertEquals("规格：原味，价格：8.0\n规格：芝麻，价格：9.0\n", text(products.getChildAt(1), R.id.item_commodity_desc));
    }

    @Test
    public void confirmingTheReviewSendsItAndClosesTheScreen() throws Exception {
        click(openReviewDialog(), "是");
        // Waits for the success toast that follows the review request's reply.
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // Advances the main looper clock by 2.3 s, which the test expects to cover the delayed
        // close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningTheReviewSendsNothing() throws Exception {
        Dialog dialog = openReviewDialog();
        click(dialog, "否");
        // 25 rounds of 100 ms looper time and 20 ms real sleep (2.5 s and 0.5 s) give any request
        // or delayed close time to show, so the checks below do not pass merely for lack of time.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertFalse(dialog.isShowing());
        // No toast at all means no reply to a review was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    private Dialog openReviewDialog() {
        activity.findViewById(R.id.tv_check).performClick();
        // Idling lets the dialog be shown before ShadowDialog is asked for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation shown", dialog);
        // The confirmation text must be in the dialog's window, so an unrelated dialog fails here.
        assertNotNull(findText(dialog.getWindow().getDecorView(), "你确定要审核此商品吗"));
        return dialog;
    }

    private static void click(Dialog dialog, String button) {
        // Finds the button by its text; an assert fails with the button's name if it is missing,
        // and the idle runs what the click posted.
        View view = findText(dialog.getWindow().getDecorView(), button);
        assertNotNull("no button " + button, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Stores a theme bag in the backend stand-in through its save path and answers its bagId. */
    private String saveBag(String bag) throws Exception {
        // bagSave answers a JSON object, and its bagId is read as a string for the screen's
        // intent.
        return backend.post("/api/unionproduct/bagSave", bag).getAsJsonObject().get("bagId").getAsString();
    }
}

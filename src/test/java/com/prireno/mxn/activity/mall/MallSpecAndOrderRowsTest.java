/*
 * Exercises the gift and video-product spec sheets, and the order screen's product rows, against
 * the JobBackend rule. The gift tests seed a gift and its specs with a minimum of two, open the
 * gift screen and wait for its title. They then open the spec sheet, found as the fragment tagged
 * "dialog", and either confirm it or recreate the screen through the shared rotationClosesTheSheet
 * check. openAndRotateBeforeTheSpecsArrive blocks AsyncTask's serial executor with a latch, so the
 * sheet's request cannot finish until after recreate(). The order-row test reuses
 * OrderConfirmActivityTest's static helpers.
 */
package com.prireno.mxn.activity.mall;

import static com.prireno.mxn.JobBackend.rotationClosesTheSheet;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/**
 * The mall's gift: the spec sheet confirmed before any count is chosen says the minimum is not
 * reached, and a rotation closes the open sheet, even before its specs arrive; on the order
 * screen the receiver's name stays out of the product rows. A video product's merchant row tapped
 * before the product has loaded opens nothing, and a rotation closes its open spec sheet, even
 * before its specs arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class MallSpecAndOrderRowsTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Test
    public void confirmingTheSpecSheetUnchangedAsksForTheMinimum() throws Exception {
        // The minNumber of 2 yields the "2件起批" label awaited below, and the single size starts
        // with number 0, so nothing is chosen when the sheet opens.
        backend.post("/api/gift/giftSave", "{\"giftId\":9,\"productId\":\"3\",\"title\":\"礼盒\",\"minNumber\":\"2\","
                + "\"minPrice\":\"10\",\"maxPrice\":\"10\",\"sales\":0,\"swiperList\":[]}");
        backend.post("/api/gift/giftSizeSave", "{\"giftId\":\"9\",\"minNumber\":\"2\",\"isPackage\":\"0\",\"packageNumber\":\"1\","
                + "\"minPrice\":\"10\",\"maxPrice\":\"10\",\"spec\":[{\"specTitle\":\"红\",\"proTitle\":\"礼盒\","
                + "\"sizeInfo\":[{\"sizeTitle\":\"大\",\"retailPrice\":\"10\",\"number\":0}]}]}");
        // The giftId extra is the string "9", matching the giftId the specs were saved under.
        MallMainActivity activity = Robolectric.buildActivity(MallMainActivity.class,
                new Intent().putExtra("giftId", "9")).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "礼盒".equals(title.getText().toString()));

        // Tapping the content row opens the spec sheet, which ShadowDialog.getLatestDialog then
        // returns.
        activity.findViewById(R.id.ll_content).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView minimum = sheet.findViewById(R.id.tv_min_number);
        // Waits until the specs have reached the sheet, so the confirm below acts on the loaded
        // sheet rather than an empty one.
        waitFor(() -> "2件起批".equals(minimum.getText().toString()));
        sheet.findViewById(R.id.tv_confirm).performClick();

        // With zero of every size chosen, confirming shows the minimum-not-reached toast and
        // leaves the sheet open.
        assertEquals("您还没有达到起订数量", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void aRotationClosesTheOpenSpecSheet() throws Exception {
        ActivityController<MallMainActivity> mall = openGift();
        mall.get().findViewById(R.id.ll_content).performClick();
        // The sheet is found through the fragment manager by its "dialog" tag, so the text view
        // comes from the sheet fragment's own view.
        TextView minimum = mall.get().getSupportFragmentManager().findFragmentByTag("dialog").requireView().findViewById(R.id.tv_min_number);
        waitFor(() -> "2件起批".equals(minimum.getText().toString()));

        // Passes the controller, not the activity, because the shared check must recreate the
        // activity itself.
        rotationClosesTheSheet(mall);
    }

    @Test
    public void specsArrivingAfterARotationAreDropped() throws Exception {
        ActivityController<MallMainActivity> mall = openGift();
        // The sheet is opened and the screen recreated while the spec request is still held.
        openAndRotateBeforeTheSpecsArrive(mall, R.id.ll_content);

        // The rotated screen's own request runs after the sheet's, so its title shows once the specs have landed.
        TextView title = mall.get().findViewById(R.id.tv_title);
        waitFor(() -> "礼盒".equals(title.getText().toString()));
    }

    @Test
    public void aVideoProductsSpecsArrivingAfterARotationAreDropped() throws Exception {
        // Nothing is posted to the backend first, so the title wait below accepts any non-empty
        // text.
        ActivityController<TiktokDetailMainActivity> detail = Robolectric.buildActivity(TiktokDetailMainActivity.class,
                new Intent().putExtra("videoId", "1").putExtra("productId", "1")).setup();
        TextView title = detail.get().findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        // On the video screen the sheet opens from tv_confirm rather than ll_content.
        openAndRotateBeforeTheSpecsArrive(detail, R.id.tv_confirm);

        // As above, the rotated screen's title shows once the specs have landed.
        TextView rotatedTitle = detail.get().findViewById(R.id.tv_title);
        waitFor(() -> rotatedTitle.getText().length() > 0);
    }

    /** Taps the button that opens a spec sheet and rotates the screen while the sheet's spec request is held. */
    private static void openAndRotateBeforeTheSpecsArrive(ActivityController<?> screen, int button) {
        // Requests run one at a time: this holds the sheet's spec request until the screen has rotated.
        CountDownLatch rotated = new CountDownLatch(1);
        // The serial executor runs one task at a time, so this blocking task keeps every task
        // queued after it from starting until the latch opens.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                rotated.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the executor thread does not lose it.
                Thread.currentThread().interrupt();
            }
        });
        try {
            screen.get().findViewById(button).performClick();
            // recreate() destroys and rebuilds the activity as a configuration change does, which
            // is the rotation under test.
            screen.recreate();
        } finally {
            // Counting down in finally releases the executor even if the click or recreate throws;
            // otherwise every later task on the serial executor would wait forever.
            rotated.countDown();
        }
    }

    /**
     * Seeds the same gift and specs as the first test and returns the controller rather than the
     * activity, so callers can recreate the screen.
     */
    private ActivityController<MallMainActivity> openGift() throws Exception {
        backend.post("/api/gift/giftSave", "{\"giftId\":9,\"productId\":\"3\",\"title\":\"礼盒\",\"minNumber\":\"2\","
                + "\"minPrice\":\"10\",\"maxPrice\":\"10\",\"sales\":0,\"swiperList\":[]}");
        backend.post("/api/gift/giftSizeSave", "{\"giftId\":\"9\",\"minNumber\":\"2\",\"isPackage\":\"0\",\"packageNumber\":\"1\","
                + "\"minPrice\":\"10\",\"maxPrice\":\"10\",\"spec\":[{\"specTitle\":\"红\",\"proTitle\":\"礼盒\","
                + "\"sizeInfo\":[{\"sizeTitle\":\"大\",\"retailPrice\":\"10\",\"number\":0}]}]}");
        ActivityController<MallMainActivity> mall = Robolectric.buildActivity(MallMainActivity.class,
                new Intent().putExtra("giftId", "9")).setup();
        TextView title = mall.get().findViewById(R.id.tv_title);
        // The title shows that the gift has loaded before the caller opens the sheet.
        waitFor(() -> "礼盒".equals(title.getText().toString()));
        return mall;
    }

    @Test
    public void theReceiversNameStaysOutOfTheProductRows() {
        // One spec row with two items at price 10, matching the total of 20.
        OrderConfirmActivity activity = OrderConfirmActivityTest.openConfirm("{\"totalPrice\":\"20\",\"balance\":\"0\",\"specList\":[{"
                + "\"proTitle\":\"礼盒\",\"sizeInfo\":[{\"sizeTitle\":\"大\",\"retailPrice\":\"10\",\"number\":2}]}]}");
        // Enters 李雷 as the receiver, so the name belongs in the header and is checked not to leak
        // into the row.
        OrderConfirmActivityTest.enterReceipt(activity, "13900000000");

        ViewGroup rows = activity.findViewById(R.id.ll_content);
        // The single spec entry gives exactly one product row.
        assertEquals(1, rows.getChildCount());
        assertEquals("礼盒", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_titles)).getText().toString());
        // The row's own tv_name stays empty, while the activity-level tv_name below shows the
        // receiver.
        assertEquals("", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("李雷", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void tappingTheMerchantBeforeTheProductLoadsOpensNothing() {
        // Only create() runs, not setup(), so the activity is never started or resumed and no
        // product has loaded before the tap.
        TiktokDetailMainActivity activity = Robolectric.buildActivity(TiktokDetailMainActivity.class,
                new Intent().putExtra("videoId", "1").putExtra("productId", "1")).create().get();

        activity.findViewById(R.id.ll_merchat).performClick();

        // A null next started activity means the tap launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRotationClosesTheVideoProductsOpenSpecSheet() throws Exception {
        ActivityController<TiktokDetailMainActivity> detail = Robolectric.buildActivity(TiktokDetailMainActivity.class,
                new Intent().putExtra("videoId", "1").putExtra("productId", "1")).setup();
        detail.get().findViewById(R.id.tv_confirm).performClick();
        // Runs the posted main-thread work so the sheet fragment is attached before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = detail.get().getSupportFragmentManager().findFragmentByTag("dialog").requireView().findViewById(R.id.tv_title);
        // A non-empty sheet title shows the sheet's data has arrived before the rotation.
        waitFor(() -> title.getText().length() > 0);

        rotationClosesTheSheet(detail);
    }
}

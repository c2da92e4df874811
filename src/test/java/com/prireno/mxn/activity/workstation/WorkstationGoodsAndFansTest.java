/*
 * Six independent tests run against the JobBackend rule with a merchant-1 user: two on
 * NewGoodListActivity's three seeded products, two on AddGoodActivity, one on FansDetailActivity
 * and one on FansListActivity. Dialogs are reached through ShadowDialog.getLatestDialog and their
 * texts through JobBackend.findText. The local idle advances the main looper by 500 ms, so that
 * delayed work such as showing a dialog can run before the dialog is read.
 */
package com.prireno.mxn.activity.workstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.prireno.mxn.JobBackend.findText;
import static com.prireno.mxn.JobBackend.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.workstation.GoodInfoItemView;
import com.prireno.mxn.widget.workstation.ShowImageDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The merchant's goods and fans: deleting a product asks in a QMUI dialog and then removes it; a
 * long press on a product's QR code before it shows does nothing; a new product's screen says so
 * in its title bar, and a spec without its cost is not saved; a fan's order icon opens the fan's
 * orders; a fan once blacklisted offers 恢复.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkstationGoodsAndFansTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Test
    public void deletingAProductAsksFirstThenRemovesIt() throws Exception {
        NewGoodListActivity activity = Robolectric.buildActivity(NewGoodListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The backend stand-in's seed holds three products of merchant 1.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // tv_del on the first row only starts the delete; the count stays at three until 是 is
        // pressed in the dialog.
        list.getChildAt(0).findViewById(R.id.tv_del).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation shown", dialog);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, "你确定要删除此商品吗！"));
        findText(root, "是").performClick();
        // The count drops from three to two only after the confirmation.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aLongPressOnAQrCodeStillLoadingDoesNotCrash() throws Exception {
        NewGoodListActivity activity = Robolectric.buildActivity(NewGoodListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        list.getChildAt(0).findViewById(R.id.tv_code).performClick();
        // The condition tests the dialog's type, so a different dialog being the latest does not
        // satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowImageDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.imageView);
        // The image must still be empty here, or the long press would land on a loaded code rather
        // than one still loading.
        assertNull("the QR image came before the press", image.getDrawable());
        image.performLongClick();

        // The dialog is still up and no toast has appeared, so the long press neither closed it
        // nor reported anything.
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewProductsScreenIsTitled() {
        AddGoodActivity activity = Robolectric.buildActivity(AddGoodActivity.class).setup().get();

        assertEquals("商品新增", ((TextView) activity.findViewById(R.id.emi_navigate_title)).getText().toString());
    }

    @Test
    public void aSpecWithItsCostClearedIsNotSaved() {
        // The title and main image are filled in, so the spec row is what the save finds
        // incomplete.
        AddGoodActivity activity = Robolectric.buildActivity(AddGoodActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.product_title)).setText("新商品");
        // setMainImgOss is called with a file name directly, in place of picking and uploading an
        // image.
        activity.setMainImgOss("img.jpg");
        // The first child of ll_standard is the spec row present when the screen opens; its rule
        // gets 大 and its cost an empty string.
        View spec = ((LinearLayout) activity.findViewById(R.id.ll_standard)).getChildAt(0);
        ((GoodInfoItemView) spec.findViewById(R.id.item_rule)).setValue("大");
        ((GoodInfoItemView) spec.findViewById(R.id.item_cost)).setValue("");

        activity.findViewById(R.id.emi_navigate_right).performClick();

        assertEquals("请完善规格信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderIconOpensTheFansOrders() {
        // memberId 7 selects the fan; the test checks only which screen opens, not the extras it
        // receives.
        FansDetailActivity activity = Robolectric.buildActivity(FansDetailActivity.class,
                new Intent().putExtra("memberId", 7)).setup().get();

        activity.findViewById(R.id.imv_orderList).performClick();

        // getNextStartedActivity returns the intent the click started without launching that
        // screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", started);
        assertEquals(FansOrderListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aBlacklistedFanOffersRestoreTheOthersBlacklist() throws Exception {
        // A second fan, 小明, is saved with isBlacklist 1, which together with the seeded fan makes
        // the two rows waited for below.
        backend.post("/api/memberfans/fansSave", "{\"merchantId\":1,\"memberMerchantId\":7,\"nickname\":\"小明\",\"isBlacklist\":1}");
        FansListActivity activity = Robolectric.buildActivity(FansListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.re_view);
        waitFor(() -> list.getChildCount() == 2);

        // Each row carries its swipe menu: 恢复 for 小明, 拉黑 for the seeded fan.
        assertNotNull(findText(list, "恢复"));
        assertNotNull(findText(list, "拉黑"));
    }

    /**
     * Advances the main looper's clock by 500 ms and runs every task due in that span.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}

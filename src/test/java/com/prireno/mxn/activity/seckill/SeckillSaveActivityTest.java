/*
 * Fills SeckillSaveActivity through its views, setVideoImg and the static App.mUnionProductLists,
 * then clicks tv_right to save. When a store has been added to App.mStore, the editor must finish.
 * When there is no store, it must neither finish nor leave its private customDialog tip dialog
 * showing. Both static lists outlive a single test, so clearPicks empties them after each one.
 */
package com.prireno.mxn.activity.seckill;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.prireno.mxn.App;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.my.Store;
import com.prireno.mxn.widget.CountEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * A filled-in flash sale is saved through the backend stand-in, and a saved sale closes the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillSaveActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"type\":\"1\",\"isDefault\":1,\"openid\":\"wx-seed\"}");

    @After
    public void clearPicks() {
        // Both are static lists on App; without clearing them, a product or store from one test
        // would carry over into the next.
        App.mUnionProductLists.clear();
        App.mStore.clear();
    }

    @Test
    public void savedFlashSaleClosesTheEditor() throws InterruptedException {
        SeckillSaveActivity activity = filledEditor();
        // The store is added after the editor is filled and before the save, and this is the only
        // difference between the two tests.
        App.mStore.add(new Store(1, "一号店"));

        activity.findViewById(R.id.tv_right).performClick();
        // Polls at most 500 rounds, each running main-thread work and then sleeping 20 ms, about
        // 10 s of real time, so the save reply can arrive and close the screen.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSaleWithoutAStoreLeavesNoSpinnerOnScreen() throws Exception {
        SeckillSaveActivity activity = filledEditor();

        activity.findViewById(R.id.tv_right).performClick();
        // Only queued main-thread work is run here; nothing waits for a backend reply before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // customDialog is private, so it is read by reflection, and the cast expects a
        // QMUITipDialog.
        Field dialog = SeckillSaveActivity.class.getDeclaredField("customDialog");
        dialog.setAccessible(true);
        assertFalse(((QMUITipDialog) dialog.get(activity)).isShowing());
        assertFalse(activity.isFinishing());
    }

    /** Opens the editor with a title, cover, remark and one set product picked; no store yet. */
    private static SeckillSaveActivity filledEditor() {
        SeckillSaveActivity activity = Robolectric.buildActivity(SeckillSaveActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText("限时秒杀");
        activity.setVideoImg("files/cover.png");
        ((CountEditText) activity.findViewById(R.id.et_remark)).setValue("三天内有效");
        // isSet "1" with a single size of sizeId 5 describes one set product; it enters
        // App.mUnionProductLists only after the activity is built and resumed.
        ProductBean product = new ProductBean();
        product.productId = 1;
        product.isSet = "1";
        ProductBean.SizeInfoBean size = new ProductBean.SizeInfoBean();
        size.sizeId = 5;
        product.sizeInfo = new ArrayList<>();
        product.sizeInfo.add(size);
        App.mUnionProductLists.add(product);
        return activity;
    }
}

/*
 * Drives the review screen through Robolectric against the JobBackend rule. Each test opens the
 * activity with an order id, presses commit, and checks the latest toast and whether the screen is
 * finishing. An empty remark must be stopped with the screen left open. A filled remark must be
 * sent and the screen closed.
 */
package com.prireno.mxn.activity.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Reviewing a bought order, opened as the purchase order list opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");
    private EvaluateActivity activity;

    @Before
    public void open() throws Exception {
        // Only orderId carries a value, "12"; the image header and bbs id are empty strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("imgHeader", "").putExtra("orderId", "12").putExtra("bbsId", "");
        activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
    }

    @Test
    public void anEmptyRemarkIsRefused() {
        activity.findViewById(R.id.btn_commit).performClick();

        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aReviewIsSentAndTheScreenCloses() throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_remark)).setText("发货很快");
        activity.findViewById(R.id.btn_commit).performClick();
        // Allows up to 500 rounds of 20 ms, about 10 s of real time, and stops as soon as the
        // screen is finishing. Each round runs the posted main-looper tasks and then pauses in
        // real time, so work on other threads can finish and post back.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }
}

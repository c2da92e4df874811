package com.prireno.mxn.activity.shareholder;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Coming back to the member screen reloads the shareholder tab once the pager has built it, and
 * skips it before then.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHolderMerchantActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void comingBackReloadsTheShareholderTabOnlyOnceItIsBuilt() throws InterruptedException {
        ActivityController<ShareHolderMerchantActivity> screen = Robolectric.buildActivity(
                ShareHolderMerchantActivity.class, new Intent().putExtra("hotId", "1")).setup();
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        screen.pause().stop().restart().start().resume();
        waitForRequests(requests);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager tabs = screen.get().findViewById(R.id.vp_content);
        tabs.setCurrentItem(2, false);
        tabs.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        waitForRequests(requests);
        long sent = requests.getTaskCount();
        screen.pause().stop().restart().start().resume();
        waitForRequests(requests);

        assertEquals(sent + 1, requests.getTaskCount());
    }

    /**
     * The pool's task count is exact only while no request is queued or running. A request handed
     * to a new pool thread shows as neither until that thread starts it, so this waits twice.
     */
    private static void waitForRequests(ThreadPoolExecutor requests) throws InterruptedException {
        waitFor(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
        Thread.sleep(100);
        waitFor(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
    }
}

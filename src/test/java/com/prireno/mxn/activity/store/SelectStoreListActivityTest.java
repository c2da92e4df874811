/*
 * Checks that a store ticked in the store picker is still saved after the screen pauses and
 * resumes. The test waits for the one-row list and ticks that row's checkbox. It then cycles the
 * activity and waits until AsyncTask's pool has completed another task. After draining the main
 * looper, it confirms with navigateRightClick and reads App.mStore.
 */
package com.prireno.mxn.activity.store;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.App;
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
 * The store picker keeps the stores the user ticked when the screen comes back (a lock, a call)
 * and refetches its list.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectStoreListActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void aTickedStoreIsSavedAfterTheScreenComesBack() throws InterruptedException {
        ActivityController<SelectStoreListActivity> screen = Robolectric.buildActivity(SelectStoreListActivity.class).setup();
        RecyclerView stores = screen.get().findViewById(R.id.recyclerView);
        // The test expects exactly one store row before ticking, so child 0 is that store's row.
        waitFor(() -> stores.getChildCount() == 1);
        ((CheckBox) stores.getChildAt(0).findViewById(R.id.cb_select)).performClick();

        // The cast holds because AsyncTask.THREAD_POOL_EXECUTOR is a ThreadPoolExecutor; its
        // completed-task count serves as a marker.
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The count is read before pause and resume, so the wait below passes only for a task that
        // ends after the screen comes back, not for the first fetch.
        long done = requests.getCompletedTaskCount();
        screen.pause().resume();
        waitFor(() -> requests.getCompletedTaskCount() > done);
        // Runs the main-thread callbacks the finished task posted, so the list is rebuilt before
        // the confirm.
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().navigateRightClick();

        // Exactly one store means the tick survived the refetch, neither dropped nor doubled.
        assertEquals(1, App.mStore.size());
    }
}

/*
 * Opens NewsActivity with newId 1 while the JobBackend rule holds no logged-in user, runs the main
 * looper until idle, and then requires that the latest dialog is either absent or no longer
 * showing.
 */
package com.prireno.mxn.activity.news;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.prireno.mxn.JobBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A news item opened with no user logged in shows no loading spinner over the page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(null);

    @Test
    public void openingNewsWithNoUserLeavesNoSpinnerOnScreen() {
        Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("newId", "1")).setup();
        // Running the queued main-thread work lets any spinner shown or dismissed after setup take
        // effect before the check.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog spinner = ShadowDialog.getLatestDialog();
        assertFalse(spinner != null && spinner.isShowing());
    }
}

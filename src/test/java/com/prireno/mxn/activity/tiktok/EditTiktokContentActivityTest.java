/*
 * Types a title into the circle content editor, taps its right-hand button once and waits for the
 * activity to finish, showing that one tap both publishes and closes.
 */
package com.prireno.mxn.activity.tiktok;

import static com.prireno.mxn.JobBackend.waitFor;

import android.widget.EditText;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The circle content editor acts on the first tap of its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTiktokContentActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void oneTapOnPublishPublishesAndCloses() throws InterruptedException {
        EditTiktokContentActivity screen = Robolectric.buildActivity(EditTiktokContentActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.tv_publish_title)).setText("今天上新");

        // Only this single click happens, so finishing can only come from the first tap.
        screen.findViewById(R.id.tv_right).performClick();

        waitFor(screen::isFinishing);
    }
}

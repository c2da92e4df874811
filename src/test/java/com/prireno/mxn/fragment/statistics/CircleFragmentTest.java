/*
 * Opens CircleFragment with 5 under a backend rule with a logged-in user, then picks a start date
 * and an end date through the date picker dialog each field opens. pick taps the field, idles the
 * main looper so the dialog shows, sets the date on the latest dialog and presses its positive
 * button, idling again so the choice is applied. The star number text must stay empty after the
 * start date alone and fill once the end date is set too.
 */
package com.prireno.mxn.fragment.statistics;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A custom-range statistics tab: the start and end dates picked in the date pickers are shown,
 * and once both are set the tab asks for that range's figures and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void thePickedRangeIsShownAndItsFiguresLoaded() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CircleFragment fragment = CircleFragment.newInstance(5);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView starNumber = host.findViewById(R.id.tv_star_number);

        // DatePickerDialog months count from zero, so month 2 is March and the field reads
        // 2024-03-05.
        pick(host, R.id.tv_start_date, 2024, 2, 5);
        assertEquals("2024-03-05", ((TextView) host.findViewById(R.id.tv_start_date)).getText().toString());
        // One end of the range alone asks for nothing.
        assertEquals("", starNumber.getText().toString());

        // Month 2, day 31 gives 2024-03-31; this pick completes the range, which is when figures
        // are expected.
        pick(host, R.id.tv_end_date, 2024, 2, 31);
        assertEquals("2024-03-31", ((TextView) host.findViewById(R.id.tv_end_date)).getText().toString());
        waitFor(() -> !starNumber.getText().toString().isEmpty());
    }

    private static void pick(FragmentActivity host, int field, int year, int month, int day) {
        host.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one the field's click just showed; the cast fails if that click
        // opened another kind.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

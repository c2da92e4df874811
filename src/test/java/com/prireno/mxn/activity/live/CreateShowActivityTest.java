/*
 * Sets a user on the Session, opens the live-show form, and sets each wheel of the time dialog
 * before confirming. It then checks the time text the form shows.
 */
package com.prireno.mxn.activity.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Scheduling a live show: the start time picked in the date picker is what the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateShowActivityTest {

    @Test
    public void thePickedStartTimeReachesTheForm() {
        // The user is placed on the Session before the activity is built, so it is there when the
        // form is set up.
        Session.getInstance().setUser(new Gson().fromJson(
                "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}", UserBean.class));
        CreateShowActivity activity = Robolectric.buildActivity(CreateShowActivity.class).setup().get();

        activity.findViewById(R.id.ll_choose_time).performClick();
        // Running the main looper first lets the click's work finish before the latest dialog is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(2031);
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(5);
        ((NumberPicker) picker.findViewById(R.id.np_day)).setValue(20);
        ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(9);
        ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(45);
        picker.findViewById(R.id.tv_confirm).performClick();

        // Single-digit picks are zero-padded: month 5 shows as "05" and hour 9 as "09", giving
        // "2031-05-20 09:45".
        assertEquals("2031-05-20 09:45", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
    }
}

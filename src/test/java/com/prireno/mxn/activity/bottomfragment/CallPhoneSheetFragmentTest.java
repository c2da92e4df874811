/*
 * Opens MySettingActivity with the default user logged in, taps the customer-service row and
 * passes the controller to JobBackend's rotationClosesTheSheet. That helper checks that a fragment
 * tagged dialog is present, recreates the activity and checks that the fragment is gone.
 */
package com.prireno.mxn.activity.bottomfragment;

import static com.prireno.mxn.JobBackend.rotationClosesTheSheet;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.my.setting.MySettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The call sheet that the settings screen's customer-service entry opens: a rotation closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CallPhoneSheetFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void aRotationClosesTheOpenSheet() {
        ActivityController<MySettingActivity> settings = Robolectric.buildActivity(MySettingActivity.class).setup();
        // The click has to open the sheet under the tag dialog, since that is the tag the helper
        // looks up.
        settings.get().findViewById(R.id.rl_kefu).performClick();
        rotationClosesTheSheet(settings);
    }
}

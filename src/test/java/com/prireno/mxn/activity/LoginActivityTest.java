/*
 * Fills in LoginActivity's phone and password, ticks the agreement box and taps login against the
 * local backend, with no user logged in beforehand. logIn polls the main looper until the activity
 * starts another screen or any toast appears, so success returns MainActivity's intent and failure
 * returns null with the toast left to check. The success case also checks that the user reached
 * both Session and SPHelper storage; the failure case checks nothing was stored.
 */
package com.prireno.mxn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.tool.SPHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Phone and password login against the backend stand-in (seeded user 13800000000 / 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(null);
    private LoginActivity activity;

    /**
     * A fresh LoginActivity for each test, built after the rule has started the backend and set
     * the session user to null.
     */
    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void registeredPhoneAndPasswordReachMainActivity() throws Exception {
        Intent next = logIn("13800000000", "123456");

        assertNotNull("login opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Both Session and SPHelper are read, so login must set the in-memory user and also save
        // it.
        assertEquals("1", Session.getInstance().getUser(activity).getUserId());
        assertEquals("1", SPHelper.getUser(activity).getUserId());
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreenWithTheBackendsMessage() throws Exception {
        Intent next = logIn("13800000000", "654321");

        assertNull(next);
        assertFalse(activity.isFinishing());
        // The toast shows the message the backend returned for the wrong password.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SPHelper.getUser(activity));
    }

    /** Fills the form, taps login and waits for the reply: the screen it opened, or null. */
    private Intent logIn(String phone, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is ticked first so the tap reaches the login request.
        activity.findViewById(R.id.btn_login).performClick();
        Intent next = null;
        // Stops at the first started activity or the first toast, after at most 500 rounds of 20
        // ms.
        for (int i = 0; i < 500 && next == null && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}

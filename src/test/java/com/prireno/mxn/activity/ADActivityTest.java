/*
 * Drives ADActivity, the splash screen, with no user logged in (JobBackend(null)) and reads which
 * activity it started from Robolectric's shadow. The ad request runs on a background thread while
 * the countdown runs on the main looper, so each wait alternates advancing looper time with short
 * real sleeps until a result appears. countdownShown waits until the skip button text starts with
 * 跳过 and a space, which shows the countdown is running, before a test taps skip or presses Back.
 */
package com.prireno.mxn.activity;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.raldaren.emilibrary.net.webinterface.NetConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start as Android makes it: the launcher Intent opens the splash, which fetches its ad, counts
 * down and, with no user stored, opens the login screen, also when the ad request fails; tapping 跳过
 * during the countdown opens it once; leaving with Back during the countdown opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ADActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(null);

    @Test
    public void withNoStoredUserTheSplashOpensTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so the check below proves from the
        // manifest that ADActivity is the entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(ADActivity.class.getName(), launcher.getComponent().getClassName());

        ADActivity splash = Robolectric.buildActivity(ADActivity.class, launcher).setup().get();
        Intent next = null;
        // The ad request runs in the background; the countdown then ticks once a second.
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }

        assertNotNull("the splash opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building LoginActivity from the captured intent checks that the screen it names opens
        // and shows its login button.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void aFailedAdRequestStillOpensTheLoginScreen() throws Exception {
        // The app is pointed at a local port with nothing listening before the splash is built, so
        // its ad request fails.
        NetConfig.getInstance().setUrl("http://127.0.0.1:1");
        ADActivity splash = Robolectric.buildActivity(ADActivity.class).setup().get();
        // waitFor advances the looper and sleeps between checks until the splash finishes, and
        // fails when its limit runs out.
        waitFor(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skippingTheCountdownOpensTheLoginScreenOnce() throws Exception {
        ADActivity splash = Robolectric.buildActivity(ADActivity.class).setup().get();
        TextView skip = countdownShown(splash);

        skip.performClick();
        // Eight seconds of looper time lets the countdown run to its end, so a second start coming
        // from the countdown would also be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null here means only one
        // activity was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDuringTheCountdownOpensNothing() throws Exception {
        ActivityController<ADActivity> controller = Robolectric.buildActivity(ADActivity.class).setup();
        ADActivity splash = controller.get();
        countdownShown(splash);

        splash.onBackPressed();
        // The activity is paused, stopped and destroyed before time moves on, so a timer still
        // pending after destroy would show up as a start.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));

        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Waits for the splash's countdown to show on its skip button, which it returns. */
    private static TextView countdownShown(ADActivity splash) throws InterruptedException {
        TextView skip = splash.findViewById(R.id.skip_ad);
        // Polls for at most 300 rounds of 100 ms looper time plus a 20 ms real sleep each.
        for (int i = 0; i < 300 && !skip.getText().toString().startsWith("跳过 "); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("the countdown never started", skip.getText().toString().startsWith("跳过 "));
        return skip;
    }
}

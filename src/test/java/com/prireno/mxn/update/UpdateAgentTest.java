/*
 * Robolectric tests of UpdateAgent.update against a BackendServer started on a free port for each
 * test. serverReports saves a version record on the server, update is called from a LoginActivity,
 * and waitForAnswer runs the main looper until the callback's noUpdate fires or an AlertDialog
 * appears. Before each test the update URL is pointed at this server and the static sIsUpdating
 * flag is cleared, so an earlier test's state does not carry over.
 */
package com.prireno.mxn.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.prireno.mxn.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/**
 * The version check against the backend stand-in: the installed app is version 1 (the manifest's);
 * an update is offered when the backend reports version 2, and not when it reports version 1.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAgentTest {

    private BackendServer server;
    private Activity activity;
    /**
     * Set only by the callback's noUpdate; each test instance starts with it false.
     */
    private boolean noUpdate;

    private final UpdateCallBack callBack = new UpdateCallBack() {
        @Override
        public void noUpdate() {
            noUpdate = true;
        }

        @Override
        public void cancelUpdate() {
        }
    };

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server pick a free port, and getBaseUrl returns the address to use.
        server = BackendServer.start(0);
        UpdateConfig.sIsUpdating = false;
        // Set before update is called, so the check asks this server's version endpoint.
        UpdateConfig.setUpdateUrl(server.getBaseUrl() + "/api/system/getMxnVersion");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopBackend() {
        // Stops the server so the next test starts a fresh one.
        server.stop();
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        // Version code 2 is above the installed 1, so an offer is expected.
        serverReports(2, "1.1");
        UpdateAgent.update(activity, callBack);
        AlertDialog offer = waitForAnswer();

        assertFalse(noUpdate);
        assertTrue(offer.isShowing());
        // The title is a fixed prefix followed by the reported version name, here 1.1.
        assertEquals("发现新版本 1.1", shadowOf(offer).getTitle().toString());
    }

    @Test
    public void sameVersionOnTheServerIsNotOffered() throws Exception {
        serverReports(1, "1.0");
        UpdateAgent.update(activity, callBack);
        AlertDialog offer = waitForAnswer();

        assertTrue(noUpdate);
        // No dialog was shown, and the flag stays false once the check found nothing newer.
        assertNull(offer);
        assertFalse(UpdateConfig.sIsUpdating);
    }

    /** Stores the version record that /api/system/getMxnVersion answers with. */
    private void serverReports(int versionCode, String versionName) throws Exception {
        URL save = new URL(server.getBaseUrl() + "/api/system/mxnVersionSave");
        HttpURLConnection connection = (HttpURLConnection) save.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The record is wrapped in a data object, and its download url points at the same server.
        String body = "{\"data\":{\"versionCode\":" + versionCode + ",\"versionName\":\"" + versionName
                + "\",\"content\":\"修复已知问题\",\"url\":\"" + server.getBaseUrl() + "/files/mxn.apk\"}}";
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 status fails here, rather than later as a missing offer.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** Runs the main looper until the check has answered: the offer dialog, or null after noUpdate. */
    private AlertDialog waitForAnswer() throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds, ending early once noUpdate is set or a
        // dialog exists; the sleep lets other threads make progress between looper runs.
        for (int i = 0; i < 500 && !noUpdate && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}

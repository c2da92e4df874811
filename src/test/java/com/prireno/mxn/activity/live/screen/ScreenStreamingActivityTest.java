/*
 * Drives the screen-streaming activity on Robolectric's paused main looper. One test fires the
 * socket broadcast with type -1 and times how long the main thread takes to handle it. It then
 * advances the clock one second and looks for the reconnect log. The other test re-creates the
 * activity and counts CameraFragment instances. open() builds each activity with a loopback RTMP
 * url and room and video ids of "1".
 */
package com.prireno.mxn.activity.live.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.prireno.mxn.JobBackend;

import org.java_websocket.server.WebSocketServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen streaming live room: a lost socket link is reconnected a second later without holding the screen, and
 * a re-created screen shows one camera preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStreamingActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void aLostLinkReconnectsASecondLaterWithoutHoldingTheScreen() throws Exception {
        // The socket server is stopped in finally, whether or not the assertions pass.
        WebSocketServer room = JobBackend.socketServer();
        try {
            ScreenStreamingActivity screen = open().get();
            // The broadcast action is the package name plus ".socket", and it is sent only to this
            // package.
            String socket = screen.getPackageName() + ".socket";

            long start = System.nanoTime();
            screen.sendBroadcast(new Intent(socket).putExtra("type", -1).setPackage(screen.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            // Handling the lost-link broadcast must take under 500,000,000 ns, half a second, so a
            // reconnect that blocked the main thread for its one-second delay would fail here.
            assertTrue(System.nanoTime() - start < 500_000_000L);

            // Logs are cleared first so only what runs during the next simulated second can
            // satisfy the check.
            ShadowLog.clear();
            // Advances the clock by one second, running the delayed reconnect, which must log "重连"
            // under the tag "emi".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(ShadowLog.getLogsForTag("emi").stream().anyMatch(log -> "重连".equals(log.msg)));
        } finally {
            room.stop();
        }
    }

    @Test
    public void aRecreatedScreenShowsOneCameraPreview() {
        ActivityController<ScreenStreamingActivity> screen = open();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> previews = new ArrayList<>(screen.get().getSupportFragmentManager().getFragments());
        // Keeps only CameraFragment instances so that other fragments are not counted.
        previews.removeIf(fragment -> !(fragment instanceof CameraFragment));
        assertEquals(1, previews.size());
        // The one preview left must have a view, not just be present in the fragment manager.
        assertNotNull(previews.get(0).getView());
    }

    private static ActivityController<ScreenStreamingActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenStreamingActivity.class)
                .putExtra("url", "rtmp://127.0.0.1/live/1").putExtra("liveRoomId", "1").putExtra("liveVideoId", "1");
        return Robolectric.buildActivity(ScreenStreamingActivity.class, intent).setup();
    }
}

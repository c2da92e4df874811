/*
 * Before each test, connects a WebSocket client to the backend's socket URL and logs it into live
 * 7 as a viewer, queueing every text message it receives. The test opens ChatFragment for live 7,
 * types into the chat box and taps send. It waits for the box to clear, takes the first message
 * the viewer got within ten seconds and checks its type and content. A second ChatFragment for the
 * same live, in a new activity, must then load a history of exactly one message.
 */
package com.prireno.mxn.fragment.live;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The live room's chat: the admin's message sent from the chat box reaches the room's WebSocket clients and
 * stays in the room's history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");
    /**
     * Stands for a viewer in the room; it is opened in connectViewer and closed after each test.
     */
    private WebSocketClient viewer;
    /**
     * Filled on the client's socket thread and drained on the test thread, so a blocking queue
     * hands messages across.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    @Before
    public void connectViewer() throws Exception {
        // Only onMessage does anything; the other callbacks are abstract in WebSocketClient and
        // are left empty.
        viewer = new WebSocketClient(new URI(backend.server.getSocketUrl())) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                received.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        // connectBlocking returns false if the handshake does not finish within ten seconds, which
        // fails the test before anything is sent.
        assertTrue(viewer.connectBlocking(10, TimeUnit.SECONDS));
        // The login names live 7, the same id passed to ChatFragment.newInstance, so the viewer is
        // in the room the message goes to.
        viewer.send("{\"type\":\"login\",\"bigType\":\"live\",\"liveId\":\"7\",\"memberName\":\"观众\"}");
    }

    @After
    public void closeViewer() throws InterruptedException {
        // closeBlocking waits for the close handshake, so one test's viewer does not overlap the
        // next.
        viewer.closeBlocking();
    }

    @Test
    public void theAdminsMessageReachesTheRoomAndItsHistory() throws Exception {
        Thread.sleep(200); // the relay has taken the viewer's login
        View chatBox = open();
        EditText input = chatBox.findViewById(R.id.et_content);
        input.setText("欢迎来到直播间");
        chatBox.findViewById(R.id.tv_send).performClick();

        // An emptied input is taken as the sign that sending went through, before the socket is
        // checked.
        waitFor(() -> input.getText().toString().isEmpty());
        // poll returns null after ten seconds with no message, which assertNotNull then reports.
        String message = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(message);
        JsonObject chat = JsonParser.parseString(message).getAsJsonObject();
        assertEquals("userBbs", chat.get("type").getAsString());
        assertEquals("欢迎来到直播间", chat.get("content").getAsString());

        // A new activity and fragment mean the history comes from a fresh load, not from views the
        // first box kept.
        RecyclerView history = open().findViewById(R.id.rv);
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);
    }

    /** The chat box of live 7, as the live screens hold it. */
    private View open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Every call builds its own activity, so the two chat boxes in the test share no views.
        ChatFragment fragment = ChatFragment.newInstance("7", null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }
}

/*
 * Drives the WeChat video flow under Robolectric. pickedVideo writes a small file and registers
 * its dimensions, and describeAndPublish fills in step one and opens the step two it starts. Each
 * step-two test then checks the upload, the player size, a refused upload or the upload socket,
 * against the JobBackend rule and a WebSocket server from JobBackend.socketServer. Every test that
 * opens step two starts that server first and stops it in finally, so a failed wait never leaves
 * it running. Two further tests cover the home list's load-more and reload paths.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.raldaren.emilibrary.utils.DimenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.server.WebSocketServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * WeChat video: a picked video, described on step one and published from it, is uploaded on
 * step two and the backend holds the published video under that description and the upload's id.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatVideoJobTest {

    @Rule
    public final JobBackend backend = new JobBackend();
    /**
     * Gives each test a fresh directory, so the fixed name clip.mp4 can be created again; newFile
     * throws if the name already exists.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void describedVideoIsUploadedAndPublished() throws Exception {
        // These eight bytes are later compared byte for byte with the file the backend serves
        // back.
        byte[] clip = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        File video = pickedVideo(clip);
        // The socket server is up before step two opens; the other tests show step two connecting
        // to it once.
        WebSocketServer uploadSocket = JobBackend.socketServer();
        try {
            WeChatTep2Activity step2 = describeAndPublish(video).get();
            // Finishing is the sign that the upload and the publish both completed; the socket is
            // stopped only afterwards.
            waitFor(step2::isFinishing);
        } finally {
            uploadSocket.stop();
        }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Item 0 of merchant 1's video list is the one video this test published.
        JsonObject published = backend.post("/api/merchantvideo/videoList", "{\"merchantId\":1}")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("新品上市", published.get("title").getAsString());
        // The served name is the published aliyunVideoId plus "_clip.mp4", so this passes only if
        // the record's id matches the name the upload was stored under.
        URL served = new URL(backend.server.getBaseUrl() + "/files/" + published.get("aliyunVideoId").getAsString() + "_clip.mp4");
        try (InputStream in = served.openStream()) {
            assertArrayEquals(clip, in.readAllBytes());
        }
    }

    @Test
    public void portraitVideoStoredTurnedGetsAPortraitPlayer() throws Exception {
        File video = pickedVideo(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // A phone stores a portrait clip as 1280x720 with a 90 degree turn.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        // These entries come after pickedVideo's 720 by 1280 for the same path, and the test
        // relies on them replacing those.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        WebSocketServer uploadSocket = JobBackend.socketServer();
        try {
            WeChatTep2Activity step2 = describeAndPublish(video).get();
            waitFor(step2::isFinishing);
            // The expected height is the screen width times 1280/720, truncated; a 480-wide screen
            // gives 853 (480 × 1.777…).
            assertEquals((int) (DimenUtils.getScreenWidth() * (1280f / 720f)), step2.findViewById(R.id.videoView).getLayoutParams().height);
        } finally {
            uploadSocket.stop();
        }
    }

    @Test
    public void loadMoreKeepsTheVideoListWhereItWasScrolled() throws Exception {
        // Eleven videos are one more than the first page of ten the list shows, so load-more has
        // exactly one to add.
        for (int i = 0; i < 11; i++) {
            backend.post("/api/merchantvideo/videoSave", "{\"userId\":\"1\",\"merchantId\":1,\"title\":\"视频" + i + "\",\"isProduct\":\"0\"}");
        }
        WechatHomeActivity home = Robolectric.buildActivity(WechatHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // The adapter may still be null until the first reply is bound, hence the null check
        // before counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolls to the last row, so a list reset to the top is detectable after the append.
        list.scrollToPosition(9);
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        shadowOf(Looper.getMainLooper()).idle();
        // A first visible position above 0 means the appended page did not throw the list back to
        // the top.
        assertTrue(((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void scrollingTheVideoListWhileItReloadsDoesNotCrash() throws Exception {
        // Exactly one full page, so the reload answers the same ten and the wait below has a fixed
        // target.
        for (int i = 0; i < 10; i++) {
            backend.post("/api/merchantvideo/videoSave", "{\"userId\":\"1\",\"merchantId\":1,\"title\":\"视频" + i + "\",\"isProduct\":\"0\"}");
        }
        WechatHomeActivity home = Robolectric.buildActivity(WechatHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();

        // A pull, a delete or a return reloads the list; the user scrolls before the reply is in.
        home.refresh();
        // The scroll comes straight after refresh, with no idle between, so it meets the list
        // while the reload is pending.
        list.scrollBy(0, 2000);
        // Passing means scrolling mid-reload threw nothing and the reload still bound all ten
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void refusedUploadIsToldAndNothingIsPublished() throws Exception {
        File video = pickedVideo(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The upload server refuses the file with an error code and its message.
        HttpServer uploads = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads the whole request body before answering, so the client's upload write
        // completes.
        uploads.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // The refusal is carried in the JSON code and msg while the HTTP status stays 200.
            byte[] body = "{\"code\":1,\"msg\":\"视频上传失败\"}".getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, since each Chinese
            // character takes three bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        uploads.start();
        // Points NetConfig's base URL at this server's ephemeral port, so requests built on
        // NetConfig, the upload among them, reach the refusing handler.
        NetConfig.getInstance().setUrl("http://127.0.0.1:" + uploads.getAddress().getPort());
        WebSocketServer uploadSocket = JobBackend.socketServer();
        try {
            WeChatTep2Activity step2 = describeAndPublish(video).get();
            // The server's msg text must reach the user as the latest toast.
            waitFor(() -> "视频上传失败".equals(ShadowToast.getTextOfLatestToast()));
            // A refused upload must leave step two open.
            assertFalse(step2.isFinishing());
            // The loading dialog, which Back cannot close, goes, so the user can leave the screen.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            uploadSocket.stop();
            // stop(0) closes the server without waiting for open exchanges.
            uploads.stop(0);
        }
        // An empty list shows the refusal stopped the publish.
        assertEquals(0, backend.post("/api/merchantvideo/videoList", "{\"merchantId\":1}")
                .getAsJsonObject().getAsJsonArray("list").size());
    }

    @Test
    public void stepTwoClosedAfterPublishingLeavesTheUploadSocket() throws Exception {
        File video = pickedVideo(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        WebSocketServer uploadSocket = JobBackend.socketServer();
        try {
            ActivityController<WeChatTep2Activity> step2 = describeAndPublish(video);
            // Both conditions are awaited together, so the socket is known to be connected before
            // the activity is destroyed.
            waitFor(() -> step2.get().isFinishing() && uploadSocket.getConnections().size() == 1);
            // Drives step two through pause, stop and destroy, after which its connection must
            // drop.
            step2.pause().stop().destroy();
            waitFor(() -> uploadSocket.getConnections().isEmpty());
        } finally {
            uploadSocket.stop();
        }
        Application app = RuntimeEnvironment.getApplication();
        // No receiver for the package's .msgSocket action may stay registered once step two is
        // destroyed.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(app.getPackageName() + ".msgSocket")).isEmpty());
    }

    @Test
    public void lostUploadSocketDoesNotHoldUpTheScreen() throws Exception {
        File video = pickedVideo(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        WebSocketServer uploadSocket = JobBackend.socketServer();
        try {
            WeChatTep2Activity step2 = describeAndPublish(video).get();
            waitFor(() -> step2.isFinishing() && uploadSocket.getConnections().size() == 1);
            Application app = RuntimeEnvironment.getApplication();
            // Time is taken just before the broadcast, so the measured span covers only its
            // main-thread handling.
            long lost = System.nanoTime();
            // The test uses the package's .msgSocket broadcast with type -1 as the lost-socket
            // signal; setPackage keeps it inside the app.
            app.sendBroadcast(new Intent(app.getPackageName() + ".msgSocket").setPackage(app.getPackageName()).putExtra("type", -1));
            shadowOf(Looper.getMainLooper()).idle();
            // Handling must finish within half a second (500,000,000 ns), so the reconnect cannot
            // be blocking the main thread.
            assertTrue(System.nanoTime() - lost < 500_000_000L);
            // A second connection on the server shows the reconnect still happens.
            waitFor(() -> uploadSocket.getConnections().size() == 2); // it still reconnects, a second later
        } finally {
            uploadSocket.stop();
        }
    }

    private File pickedVideo(byte[] clip) throws Exception {
        File video = folder.newFile("clip.mp4");
        Files.write(video.toPath(), clip);
        // A portrait clip with no rotation: 720 wide and 1280 high, which tests can overwrite for
        // the same path.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getPath()), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        return video;
    }

    /** Describes the picked video on step one, publishes it and opens the step two it starts. */
    private static ActivityController<WeChatTep2Activity> describeAndPublish(File video) {
        // Step one receives the file path under the extra "upfile".
        Intent picked = new Intent(RuntimeEnvironment.getApplication(), WeChatTep1Activity.class).putExtra("upfile", video.getPath());
        WeChatTep1Activity step1 = Robolectric.buildActivity(WeChatTep1Activity.class, picked).setup().get();
        ((CountEditText) step1.findViewById(R.id.et_remark)).setValue("新品上市");
        step1.findViewById(R.id.tv_fabiao).performClick();
        // Robolectric does not launch started activities, so step two is built from the intent
        // step one started and then set up.
        return Robolectric.buildActivity(WeChatTep2Activity.class, shadowOf(step1).getNextStartedActivity()).setup();
    }
}

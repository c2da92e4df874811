package com.prireno.mxn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prireno.mxn.bean.UserBean;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * For the job tests: the backend stand-in started with the app pointed at it and the seeded user
 * logged in, the stand-in's own API for what a job needs there first or left there, and a wait for replies.
 */
public final class JobBackend extends ExternalResource {

    public BackendServer server;
    private final String user;

    public JobBackend() {
        this("{\"userId\":\"1\",\"merchantId\":1,\"type\":\"1\",\"isDefault\":1,\"mobile\":\"13800000000\"}");
    }

    /** With user (its JSON) logged in instead of the seeded one, or none if null. */
    public JobBackend(String user) {
        this.user = user;
    }

    @Override
    protected void before() throws IOException {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(user == null ? null : new Gson().fromJson(user, UserBean.class));
    }

    @Override
    protected void after() {
        Session.getInstance().setUser(null);
        // Requests a screen still has on their way get their reply here, not a refused connection whose
        // error toast lands in the next test's start.
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        try {
            for (int i = 0; i < 100 && requests.getActiveCount() > 0; i++) {
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.stop();
    }

    /** Posts {"data": data} to the stand-in's path (/api/module/action) and returns the reply's data. */
    public JsonElement post(String path, String data) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    /**
     * Lets one load-more of {@code more} fail (the server can't be reached, which the app answers with 网络异常),
     * then pulls up again against this backend.
     */
    public void loadMoreAfterAFailedOne(SmartRefreshLayout more) throws InterruptedException {
        NetConfig.getInstance().setUrl("http://127.0.0.1:1");
        more.autoLoadMore();
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()) && more.getState() == RefreshState.None);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        more.autoLoadMore();
    }

    /** Runs the main looper until condition holds (replies come in on it), failing after about 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A socket server on port 8081, which socket_url names, so a screen's socket link is up until the test stops it. */
    public static WebSocketServer socketServer() throws InterruptedException {
        CountDownLatch listening = new CountDownLatch(1);
        WebSocketServer socket = new WebSocketServer(new InetSocketAddress("127.0.0.1", 8081)) {
            @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
            @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
            @Override public void onMessage(WebSocket conn, String message) { }
            @Override public void onError(WebSocket conn, Exception e) { listening.countDown(); } // taken: another stand-in serves it
            @Override public void onStart() { listening.countDown(); }
        };
        socket.setReuseAddr(true);
        socket.start();
        listening.await(10, TimeUnit.SECONDS);
        return socket;
    }

    /** Lets the sheet that a tap opened show, checks it is there, rotates the screen and checks the sheet is gone. */
    public static void rotationClosesTheSheet(ActivityController<? extends FragmentActivity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        screen.recreate();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** The first TextView under root showing text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

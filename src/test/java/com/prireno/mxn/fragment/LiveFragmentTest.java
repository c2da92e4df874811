/*
 * Runs a JDK HttpServer on a free local port in place of the backend, points NetConfig at it and
 * puts a user into Session, then counts requests to /api/login/main. The test adds LiveFragment to
 * an activity and recreates the activity so a second screen exists. It waits for both first loads,
 * resets the count and sends the refresh broadcast, after which exactly one request must follow.
 * listen and stop wrap each test, so the Session user and the server do not outlive it.
 */
package com.prireno.mxn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The live list's mall info is asked for again on each refresh broadcast, once per screen shown. The test listens in
 * place of the backend, since only the requests count.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    private HttpServer server;
    /**
     * Incremented on the server's handler thread and read on the test thread, hence an atomic
     * counter.
     */
    private final AtomicInteger mallAsked = new AtomicInteger();

    @Before
    public void listen() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the NetConfig URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler serves every path: only /api/login/main is counted, and every request gets
        // the same success body, so the screen's other requests do not fail.
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/api/login/main")) {
                mallAsked.incrementAndGet();
            }
            byte[] reply = "{\"code\":1,\"msg\":\"\",\"data\":{\"data\":{\"mallId\":\"1\",\"columnInfo\":\"7001\",\"operationInfo\":\"\"}}}"
                    .getBytes(StandardCharsets.UTF_8);
            // sendResponseHeaders takes the body length in bytes, not characters, which matters
            // for UTF-8 text.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        NetConfig.getInstance().setUrl("http://127.0.0.1:" + server.getAddress().getPort());
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1}", UserBean.class));
    }

    @After
    public void stop() {
        // Clears the user so this login does not carry over to tests that expect none.
        Session.getInstance().setUser(null);
        server.stop(0);
    }

    @Test
    public void aRecreatedScreenAsksForTheMallOncePerRefresh() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveFragment.newInstance()).commitNow();
        // recreate destroys the activity and builds a new one, whose fragment manager restores the
        // fragment, so two screens have lived; hence the count of 2 for their first loads.
        host.recreate();
        idleUntilAsked(2); // each screen's own first load
        // Reset so that only requests caused by the broadcast are counted.
        mallAsked.set(0);

        LocalBroadcastManager.getInstance(host.get()).sendBroadcast(new Intent("android.intent.action.yihuangxing"));
        // Waiting for up to two requests gives a registration left over from the destroyed screen
        // time to answer too; the assertion then demands exactly one.
        idleUntilAsked(2);

        assertEquals(1, mallAsked.get());
    }

    /** Runs the main looper until the mall was asked for count times, or about 2 s have passed. */
    private void idleUntilAsked(int count) throws InterruptedException {
        // Each round advances the looper by 100 ms and sleeps 20 ms of real time, so responses
        // from the server thread can arrive. The loop stops early once count is reached.
        for (int i = 0; i < 100 && mallAsked.get() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Only requires that some request arrived, so a count that was never reached fails here
        // only when nothing came at all.
        assertTrue(mallAsked.get() > 0);
    }
}

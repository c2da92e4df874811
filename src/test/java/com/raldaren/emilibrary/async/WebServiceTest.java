/*
 * Robolectric tests that run WebService subclasses against a JDK HttpServer on a free local port,
 * with NetConfig pointed at it. The handler records each request as its path, a space and the
 * posted body, and answers with whatever the test stored in reply. Each test starts a request with
 * getWebData, then polls the main looper through waitFor until onComplete or onError has filled an
 * AtomicReference. It then checks that value and, where needed, the recorded requests.
 */
package com.raldaren.emilibrary.async;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.webinterface.LoginInterface;
import com.prireno.mxn.webinterface.RegisterInterface;
import com.prireno.mxn.webinterface.business.ActivityQrCodeInterface;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * WebService against a local HTTP server: the request JSON that reaches the server, and the reply
 * that reaches onComplete or onError.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebServiceTest {

    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, hence a thread-safe
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * volatile because the test thread sets it and the handler thread reads it; each test sets it
     * before making a request.
     */
    private volatile String reply;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port, and a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream posted = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[4096];
            // Reads the whole body in 4096-byte chunks until read returns -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                posted.write(buffer, 0, n);
            }
            requests.add(exchange.getRequestURI().getPath() + " " + posted.toString("UTF-8"));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The declared length is the byte count, not the character count, because Chinese text
            // takes more than one byte per character in UTF-8.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Every WebService in these tests builds its request URL on this base.
        NetConfig.getInstance().setUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    @Test
    public void looseAndArrayArgumentsPostTheSameValuesAndCompleteWithTheData() throws Exception {
        reply = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"qrImg\":\"http://img/qr.png\"}}";
        Application context = RuntimeEnvironment.getApplication();
        // One reference per call, so each wait ends on its own result.
        AtomicReference<GoodsImg> loose = new AtomicReference<>();
        AtomicReference<GoodsImg> array = new AtomicReference<>();

        // As Java and Kotlin callers write it: loose arguments ...
        new Service(context, loose, 7, "a1").getWebData();
        waitFor(loose);
        // ... and a Kotlin arrayOf(...) given without *, which arrives as one element.
        new Service(context, array, (Object) new Object[]{7, "a1"}).getWebData();
        waitFor(array);

        assertEquals("http://img/qr.png", loose.get().qrImg);
        assertEquals("http://img/qr.png", array.get().qrImg);
        // Exactly two requests, one per call, with none repeated.
        assertEquals(2, requests.size());
        for (String request : requests) {
            // The part before the first space is the path, and the rest is the JSON body.
            assertEquals("/api/activity/activityQrCode", request.substring(0, request.indexOf(' ')));
            JSONObject data = new JSONObject(request.substring(request.indexOf(' ') + 1)).getJSONObject("data");
            // Both calls must send merchantId 7 and activityId a1 inside data, so the one-element
            // array was spread into the same two arguments.
            assertEquals(7, data.getInt("merchantId"));
            assertEquals("a1", data.getString("activityId"));
        }
    }

    @Test
    public void nonZeroCodeReachesOnErrorWithItsMessage() throws Exception {
        // A non-zero code, here 3, with its msg; onError is expected to get both as sent.
        reply = "{\"code\":3,\"msg\":\"活动不存在\"}";
        AtomicReference<String> error = new AtomicReference<>();
        new WebService<GoodsImg>(RuntimeEnvironment.getApplication(), new ActivityQrCodeInterface(), 7, "a1") {
            @Override
            public void onComplete(GoodsImg data) {
                // Records a marker rather than failing, so taking the wrong branch shows up as a
                // mismatch in the final assert.
                error.set("completed");
            }

            @Override
            public void onError(int code, String message) {
                error.set(code + " " + message);
            }
        }.getWebData();
        waitFor(error);

        assertEquals("3 活动不存在", error.get());
    }

    @Test
    public void numbersForStringFieldsCompleteAsTheirText() throws Exception {
        // userId and mobile arrive as JSON numbers while the asserts expect strings; 13900000000
        // is beyond int range, so it has to come through as its text.
        reply = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userId\":7,\"merchantId\":3,\"mobile\":13900000000}}";
        AtomicReference<UserBean> user = new AtomicReference<>();
        new WebService<UserBean>(RuntimeEnvironment.getApplication(), new RegisterInterface(), "13900000000", "1234", "pw") {
            @Override
            public void onComplete(UserBean data) {
                user.set(data);
            }

            @Override
            public void onError(int code, String message) {
                // Any error fails the test from inside the callback.
                throw new AssertionError(code + " " + message);
            }
        }.getWebData();
        waitFor(user);

        assertEquals("7", user.get().getUserId());
        assertEquals(3, user.get().getMerchantId());
        assertEquals("13900000000", user.get().getMobile());
        // The login reply goes through the other parser, OperationJson.unboxJsonObjectTemp.
        assertEquals("7", new LoginInterface().unboxJson(reply).getUserId());
    }

    /**
     * Posts through ActivityQrCodeInterface with the given arguments and hands the result to the
     * reference that waitFor watches.
     */
    private static class Service extends WebService<GoodsImg> {
        private final AtomicReference<GoodsImg> result;

        /**
         * objs is a varargs array: loose arguments arrive as two elements, while an Object[] cast
         * to Object arrives as one element holding that array.
         */
        Service(Application context, AtomicReference<GoodsImg> result, Object... objs) {
            super(context, new ActivityQrCodeInterface(), objs);
            this.result = result;
        }

        @Override
        public void onComplete(GoodsImg data) {
            result.set(data);
        }

        @Override
        public void onError(int code, String message) {
            throw new AssertionError(code + " " + message);
        }
    }

    /** Runs the main looper until the background request has posted its result. */
    private static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        // A ten-second ceiling; if it runs out, the reference stays null and the asserts that
        // follow fail.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            // idle runs what the request has posted to the main looper, and the sleep gives the
            // request thread time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

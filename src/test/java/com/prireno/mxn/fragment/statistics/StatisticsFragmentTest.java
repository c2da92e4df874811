/*
 * Runs a JDK HttpServer on a free local port that records the data object of each body sent to
 * /api/statisticslive/deal and answers with a bare success code. It then points NetConfig at the
 * server and puts a user in Session. The test opens StatisticsFragment with 5, picks March 5 and
 * March 31 of 2024 in the two date pickers and polls until a request arrives. The first request
 * must carry the dates as startTime and endTime. listen and stop wrap each test so the server and
 * user are released after it.
 */
package com.prireno.mxn.fragment.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prireno.mxn.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A custom-range live statistics tab asks for the range picked: the start date as startTime and
 * the end date as endTime. The test listens in place of the backend, since only the request counts.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<JsonObject> asked = new CopyOnWriteArrayList<>();

    @Before
    public void listen() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served; requests to any other path get the server's not-found reply
        // and are not recorded.
        server.createContext("/api/statisticslive/deal", exchange -> {
            // The body is parsed as JSON and only its nested data object is kept, since that
            // object holds the fields checked below.
            asked.add(JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data"));
            byte[] reply = "{\"code\":1,\"msg\":\"\"}".getBytes(StandardCharsets.UTF_8);
            // sendResponseHeaders takes the body length in bytes.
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
        Session.getInstance().setUser(null);
        server.stop(0);
    }

    @Test
    public void thePickedRangeIsAskedFor() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, StatisticsFragment.newInstance(5)).commitNow();

        // Picker months count from zero, so month 2 with days 5 and 31 sends 2024-03-05 and
        // 2024-03-31.
        pick(host, R.id.tv_start_date, 2024, 2, 5);
        pick(host, R.id.tv_end_date, 2024, 2, 31);
        // Each round advances the looper by 100 ms and sleeps 20 ms of real time; the loop stops
        // as soon as one request is recorded.
        for (int i = 0; i < 300 && asked.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        // The loop ends at the first request, so this count is one; that request must already hold
        // both dates.
        assertEquals(1, asked.size());
        assertEquals("2024-03-05", asked.get(0).get("startTime").getAsString());
        assertEquals("2024-03-31", asked.get(0).get("endTime").getAsString());
    }

    /**
     * Same steps as the date helper in the range tab test: click, idle so the dialog shows, set
     * the date, confirm, idle so the choice is applied.
     */
    private static void pick(FragmentActivity host, int field, int year, int month, int day) {
        host.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

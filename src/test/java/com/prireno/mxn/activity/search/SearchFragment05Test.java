package com.prireno.mxn.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.raldaren.emilibrary.net.webinterface.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The search box inside the search results' 综合 tab: a search lists the hits for the new text.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragment05Test {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1}", UserBean.class));
        for (String title : new String[] {"茶叶礼盒", "口红套装"}) {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/index/comprehensiveSave").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("{\"data\":{\"type\":\"video\",\"videoId\":\"1\",\"title\":\"" + title + "\"}}").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, connection.getResponseCode());
            connection.getInputStream().close();
        }
    }

    @After
    public void stopBackend() {
        Session.getInstance().setUser(null);
        server.stop();
    }

    @Test
    public void theSearchBoxListsTheHitsForItsText() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SearchFragment05.newInstance("茶叶")).commitNow();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        ((EditText) host.findViewById(R.id.et_search_text)).setText("口红");
        host.findViewById(R.id.iv_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("口红套装", SearchFragment05.mStores.get(0).title);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

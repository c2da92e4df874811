package com.prireno.mxn.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
 * The mall tab's gift list: pulling to refresh reloads the gifts of the label chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class MallListFragmentTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\"}", UserBean.class));
        post("/api/gift/labelSave", "{\"labelId\":\"1\",\"title\":\"礼盒\"}");
        post("/api/gift/labelSave", "{\"labelId\":\"2\",\"title\":\"茶具\"}");
        post("/api/gift/giftSave", "{\"labelId\":\"1\",\"title\":\"红酒礼盒\"}");
        post("/api/gift/giftSave", "{\"labelId\":\"2\",\"title\":\"紫砂壶\"}");
    }

    @After
    public void stopBackend() {
        Session.getInstance().setUser(null);
        server.stop();
    }

    @Test
    public void refreshingKeepsTheChosenLabel() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MallListFragment fragment = MallListFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 2 && fragment.getMStores().size() == 1);

        TabLayout.Tab tea = "茶具".equals(tabs.getTabAt(0).getText().toString()) ? tabs.getTabAt(0) : tabs.getTabAt(1);
        tea.select();
        waitFor(() -> fragment.getMStores().size() == 1 && "紫砂壶".equals(fragment.getMStores().get(0).title));
        ((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> !((SmartRefreshLayout) host.findViewById(R.id.refreshLayout)).isRefreshing());

        assertEquals(1, fragment.getMStores().size());
        assertEquals("紫砂壶", fragment.getMStores().get(0).title);
    }

    private void post(String path, String data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

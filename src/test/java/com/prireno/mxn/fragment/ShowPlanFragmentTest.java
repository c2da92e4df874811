package com.prireno.mxn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.BackendServer;

/**
 * The planned shows: a show marked 未启用 cannot be started; tapping 直播 only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPlanFragmentTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1,\"type\":\"1\"}", UserBean.class));
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/liveset/liveSave").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"data\":{\"liveId\":\"3\",\"title\":\"周末直播\",\"state\":0,\"stateName\":\"未启用\",\"isMode\":0}}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    @After
    public void stopBackend() {
        Session.getInstance().setUser(null);
        server.stop();
    }

    @Test
    public void aShowNotEnabledCannotBeStarted() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShowPlanFragment.newInstance(0)).commitNow();
        RecyclerView shows = host.findViewById(R.id.recyclerView);
        for (int i = 0; i < 300 && shows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(shows.getChildCount() > 0);

        shows.getChildAt(0).findViewById(R.id.tv_start_live).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("未启用", ShadowToast.getTextOfLatestToast());
    }
}

package com.prireno.mxn.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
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
 * A circle's posts: pulling to refresh takes away the rows shown, posts without a video among
 * them, and shows the posts again.
 */
@RunWith(RobolectricTestRunner.class)
public class Circledetail01ActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1}", UserBean.class));
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/star/starContentSave").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"data\":{\"starId\":77,\"type\":1,\"title\":\"今天上新\",\"imgList\":[],\"bigImgList\":[],\"categoryInfo\":[],\"bbsNumber\":\"0\",\"is_top\":\"0\"}}"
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
    public void refreshingPostsWithoutVideoShowsThemAgain() throws Exception {
        CircleList circle = new Gson().fromJson("{\"starId\":77,\"title\":\"茶友会\"}", CircleList.class);
        Circledetail01Activity activity = Robolectric.buildActivity(Circledetail01Activity.class,
                new Intent().putExtra("CircleItem", circle)).setup().get();
        RecyclerView posts = activity.findViewById(R.id.rv);
        waitFor(() -> posts.getChildCount() == 1);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> !refresh.isRefreshing() && posts.getChildCount() == 1);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

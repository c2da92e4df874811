package com.bytedance.tiktok.fragment;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.raldaren.emilibrary.net.webinterface.NetConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J4, video feed: the main screen opens on the recommended feed, which shows a video the backend
 * pushes; liking it there counts the like on screen and sends it for that video. (The stand-in keeps
 * no likes, so the app talks to it through a pass-through that notes the likes it is sent.)
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedJobTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void pushedVideoShowsAndItsLikeIsSent() throws Exception {
        backend.post("/api/merchantvideo/videoPushSave", "{\"videoId\":\"61\",\"merchantId\":\"1\",\"merchantTitle\":\"示例商家\","
                + "\"videoTitle\":\"新品开箱\",\"praiseNumber\":\"0\",\"isPraise\":\"0\",\"isFocus\":\"0\",\"width\":\"720\","
                + "\"height\":\"1280\",\"videoSrc\":\"\",\"coverImg\":\"\",\"labels\":[],\"productInfo\":[]}");
        List<JsonObject> likes = new CopyOnWriteArrayList<>();
        HttpServer likeRecorder = passThrough("/api/merchantvideo/praise", likes);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView feed = recommended(main.getSupportFragmentManager()).requireView().findViewById(R.id.recyclerView);
            waitFor(() -> feed.getChildCount() == 1);
            assertEquals("@示例商家", ((TextView) feed.getChildAt(0).findViewById(R.id.tvNickname)).getText().toString());

            feed.getChildAt(0).findViewById(R.id.rlLike).performClick();
            assertEquals("1", ((TextView) feed.getChildAt(0).findViewById(R.id.tvLikecount)).getText().toString());
            waitFor(() -> likes.size() == 1);
            assertEquals("61", likes.get(0).get("videoId").getAsString());
            assertEquals("1", likes.get(0).get("isPraise").getAsString());
        } finally {
            likeRecorder.stop(0);
        }
    }

    /** Points the app at a server that passes every request on to the stand-in, noting the data posted to path. */
    private HttpServer passThrough(String path, List<JsonObject> posted) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            HttpURLConnection onward = (HttpURLConnection) new URL(backend.server.getBaseUrl() + exchange.getRequestURI()).openConnection();
            onward.setRequestMethod(exchange.getRequestMethod());
            onward.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            if (body.length > 0) {
                onward.setDoOutput(true);
                onward.getOutputStream().write(body);
            }
            byte[] reply = onward.getInputStream().readAllBytes();
            if (exchange.getRequestURI().getPath().equals(path)) {
                posted.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data"));
            }
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        http.start();
        NetConfig.getInstance().setUrl("http://127.0.0.1:" + http.getAddress().getPort());
        return http;
    }

    /** The recommended feed, a child of the main screen's TikTok page. */
    private static RecommendFragment recommended(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            RecommendFragment found = fragment instanceof RecommendFragment ? (RecommendFragment) fragment
                    : recommended(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

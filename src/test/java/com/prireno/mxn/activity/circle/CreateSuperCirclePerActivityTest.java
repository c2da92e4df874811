package com.prireno.mxn.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import backend.BackendServer;

/**
 * Creating a circle: the backend holds it with its type (paid, "1") and with its information
 * display off, each under its own key.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateSuperCirclePerActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1}", UserBean.class));
    }

    @After
    public void stopBackend() {
        Session.getInstance().setUser(null);
        server.stop();
    }

    @Test
    public void theCreatedCircleKeepsEachValueUnderItsKey() throws Exception {
        Intent intent = new Intent().putExtra("name", "茶友会").putExtra("imageOss", "upload/star.png");
        CreateSuperCirclePerActivity activity = Robolectric.buildActivity(CreateSuperCirclePerActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.tv_price)).setText("9.9");

        activity.findViewById(R.id.ll_right).performClick();
        JsonObject created = null;
        for (int i = 0; i < 300 && created == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (JsonElement star : post("/api/star/starList").getAsJsonObject("data").getAsJsonArray("myStarList")) {
                if (new JsonPrimitive("茶友会").equals(star.getAsJsonObject().get("title"))) {
                    created = star.getAsJsonObject();
                }
            }
        }

        assertNotNull("no circle was created", created);
        assertEquals("1", created.get("type").getAsString());
        assertEquals("0", created.get("isDataShow").getAsString());
        assertEquals("9.9", created.get("price").getAsString());
    }

    private JsonObject post(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"data\":{\"merchantId\":1}}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}

package com.prireno.mxn.activity.shareholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * The share-holder settings opened on a saved activity show that activity's stored title, prices
 * and detail blocks for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingShareHolderActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson(
                "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}", UserBean.class));
    }

    @After
    public void stopBackend() {
        Session.getInstance().setUser(null);
        server.stop();
    }

    @Test
    public void savedActivityIsShownForEditing() throws Exception {
        String hotId = post("/api/toolhot/hotSave", "{\"data\":{\"merchantId\":1,\"title\":\"股东招募\","
                + "\"titleImg\":\"http://127.0.0.1/t.png\",\"titleImgOss\":\"t.png\",\"recruitImg\":\"http://127.0.0.1/r.png\","
                + "\"recruitImgOss\":\"r.png\",\"costPrice\":\"60\",\"retailPrice\":\"99\",\"originalPrice\":\"120\","
                + "\"recommendPrice\":\"90\",\"oneSharePrice\":\"5\",\"twoSharePrice\":\"2\",\"isLimit\":\"0\","
                + "\"limitNumber\":\"0\",\"remark\":\"说明\",\"startTime\":\"2030-01-01 08:00\",\"endTime\":\"2030-02-01 08:00\","
                + "\"isContact\":\"1\",\"isMusic\":\"0\",\"musicInfo\":{\"musicId\":\"0\"},\"storeData\":[],"
                + "\"content\":[{\"type\":1,\"content\":\"第一段\",\"showUrl\":\"\"}]}}")
                .getAsJsonObject("data").get("hotId").getAsString();

        Intent intent = new Intent().putExtra("hotId", hotId);
        SettingShareHolderActivity activity = Robolectric.buildActivity(SettingShareHolderActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.et_activity_title);
        for (int i = 0; i < 300 && title.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals("股东招募", title.getText().toString());
        assertEquals("99", ((EditText) activity.findViewById(R.id.et_retail_price)).getText().toString());
        LinearLayout content = activity.findViewById(R.id.ll_content);
        assertEquals(1, content.getChildCount());
        assertEquals("第一段", ((EditText) content.getChildAt(0).findViewById(R.id.et_input)).getText().toString());
    }

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}

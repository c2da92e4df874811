package com.prireno.mxn.activity.jointsale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;

/**
 * The joint-sale settings: a detail block moved down and saved reaches the backend in its new
 * place; opened for a saved sale, the form shows what the backend holds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJointSaleActivityTest {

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
    public void blockMovedDownIsSavedInItsNewPlace() throws Exception {
        Intent intent = new Intent().putExtra("jointId", "").putExtra("sMerchantId", "1");
        SettingJointSaleActivity activity = Robolectric.buildActivity(SettingJointSaleActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_title)).setText("周末拼团");
        ((EditText) activity.findViewById(R.id.et_activity_price)).setText("19.9");
        ((EditText) activity.findViewById(R.id.et_activity_original_price)).setText("29.9");
        activity.setVideoImg("upload/cover.png");
        LinearLayout content = activity.findViewById(R.id.ll_content);
        for (String text : new String[] {"first", "second", "third"}) {
            activity.findViewById(R.id.ll_wenzi).performClick();
            ((EditText) content.getChildAt(content.getChildCount() - 1).findViewById(R.id.et_input)).setText(text);
        }

        content.getChildAt(0).findViewById(R.id.iv_down).performClick();
        activity.findViewById(R.id.tv_right).performClick();
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(true, activity.isFinishing());
        JsonObject saved = post("/api/tooljoint/jointSetList", "{\"data\":{\"page\":0}}")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("周末拼团", saved.get("title").getAsString());
        List<String> texts = new ArrayList<>();
        for (JsonElement block : saved.getAsJsonArray("content")) {
            texts.add(block.getAsJsonObject().get("content").getAsString());
        }
        assertEquals(Arrays.asList("second", "first", "third"), texts);
    }

    @Test
    public void openedForASavedSaleTheFormShowsIt() throws Exception {
        post("/api/tooljoint/jointSave", "{\"data\":{\"jointId\":\"77\",\"title\":\"周末拼团\",\"retailPrice\":\"19.9\","
                + "\"originalPrice\":\"29.9\",\"isShare\":\"1\",\"sharePrice\":\"2\","
                + "\"content\":[{\"type\":1,\"content\":\"first\",\"showUrl\":\"\"}]}}");
        Intent intent = new Intent().putExtra("jointId", "77").putExtra("sMerchantId", "1");
        SettingJointSaleActivity activity = Robolectric.buildActivity(SettingJointSaleActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.et_activity_title);
        for (int i = 0; i < 300 && title.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals("周末拼团", title.getText().toString());
        assertEquals("29.9", ((EditText) activity.findViewById(R.id.et_activity_original_price)).getText().toString());
        assertEquals(true, ((CompoundButton) activity.findViewById(R.id.switch_activity_share_price)).isChecked());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_activity_share_price)).getText().toString());
        LinearLayout content = activity.findViewById(R.id.ll_content);
        assertEquals(1, content.getChildCount());
        assertEquals("first", ((EditText) content.getChildAt(0).findViewById(R.id.et_input)).getText().toString());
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

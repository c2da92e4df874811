package com.prireno.mxn.activity.videomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.union.card.shop.CardShopListActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopVideoList;
import com.raldaren.emilibrary.net.webinterface.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The goods pickers: a product ticked in the shop video's list is saved to that video; a size
 * ticked in the union card's list is the one the card keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPickersTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson(
                "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}", UserBean.class));
        App.mUnionProductLists.clear();
    }

    @After
    public void stopBackend() {
        App.mUnionProductLists.clear();
        Session.getInstance().setUser(null);
        server.stop();
    }

    @Test
    public void aTickedProductIsSavedToTheShopVideo() throws Exception {
        ShopVideoList video = new Gson().fromJson("{\"mallVideoId\":\"5\"}", ShopVideoList.class);
        ShopGoodListActivity activity = Robolectric.buildActivity(ShopGoodListActivity.class,
                new Intent().putExtra("shopVideoBean", video)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The backend stand-in's seed holds three products of merchant 1; 示例商品一 comes first.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);

        ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_status)).performClick();
        activity.findViewById(R.id.emi_navigate_right).performClick();
        waitFor(() -> "商品添加完成".equals(ShadowToast.getTextOfLatestToast()));

        String saved = post("/api/mallset/videoSizeList", "{\"mallVideoId\":\"5\"}");
        assertTrue(saved, saved.contains("\"productId\":\"1\""));
        assertTrue(saved, !saved.contains("\"productId\":\"2\""));
    }

    @Test
    public void aTickedSizeIsTheOneTheUnionCardKeeps() throws Exception {
        post("/api/union/merchantProductSave", "{\"productId\":11,\"title\":\"联盟商品\",\"sizeInfo\":["
                + "{\"sizeTitle\":\"大\",\"retailPrice\":10,\"number\":1},{\"sizeTitle\":\"小\",\"retailPrice\":8,\"number\":1}]}");
        CardShopListActivity activity = Robolectric.buildActivity(CardShopListActivity.class,
                new Intent().putExtra("type", "1").putExtra("activityId", "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        RecyclerView sizes = list.getChildAt(0).findViewById(R.id.rv_img);
        waitFor(() -> sizes.getChildCount() == 2);

        ((CheckBox) sizes.getChildAt(0).findViewById(R.id.cb_status)).performClick();
        activity.findViewById(R.id.emi_navigate_right).performClick();

        assertEquals(1, App.mUnionProductLists.size());
        assertEquals(1, App.mUnionProductLists.get(0).getSizeInfo().size());
        assertEquals("大", App.mUnionProductLists.get(0).getSizeInfo().get(0).sizeTitle);
        assertTrue(activity.isFinishing());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Posts data to the backend stand-in and gives back its reply. */
    private String post(String path, String data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

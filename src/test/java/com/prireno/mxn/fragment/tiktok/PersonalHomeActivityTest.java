package com.prireno.mxn.fragment.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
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
 * A merchant's personal home page opens with its tabs (作品, 星球) over the pager that holds the
 * works and the merchant's circles.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeActivityTest {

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
    public void theHomePageShowsItsTabsOverTheCircles() throws Exception {
        post("/api/merchant/merchantSave", "{\"merchantId\":\"1\",\"title\":\"示例商家\",\"isUnion\":\"0\",\"isMargin\":false,"
                + "\"isJoint\":\"0\",\"isRecommend\":\"0\",\"isCheck\":\"2\",\"isFocus\":\"0\",\"labelInfo\":[],"
                + "\"praiseNumber\":\"0\",\"focusNumber\":\"0\",\"focusMyNumber\":\"0\",\"isProductList\":false,\"isApplyPass\":\"0\"}");
        PersonalHomeActivity activity = Robolectric.buildActivity(PersonalHomeActivity.class,
                new Intent().putExtra("merchantId", 1)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);

        assertEquals("示例商家", ((TextView) activity.findViewById(R.id.tvNickname)).getText().toString());
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof MerchantCircleFragment);
        XTabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("星球", tabs.getTabAt(1).getText().toString());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Stores a record in the backend stand-in through its save path. */
    private void post(String path, String data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}

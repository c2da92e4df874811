package com.prireno.mxn.activity.workstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The merchant's goods and fans: deleting a product asks in a QMUI dialog and then removes it; a
 * new product's screen says so in its title bar; a fan once blacklisted offers 恢复.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkstationGoodsAndFansTest {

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
    public void deletingAProductAsksFirstThenRemovesIt() throws Exception {
        NewGoodListActivity activity = Robolectric.buildActivity(NewGoodListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The backend stand-in's seed holds three products of merchant 1.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        list.getChildAt(0).findViewById(R.id.tv_del).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation shown", dialog);
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findText(root, "你确定要删除此商品吗！"));
        findText(root, "是").performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aNewProductsScreenIsTitled() {
        AddGoodActivity activity = Robolectric.buildActivity(AddGoodActivity.class).setup().get();

        assertEquals("商品新增", ((TextView) activity.findViewById(R.id.emi_navigate_title)).getText().toString());
    }

    @Test
    public void aBlacklistedFanOffersRestoreTheOthersBlacklist() throws Exception {
        post("/api/memberfans/fansSave", "{\"merchantId\":1,\"memberMerchantId\":7,\"nickname\":\"小明\",\"isBlacklist\":1}");
        FansListActivity activity = Robolectric.buildActivity(FansListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.re_view);
        waitFor(() -> list.getChildCount() == 2);

        // Each row carries its swipe menu: 恢复 for 小明, 拉黑 for the seeded fan.
        assertNotNull(findText(list, "恢复"));
        assertNotNull(findText(list, "拉黑"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first TextView under root showing text, or null. */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

package com.prireno.mxn.activity.my.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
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
 * The notice list: 标记已读 in an unread notice's swipe menu marks it read without asking to
 * delete it, and the list is then loaded again from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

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
    public void markingANoticeReadAsksNothingAndReloadsTheList() throws Exception {
        saveNotice(7, "开业通知");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class,
                new Intent().putExtra("categoryId", 3)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() == 1);
        saveNotice(8, "新品通知");

        ViewGroup row = (ViewGroup) list.getChildAt(0);
        View markRead = (View) findText(row, "标记已读").getParent();
        row.scrollTo(((View) markRead.getParent()).getWidth(), 0);
        markRead.performClick();
        waitFor(() -> list.getChildCount() == 2);

        assertFalse("the delete prompt opened",
                ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Custom2btnDialog));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private void saveNotice(int newsId, String title) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/system/noticeSave").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"data\":{\"newsId\":" + newsId + ",\"title\":\"" + title + "\",\"isRead\":0}}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

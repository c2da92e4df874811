package com.prireno.mxn.fragment.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * A custom-range statistics tab: the start and end dates picked in the date pickers are shown,
 * and once both are set the tab asks for that range's figures and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {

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
    public void thePickedRangeIsShownAndItsFiguresLoaded() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CircleFragment fragment = CircleFragment.newInstance(5);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView starNumber = host.findViewById(R.id.tv_star_number);

        pick(host, R.id.tv_start_date, 2024, 2, 5);
        assertEquals("2024-03-05", ((TextView) host.findViewById(R.id.tv_start_date)).getText().toString());
        // One end of the range alone asks for nothing.
        assertEquals("", starNumber.getText().toString());

        pick(host, R.id.tv_end_date, 2024, 2, 31);
        assertEquals("2024-03-31", ((TextView) host.findViewById(R.id.tv_end_date)).getText().toString());
        waitFor(() -> !starNumber.getText().toString().isEmpty());
    }

    private static void pick(FragmentActivity host, int field, int year, int month, int day) {
        host.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

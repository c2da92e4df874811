package com.prireno.mxn.activity.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Reviewing a bought order, opened as the purchase order list opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    private BackendServer server;
    private EvaluateActivity activity;

    @Before
    public void open() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson(
                "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}", UserBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("imgHeader", "").putExtra("orderId", "12").putExtra("bbsId", "");
        activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void anEmptyRemarkIsRefused() {
        activity.findViewById(R.id.btn_commit).performClick();

        assertEquals("评价内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aReviewIsSentAndTheScreenCloses() throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_remark)).setText("发货很快");
        activity.findViewById(R.id.btn_commit).performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }
}

package com.prireno.mxn.utils;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.tiktok.MainPageChangeEvent;
import com.raldaren.emilibrary.net.webinterface.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * A MainPageChangeEvent posted on the bus reaches MainActivity's subscriber, which turns its pager
 * to the event's page.
 */
@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\","
                + "\"type\":\"1\",\"isDefault\":1,\"openid\":\"wx-seed\",\"mobile\":\"13800000000\"}", UserBean.class));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void postedMainPageChangeEventTurnsMainActivitysPager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        RxBus.getDefault().post(new MainPageChangeEvent(1));
        assertEquals(1, pager.getCurrentItem());

        RxBus.getDefault().post(new MainPageChangeEvent(0));
        assertEquals(0, pager.getCurrentItem());
    }
}

/*
 * A Robolectric test that gives GetApplyListInterface.unboxJson a reply with code 0 and a data
 * object holding total and list. It checks the total, the row count and fields from both rows in
 * order. The plain Application config runs the test without the app's own application class.
 */
package com.prireno.mxn.webinterface;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.prireno.mxn.bean.page.ApplyPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A list reply (the applications to a public live show) becomes its page bean with its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplyListReplyTest {

    @Test
    public void applyListReplyGivesPagesAndRows() {
        String reply = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":2,\"list\":["
                + "{\"applyId\":11,\"merchantTitle\":\"Shop A\",\"stateName\":\"待审核\"},"
                + "{\"applyId\":12,\"merchantTitle\":\"Shop B\",\"stateName\":\"已通过\"}]}}";

        ApplyPage page = new GetApplyListInterface().unboxJson(reply);

        assertEquals(2, page.getTotal());
        assertEquals(2, page.getList().size());
        // The rows keep their reply order, so index 0 is applyId 11 and index 1 is the second
        // shop.
        assertEquals(11, page.getList().get(0).getApplyId());
        assertEquals("Shop B", page.getList().get(1).getMerchantTitle());
    }
}

/*
 * Checks that a login reply survives unchanged through the session: LoginInterface.unboxJson
 * parses it, SPHelper.savaUser stores it, the in-memory user is cleared, and Session.getUser
 * returns it. All ten fields must match what the reply held.
 */
package com.prireno.mxn.webinterface;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.tool.SPHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The login reply becomes a UserBean through LoginInterface, and every field survives the way the
 * session keeps it (SPHelper writes it with Gson and reads it back with OperationJson).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginReplyTest {

    /**
     * merchantId and isDefault are JSON numbers while the ids, type and mobile are strings, so
     * both kinds must survive the round trip.
     */
    private static final String REPLY = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"userId\":\"7\",\"merchantId\":3,"
            + "\"lightUserId\":\"9\",\"type\":\"2\",\"isDefault\":1,\"openid\":\"wx-7\",\"name\":\"Ann\","
            + "\"mobile\":\"13900000000\",\"headImg\":\"http://img/7.png\",\"permissions\":\"1,4\"}}";

    @After
    public void forgetUser() {
        // Session is a singleton, so the user is cleared after the test to keep it out of other
        // tests.
        Session.getInstance().setUser(null);
    }

    @Test
    public void loginReplyIsKeptWholeBySession() {
        Context context = RuntimeEnvironment.getApplication();
        UserBean parsed = new LoginInterface().unboxJson(REPLY);
        SPHelper.savaUser(context, parsed);
        // With the in-memory user cleared, the user returned next has to come from what savaUser
        // stored.
        Session.getInstance().setUser(null);

        UserBean user = Session.getInstance().getUser(context);

        assertEquals("7", user.getUserId());
        assertEquals(3, user.getMerchantId());
        assertEquals("9", user.getLightUserId());
        assertEquals("2", user.getType());
        assertEquals(1, user.getIsDefault());
        // openid is read as a field, not through a getter.
        assertEquals("wx-7", user.openid);
        assertEquals("Ann", user.getName());
        assertEquals("13900000000", user.getMobile());
        assertEquals("http://img/7.png", user.getHeadImg());
        assertEquals("1,4", user.getPermissions());
    }
}

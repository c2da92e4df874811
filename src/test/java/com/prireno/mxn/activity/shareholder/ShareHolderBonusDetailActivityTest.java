/*
 * Stores a member through relationMemberEditInterface, then opens ShareHolderBonusDetailActivity
 * with relationId 7 and isClose 0 before each test. One test waits for the member's name and
 * checks the name and mobile. The other clicks tv_close and waits for its label to change from
 * 关闭分红 to 开启分红. waitForText polls the main looper and gives up without failing, which leaves it to
 * the assertions to report a timeout.
 */
package com.prireno.mxn.activity.shareholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.shareholder.interfaces.relationMemberEditInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One shareholder's bonus, opened from the third member list with its "relationId" and "isClose".
 */
@RunWith(RobolectricTestRunner.class)
public class ShareHolderBonusDetailActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");
    private ShareHolderBonusDetailActivity activity;

    @Before
    public void open() throws Exception {
        // The member the list row stands for, stored through the app's own edit call.
        new relationMemberEditInterface().getJson(new Object[]{"7", "张三", "13900000000"});
        // relationId 7 matches the first value given to getJson, so the screen opens on the member
        // just stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareHolderBonusDetailActivity.class)
                .putExtra("relationId", "7").putExtra("isClose", "0");
        activity = Robolectric.buildActivity(ShareHolderBonusDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheMember() throws InterruptedException {
        TextView name = activity.findViewById(R.id.tv_name);
        waitForText(name, "张三");

        assertEquals("张三", name.getText().toString());
        assertEquals("13900000000", ((TextView) activity.findViewById(R.id.tv_mobile)).getText().toString());
    }

    @Test
    public void closingTheBonusOffersToOpenItAgain() throws InterruptedException {
        TextView close = activity.findViewById(R.id.tv_close);
        // This is checked without waiting: with isClose "0" the button already reads 关闭分红 right
        // after setup.
        assertEquals("关闭分红", close.getText().toString());

        close.performClick();
        waitForText(close, "开启分红");

        assertEquals("开启分红", close.getText().toString());
    }

    private static void waitForText(TextView view, String text) throws InterruptedException {
        // Runs at most 500 rounds of main-looper idle plus a 20 ms sleep, about 10 s, and returns
        // quietly on timeout; contentEquals compares with the CharSequence directly without
        // converting it.
        for (int i = 0; i < 500 && !text.contentEquals(view.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

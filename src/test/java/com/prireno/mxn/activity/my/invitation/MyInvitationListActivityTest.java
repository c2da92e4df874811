/*
 * Checks that the invitation list shows each invitation held by the JobBackend rule, one row each,
 * and that a row tap starts the detail screen for that merchant. Two invitations are saved before
 * each test. The test polls the main looper until both rows are laid out, then checks their order
 * and the Intent a row click records.
 */
package com.prireno.mxn.activity.my.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The invitation list shows the invitations the backend stand-in holds, one row each, and a tap on
 * a row opens that invited merchant's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInvitationListActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Before
    public void seed() throws Exception {
        // Each invitation has its own title and inviteMerchantId, so a row's title shows which
        // record it is.
        save("{\"title\":\"甲商家\",\"inviteMerchantId\":\"501\",\"staffName\":\"王五\",\"totalMoney\":\"10\"}");
        save("{\"title\":\"乙商家\",\"inviteMerchantId\":\"502\",\"staffName\":\"赵六\",\"totalMoney\":\"20\"}");
    }

    @Test
    public void listShowsEachInvitationAndARowTapOpensItsDetail() throws Exception {
        MyInvitationListActivity activity = Robolectric.buildActivity(MyInvitationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 500 times, 20 ms apart, roughly ten seconds, idling the main looper each
        // time so replies posted from background threads are delivered.
        for (int i = 0; i < 500 && list.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(2, list.getAdapter().getItemCount());
        // The loop can also end by running out of tries, so both the adapter count and the
        // laid-out rows are checked.
        assertEquals(2, list.getChildCount());
        // The stand-in lists the newest record first.
        assertEquals("乙商家", rowText(list.getChildAt(0)));
        assertEquals("甲商家", rowText(list.getChildAt(1)));

        // Row 1 is 甲商家, saved first, so its detail should carry inviteMerchantId 501.
        list.getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a row tap opened nothing", next);
        assertEquals(MyInvitationDetailActivity.class.getName(), next.getComponent().getClassName());
        // The merchant id travels as a string extra under inviteMerchantId.
        assertEquals("501", next.getStringExtra("inviteMerchantId"));
    }

    private static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Stores one invitation in the stand-in through its save path. */
    private void save(String record) throws Exception {
        // Invitations are stored by posting to the invite save path.
        backend.post("/api/merchantinvite/inviteSave", record);
    }
}

/*
 * Checks the notice list in NoticeActivity against a JobBackend rule given a user with a
 * merchantId. The first test posts a notice, opens the list, posts a second notice, then taps the
 * mark-read item in the top row's swipe menu. The count growing by one shows that the list was
 * fetched again, and no Custom2btnDialog may ever have been shown. The second test fills two
 * pages, loads the second, taps the top notice, and checks that the reloaded list holds no more
 * than the twelve notices. saveNotice posts every notice as unread.
 */
package com.prireno.mxn.activity.my.notice;

import static com.prireno.mxn.JobBackend.findText;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The notice list: 标记已读 in an unread notice's swipe menu marks it read without asking to
 * delete it, and the list is then loaded again from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * Unlike a rule built with no argument, this one is given user JSON that carries a userId and
     * a merchantId.
     */
    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void markingANoticeReadAsksNothingAndReloadsTheList() throws Exception {
        saveNotice(7, "开业通知");
        // categoryId 3 is passed as an int extra here, while the second test opens the screen with
        // no extras.
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class,
                new Intent().putExtra("categoryId", 3)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        waitFor(() -> list.getChildCount() > 0); // the newest first, before the seeded notices
        // shown is read before the second notice is posted, so the count can only reach shown + 1
        // if the list is fetched again.
        int shown = list.getAdapter().getItemCount();
        saveNotice(8, "新品通知");

        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // The click goes to the label's parent, the menu item view, rather than to the text
        // itself.
        View markRead = (View) findText(row, "标记已读").getParent();
        // Scrolling the row by the width of the menu's container slides the swipe menu into view,
        // as a swipe would, before the item is clicked.
        row.scrollTo(((View) markRead.getParent()).getWidth(), 0);
        markRead.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == shown + 1);

        // getShownDialogs lists every dialog shown during the test, so a delete prompt that opened
        // and then closed still fails this check.
        assertFalse("the delete prompt opened",
                ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Custom2btnDialog));
        assertEquals(shown + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void markingANoticeReadAfterLoadingMoreShowsNoNoticeTwice() throws Exception {
        for (int i = 0; i < 10; i++) {
            saveNotice(40 + i, "通知" + i); // with the 2 seeded ones: 12 notices, 2 pages
        }
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        // The adapter can be null until the first load sets it, so it is checked before counting;
        // ten rows is one page.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        list.getChildAt(0).performClick(); // marks it read and opens it; the list loads again
        // Waits for the count to move off 12, which marks that the reload has reached the list;
        // the assertion below then checks it did not grow past the twelve notices.
        waitFor(() -> list.getAdapter().getItemCount() != 12);

        assertTrue("a notice is listed twice", list.getAdapter().getItemCount() <= 12);
    }

    private void saveNotice(int newsId, String title) throws Exception {
        // newsId goes into the JSON unquoted, as a number, and the title is quoted; isRead 0 makes
        // each saved notice unread, so its swipe menu offers 标记已读.
        backend.post("/api/system/noticeSave", "{\"newsId\":" + newsId + ",\"title\":\"" + title + "\",\"isRead\":0}");
    }
}

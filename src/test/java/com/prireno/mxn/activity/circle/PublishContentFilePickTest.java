/*
 * Writes a small menu.pdf to external storage, then walks the file-attach flow of
 * PublishContentActivity by hand. The intent started for a result is used to build
 * ZFileListActivity, and the file's row is found and selected there. After the confirm button is
 * clicked, the chooser's result is fed back to the publish screen, which should then list one
 * file. The recursive find helper locates chooser views by type and, optionally, by exact text.
 */
package com.prireno.mxn.activity.circle;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.circle.CircleList;
import com.zp.z_file.common.ZFileListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Attaching a file to a circle post: "文件" opens the file chooser on the device storage, and the
 * file chosen there is uploaded and listed among the post's files.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishContentFilePickTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Before
    public void setUp() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "menu.pdf"))) {
            // Only the PDF header bytes are written, because the chooser just needs a file named
            // menu.pdf to exist.
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
    }

    @Test
    public void theChosenFileIsUploadedAndListed() throws Exception {
        CircleList circle = new Gson().fromJson("{\"starId\":1,\"title\":\"示例圈子\"}", CircleList.class);
        PublishContentActivity activity = Robolectric.buildActivity(PublishContentActivity.class,
                new Intent().putExtra("CircleItem", circle)).setup().get();

        activity.findViewById(R.id.ll_wenjian).performClick();
        idle();
        ShadowActivity.IntentForResult choose = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("文件 opened nothing", choose);
        // The component is checked, not only the presence of an intent, so opening any other
        // screen fails here.
        assertEquals(ZFileListActivity.class.getName(), choose.intent.getComponent().getClassName());

        ZFileListActivity chooser = Robolectric.buildActivity(ZFileListActivity.class, choose.intent).setup().get();
        View chooserRoot = chooser.getWindow().getDecorView();
        ListView files = find(chooserRoot, ListView.class, null);
        int row = -1;
        // Keeps the last index whose File is named menu.pdf; row stays -1 if the adapter does not
        // list the file.
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if ("menu.pdf".equals(((File) files.getAdapter().getItem(i)).getName())) {
                row = i;
            }
        }
        assertTrue("menu.pdf not listed", row >= 0);
        files.performItemClick(null, row, row);
        // The confirm label carries the selected count, so "确定(1)" matches only after the row
        // click selected one file.
        find(chooserRoot, TextView.class, "确定(1)").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Robolectric does not deliver the chooser's result by itself, so the original request
        // intent, RESULT_OK and the chooser's result intent are handed over by hand.
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        RecyclerView postFiles = activity.findViewById(R.id.rv_ou_file);
        // The adapter is null-checked because it may be set only once the result has been handled.
        waitFor(() -> postFiles.getAdapter() != null && postFiles.getAdapter().getItemCount() == 1);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // This is a depth-first search that tests the view itself before each child in order and
        // returns the first match. The cast to TextView relies on callers passing a TextView type
        // whenever the text is not null.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

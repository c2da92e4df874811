/*
 * openLabels starts every test from GoodsLabelActivity with its one seeded row laid out, and keeps
 * the activity and list in fields the tests share. openAddDialog presses tv_right, idles the main
 * looper and returns the latest dialog once it is showing and contains 添加新标签. The tests then type
 * into the dialog's first EditText, or leave it empty, and press the 确定 view found by its text.
 */
package com.prireno.mxn.activity.workstation;

import static com.prireno.mxn.JobBackend.findText;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Adding a goods label: "添加" asks for the name in an input dialog, and the name typed there is
 * saved and appears in the label list; an empty name is refused and the dialog stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsLabelActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");
    /**
     * Set anew by openLabels before each test, since JUnit creates a fresh instance per test.
     */
    private GoodsLabelActivity activity;
    private RecyclerView list;

    @Before
    public void openLabels() throws Exception {
        activity = Robolectric.buildActivity(GoodsLabelActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // The backend stand-in's seed holds one label, 默认分类.
        waitFor(() -> list.getChildCount() == 1);
    }

    @Test
    public void theTypedNameIsSavedAndListed() throws Exception {
        Dialog dialog = openAddDialog();
        input(dialog).setText("新品");
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        // A second row appearing marks the save as finished, so the order and dialog state are
        // read only after it.
        waitFor(() -> list.getChildCount() == 2);

        // The new label is listed above the seeded one, at row 0.
        assertEquals("新品", labelTitle(0));
        assertEquals("默认分类", labelTitle(1));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void anEmptyNameIsRefusedAndTheDialogStaysOpen() throws Exception {
        Dialog dialog = openAddDialog();
        findText(dialog.getWindow().getDecorView(), "确定").performClick();
        // The empty case makes no condition wait, only a 100 ms idle, so the toast and dialog
        // state are read once queued main-thread work has run.
        idle();

        assertEquals("请填写您的标签", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The adapter still holds only the seeded label.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private Dialog openAddDialog() {
        activity.findViewById(R.id.tv_right).performClick();
        idle();
        // getLatestDialog returns the most recently shown dialog, so this depends on no other
        // dialog opening between the click and this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no input dialog", dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), "添加新标签"));
        return dialog;
    }

    /**
     * Returns the dialog's first input in depth-first order, or null when it has none.
     */
    private static EditText input(Dialog dialog) {
        return findInput(dialog.getWindow().getDecorView());
    }

    private String labelTitle(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Depth-first in child order; the first EditText reached wins, so when a tree holds several
     * inputs only the top-most is returned.
     */
    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findInput(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Advances the main looper's clock by 100 ms and runs the tasks due in that span, including
     * delayed ones.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

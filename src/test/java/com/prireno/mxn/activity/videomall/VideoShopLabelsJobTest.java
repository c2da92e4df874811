/*
 * Opens ShopCategoryListActivity, presses tv_right to raise the add dialog, and flattens the
 * latest dialog's decor view into a list with collect. Every EditText in that list receives 新品 and
 * every TextView reading 确定 is clicked, so the dialog is driven without knowing its ids. The label
 * list must then hold exactly one row, showing the new name.
 */
package com.prireno.mxn.activity.videomall;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-video shop: a label typed into the label screen's add dialog is saved and shows in
 * the shop's label list.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShopLabelsJobTest {

    /**
     * Built with no user JSON, unlike the rules of the other tests here.
     */
    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void addedLabelShowsInTheLabelList() throws Exception {
        ShopCategoryListActivity labels = Robolectric.buildActivity(ShopCategoryListActivity.class).setup().get();
        labels.findViewById(R.id.tv_right).performClick();
        List<View> dialogViews = new ArrayList<>();
        // The views are gathered once, before any click, so both loops walk the same snapshot even
        // if confirming dismisses the dialog.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), dialogViews);
        for (View view : dialogViews) {
            if (view instanceof EditText) {
                ((EditText) view).setText("新品");
            }
        }
        // All inputs are filled before any click, so 确定 submits the typed name.
        for (View view : dialogViews) {
            if (view instanceof TextView && "确定".equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }

        RecyclerView list = labels.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 1
                && "新品".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
        // The adapter count is checked as well as the laid-out rows, so a second item that is not
        // on screen would also fail the test.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Pre-order walk: each view is added before its descendants, so the decor view comes first in
     * the list.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}

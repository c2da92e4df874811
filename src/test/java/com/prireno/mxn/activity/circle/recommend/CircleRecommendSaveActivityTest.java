package com.prireno.mxn.activity.circle.recommend;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.circle.join.CircleSearchListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Saving an advert: opened without the owning circle (no "CircleItem" extra), the filled form is
 * still saved and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleRecommendSaveActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void withoutACircleItemTheAdvertIsSaved() throws Exception {
        CircleRecommendSaveActivity activity = Robolectric.buildActivity(CircleRecommendSaveActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText("周末上新");
        activity.videoImg = "upload/ad.png";
        activity.findViewById(R.id.item_label_content).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, CircleSearchListActivity.RESULT_PICKED,
                new Intent().putExtra("starId", 1).putExtra("starName", "示例圈子"));
        shadowOf(Looper.getMainLooper()).idle(); // the bound clicks take one click at a time

        activity.findViewById(R.id.tv_right).performClick();

        JobBackend.waitFor(activity::isFinishing);
    }
}

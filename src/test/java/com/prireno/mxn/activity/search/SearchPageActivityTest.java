/*
 * Seeds 口红 as the search history, opens SearchPageActivity, types 茶叶 and clicks tv_cancel. It then
 * checks that an intent was started for SearchPageResultActivity with the text, and that the
 * stored history now starts with the new term. The history is written and read through SPUtils
 * under the key history in the store named unique.
 */
package com.prireno.mxn.activity.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.raldaren.emilibrary.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search entry page, opened from the home page's search box.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPageActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");
    private SearchPageActivity activity;

    @Before
    public void open() throws Exception {
        // The history is seeded before the activity is built, so it is already stored when the
        // page is created.
        SPUtils.put(RuntimeEnvironment.getApplication(), "history", "口红", "unique");
        activity = Robolectric.buildActivity(SearchPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPageActivity.class)).setup().get();
    }

    @Test
    public void aSearchOpensTheResultsAndHeadsTheHistory() {
        ((EditText) activity.findViewById(R.id.et_search_text)).setText("茶叶");
        // The search is started by clicking tv_cancel.
        activity.findViewById(R.id.tv_cancel).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchPageResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("茶叶", next.getStringExtra("text"));
        // History is a comma-joined list with the newest term first, so 茶叶 comes before the seeded
        // 口红.
        assertEquals("茶叶,口红", SPUtils.get(activity, "history", "", "unique"));
    }
}

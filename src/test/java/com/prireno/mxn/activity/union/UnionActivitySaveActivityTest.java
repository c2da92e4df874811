/*
 * Saves a union activity linked to music id 1 through the backend, and reads it back with
 * UnionActivityListInterface. The test opens the edit screen on that bean, switches the music off
 * and saves. It then reads the activity again and expects no music title.
 */
package com.prireno.mxn.activity.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CompoundButton;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionActivityListBean;
import com.prireno.mxn.webinterface.union.UnionActivityListInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Editing a union activity: switching its music off takes the music off the saved activity.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionActivitySaveActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void musicSwitchedOffIsNotSavedAgain() throws Exception {
        // musicId "1" links the activity to the music whose title is checked just below.
        backend.post("/api/union/activitySave", "{\"unionId\":\"1\",\"activityId\":\"\",\"title\":\"夏日活动\","
                + "\"titleImg\":\"upload/a.png\",\"startTime\":\"2026-01-01 08:00\",\"endTime\":\"2026-02-01 08:00\","
                + "\"describe\":\"说明\",\"isContact\":\"0\",\"musicId\":\"1\"}");
        UnionActivityListBean saved = first();
        // The music is confirmed present before the edit, so the later null shows the switch's
        // effect.
        assertEquals("轻快背景音乐", saved.musicInfo.title);

        // The read-back bean goes in as RecommendBean, so the screen edits this activity rather
        // than creating a new one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionActivitySaveActivity.class)
                .putExtra("RecommendBean", saved).putExtra("unionId", "1");
        UnionActivitySaveActivity activity = Robolectric.buildActivity(UnionActivitySaveActivity.class, intent).setup().get();
        ((CompoundButton) activity.findViewById(R.id.switch_music)).setChecked(false);
        activity.findViewById(R.id.tv_right).performClick();
        // Finishing marks the end of the save.
        JobBackend.waitFor(activity::isFinishing);

        assertNull(first().musicInfo.title);
    }

    private static UnionActivityListBean first() {
        UnionActivityListInterface list = new UnionActivityListInterface();
        // getJson is called with {"1", 0, 1} and its answer unboxed; only the first item is taken,
        // so an empty list throws here.
        return list.unboxJson(list.getJson(new Object[]{"1", 0, 1})).getList().get(0);
    }
}

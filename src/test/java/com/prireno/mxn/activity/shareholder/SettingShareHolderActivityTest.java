/*
 * Saves a share-holder activity through the backend's hotSave call and reads the hotId from the
 * reply. It then opens SettingShareHolderActivity with that id to check that the stored values
 * come back into the form. openSaved waits for the title field to fill, which marks the load as
 * done, before either test reads the other fields. The two tests differ only in the isMusic value
 * they save.
 */
package com.prireno.mxn.activity.shareholder;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The share-holder settings opened on a saved activity show that activity's stored title, prices
 * and detail blocks for editing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingShareHolderActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Test
    public void savedActivityIsShownForEditing() throws Exception {
        // "0" saves the activity with music off, so this test is left with the title, price and
        // content fields.
        SettingShareHolderActivity activity = openSaved("0");
        EditText title = activity.findViewById(R.id.et_activity_title);

        assertEquals("股东招募", title.getText().toString());
        assertEquals("99", ((EditText) activity.findViewById(R.id.et_retail_price)).getText().toString());
        LinearLayout content = activity.findViewById(R.id.ll_content);
        // The saved content array holds one text block, so exactly one child row is expected.
        assertEquals(1, content.getChildCount());
        // Each block row shows its text in its own et_input.
        assertEquals("第一段", ((EditText) content.getChildAt(0).findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void savedActivityWithMusicShowsMusicOn() throws Exception {
        SettingShareHolderActivity activity = openSaved("1");

        // isMusic "1" must both check the switch and make the music section visible.
        assertTrue(((CompoundButton) activity.findViewById(R.id.switch_music)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_music).getVisibility());
    }

    /** Saves an activity with the given isMusic through the backend and opens the settings on it. */
    private SettingShareHolderActivity openSaved(String isMusic) throws Exception {
        // The JSON fills every field the form shows; the reply from post is read as an object, and
        // its hotId, taken as a string, is the key the screen is opened with.
        String hotId = backend.post("/api/toolhot/hotSave", "{\"merchantId\":1,\"title\":\"股东招募\","
                + "\"titleImg\":\"http://127.0.0.1/t.png\",\"titleImgOss\":\"t.png\",\"recruitImg\":\"http://127.0.0.1/r.png\","
                + "\"recruitImgOss\":\"r.png\",\"costPrice\":\"60\",\"retailPrice\":\"99\",\"originalPrice\":\"120\","
                + "\"recommendPrice\":\"90\",\"oneSharePrice\":\"5\",\"twoSharePrice\":\"2\",\"isLimit\":\"0\","
                + "\"limitNumber\":\"0\",\"remark\":\"说明\",\"startTime\":\"2030-01-01 08:00\",\"endTime\":\"2030-02-01 08:00\","
                + "\"isContact\":\"1\",\"isMusic\":\"" + isMusic + "\",\"musicInfo\":{\"musicId\":\"0\"},\"storeData\":[],"
                + "\"content\":[{\"type\":1,\"content\":\"第一段\",\"showUrl\":\"\"}]}")
                .getAsJsonObject().get("hotId").getAsString();

        // hotId is passed as a string extra, in the form the backend returned it.
        Intent intent = new Intent().putExtra("hotId", hotId);
        SettingShareHolderActivity activity = Robolectric.buildActivity(SettingShareHolderActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.et_activity_title);
        // Title text is the marker of a finished load; the tests read the other fields without
        // waiting, so they rely on those fields being filled in the same step.
        waitFor(() -> title.getText().length() > 0);
        return activity;
    }
}

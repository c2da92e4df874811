/*
 * Drives the music picker of FreecaCardSaveActivity. A click on the music field opens a fragment
 * tagged "music", whose list shows the one song seeded before each test. One test picks that song
 * and checks both getMusicId and the field's text. The other recreates the activity while the
 * sheet is open and checks that the fragment manager still holds the sheet.
 */
package com.prireno.mxn.activity.bottomfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.prireno.mxn.JobBackend.waitFor;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.freeca.FreecaCardSaveActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Picking a song in the music sheet of an activity form: the form keeps the song's id and shows
 * its title.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionActivityMusicSheetFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Before
    public void seedSong() throws Exception {
        // Seeded in @Before, so the first row clicked below is this song, and its id "5" and its
        // title are what the assertions expect.
        backend.post("/api/system/musicSave", "{\"musicId\":\"5\",\"title\":\"春风\",\"src\":\"\",\"status\":\"0\"}");
    }

    @Test
    public void thePickedSongsIdIsKeptAndItsTitleShown() throws Exception {
        FreecaCardSaveActivity activity = Robolectric.buildActivity(FreecaCardSaveActivity.class).setup().get();
        TextView music = activity.findViewById(R.id.tv_music);
        music.performClick();
        // Idling the main looper runs the pending fragment transaction, so findFragmentByTag finds
        // the sheet and requireView does not throw on a missing view.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView songs = activity.getSupportFragmentManager().findFragmentByTag("music")
                .requireView().findViewById(R.id.fragment_share_recyclerView);
        waitFor(() -> songs.getChildCount() > 0);

        songs.getChildAt(0).findViewById(R.id.tv_name).performClick();

        assertEquals("5", activity.getMusicId());
        assertEquals("春风", music.getText().toString());
    }

    @Test
    public void theOpenSheetOutlivesARotation() {
        ActivityController<FreecaCardSaveActivity> form = Robolectric.buildActivity(FreecaCardSaveActivity.class).setup();
        form.get().findViewById(R.id.tv_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity, so the lookup below passes only if the
        // fragment manager restores the "music" fragment.
        form.recreate();

        assertNotNull(form.get().getSupportFragmentManager().findFragmentByTag("music"));
    }
}

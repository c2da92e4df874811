/*
 * Runs the whole cover-pick path. The create-show form's add slot starts PhotoSelectorActivity for
 * a result. The picker is built from that same intent and reads its images through a MediaStore
 * provider the test registers. Its result intent is then handed back to the form. The test waits
 * for the upload to put a cover ahead of the add slot. Gallery.photo is static state set in setUp
 * and read by every query the provider answers.
 */
package com.prireno.mxn.activity.live;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Choosing the live show's cover: the add slot opens the gallery picker, and the image picked
 * there from the device's MediaStore is uploaded and shown in the cover list.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateShowCoverPickTest {

    /** The device's gallery as MediaStore answers it: one image, the file in {@link #photo}. */
    public static class Gallery extends ContentProvider {
        /**
         * Set in setUp before the provider is registered; query reads it on every call.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query, whatever its URI or selection, gets exactly one row with the requested
            // columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // The DATA column carries the photo's absolute path and every other column gets
                // 1L; for example, a projection of (_id, _data) yields the row (1, path).
                row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? photo.getAbsolutePath() : 1L;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front so the picker's media reads are not
        // refused.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Gallery.photo = new File(app.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.photo)) {
            // A few bytes are written so the file exists on disk with a nonzero length.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        // Registering under MediaStore.AUTHORITY routes the test's MediaStore queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Test
    public void thePickedImageIsUploadedAndListedAsTheCover() throws Exception {
        CreateShowActivity activity = Robolectric.buildActivity(CreateShowActivity.class).setup().get();
        RecyclerView covers = activity.findViewById(R.id.rv_cover);
        // Before anything is picked, the list holds one child, the add slot.
        waitFor(() -> covers.getChildCount() == 1);

        covers.getChildAt(0).findViewById(R.id.iv_pic).performClick();
        // Lets the click's posted work run so the started activity is recorded.
        idle();
        // Takes the activity the click started for a result; null means nothing was started.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the add slot opened nothing", pick);
        assertEquals(PhotoSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The picker gets the exact intent the form sent, so its extras match a real launch.
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class, pick.intent).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        GridView grid = find(pickerRoot, GridView.class);
        // Tile 0 is the camera; the gallery's image follows it.
        grid.performItemClick(null, 1, 1);
        // The done button reads "完成(1/1)" only once one image is selected.
        find(pickerRoot, TextView.class, "完成(1/1)").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Hands the picker's result intent to the form as if the picker had returned to it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // Two items are expected: the uploaded cover and the add slot.
        waitFor(() -> covers.getAdapter().getItemCount() == 2);
        // Runs pending work so the new rows are laid out before their children are read.
        idle();
        // The uploaded image comes first (with its delete mark), the add slot stays last.
        assertEquals(View.VISIBLE, covers.getChildAt(0).findViewById(R.id.iv_del).getVisibility());
        assertEquals(View.GONE, covers.getChildAt(0).findViewById(R.id.iv_add).getVisibility());
    }

    /**
     * Finds the first view of the given type, with no text filter.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /**
     * Searches depth-first, testing the view itself before its children and returning the first
     * match in child order, or null if none matches. A non-null text also requires the view's text
     * to equal it exactly.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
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
        // Advances the paused main looper by 100 ms, running every task due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

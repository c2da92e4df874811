/*
 * Runs the video-upload path of the live-video form. The upload button starts ImagePickerActivity
 * for a result, the picker reads a MediaStore provider the test registers, and its result is
 * handed back to the form. One test expects the video block to show once the upload lands. The
 * other grows the file to 60 MiB under a German default locale and expects the 50M size refusal
 * instead. Gallery.video is static state rewritten in setUp before each test.
 */
package com.prireno.mxn.activity.live.video;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import com.lcw.library.imagepicker.ImagePickerActivity;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Locale;

/**
 * Adding a live video: "上传视频" opens the video picker, and the video picked there from the
 * device's MediaStore is uploaded and becomes the screen's video.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoSaveActivityTest {

    /** The device's media as MediaStore answers it: one video, the file in {@link #video}. */
    public static class Gallery extends ContentProvider {
        /**
         * Set in setUp and read by query whenever a video URI is asked for.
         */
        static File video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only URIs whose path contains "/video/" get the one row; any other query returns an
            // empty cursor with the requested columns.
            if (uri.getPath().contains("/video/")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // DATA gets the video's absolute path and every other column gets 1L, as in
                    // the cover test's gallery.
                    row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? video.getAbsolutePath() : 1L;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as video/mp4.
            return "video/mp4";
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
        // FileOutputStream truncates the file, so each test starts from the short file even after
        // the large-file test has grown it.
        Gallery.video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "opening.mp4");
        try (FileOutputStream out = new FileOutputStream(Gallery.video)) {
            // A few bytes are written so the file exists with a nonzero length.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Test
    public void thePickedVideoIsUploadedAndShown() throws Exception {
        LiveVideoSaveActivity activity = Robolectric.buildActivity(LiveVideoSaveActivity.class).setup().get();
        // Before anything is picked, the video block is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_video).getVisibility());

        activity.findViewById(R.id.tv_up_video).performClick();
        idle();
        // Null here means the upload button started nothing.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the upload button opened nothing", pick);
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        // Position 0 and id 0 pick the one video the provider returns.
        find(pickerRoot, GridView.class, null).performItemClick(null, 0, 0);
        // "完成(1/1)" is the done button's text once one item is selected.
        find(pickerRoot, TextView.class, "完成(1/1)").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The test waits until the video block is shown; by then the upload prompt block must be
        // hidden.
        waitFor(() -> activity.findViewById(R.id.ll_video).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_video_up).getVisibility());
    }

    @Test
    public void aVideoOver50MbIsRefusedWhereTheDecimalSeparatorIsAComma() throws Exception {
        try (RandomAccessFile big = new RandomAccessFile(Gallery.video, "rw")) {
            // setLength grows the file to 60 × 1048576 = 62,914,560 bytes without writing content,
            // which is over the 50M limit the toast names.
            big.setLength(60L * 1048576);
        }
        // The old default locale is kept and restored in finally so later tests keep their number
        // formats.
        Locale locale = Locale.getDefault();
        // The German locale formats decimals with a comma, and the size check must still refuse
        // the file under it.
        Locale.setDefault(Locale.GERMANY);
        try {
            LiveVideoSaveActivity activity = Robolectric.buildActivity(LiveVideoSaveActivity.class).setup().get();
            activity.findViewById(R.id.tv_up_video).performClick();
            idle();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
            View pickerRoot = picker.getWindow().getDecorView();
            find(pickerRoot, GridView.class, null).performItemClick(null, 0, 0);
            find(pickerRoot, TextView.class, "完成(1/1)").performClick();
            // The toast is read right after the result is handed back, with no wait or idle in
            // between.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

            assertEquals("请选择50M以内的视频", ShadowToast.getTextOfLatestToast());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Uses the same depth-first search as the cover test: the view is tested before its children
     * and the first match is returned, or null if none. A non-null text requires an exact text
     * match.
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
        // Advances the paused main looper by 100 ms, running the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

/*
 * Opens ImageBrowseActivity the way the app would: PhotoBrowse builds the intent from a plain
 * Activity, the test takes it from that activity's queue of started activities and builds the
 * viewer with it. The tests then check the status bar colour, that a single tap on the PhotoView
 * finishes the activity, and that a recreated activity still has a PhotoView. findPhoto walks the
 * decor view depth-first to locate the PhotoView by its type.
 */
package com.kevin.photo_browse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The photo viewer opened by PhotoBrowse: it shows on a black status bar, and a tap on the photo
 * (not a zoom gesture) closes it. Rotated, it shows the photo again.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest {

    /**
     * The controller is kept so a test can recreate the activity; viewer always refers to the
     * first instance it built.
     */
    private ActivityController<ImageBrowseActivity> screen;
    private ImageBrowseActivity viewer;

    @Before
    public void openViewer() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoBrowse.with(caller).showType(ShowType.SINGLE_URL).url("http://127.0.0.1:9/shop.png").show();
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertNotNull(opened);
        screen = Robolectric.buildActivity(ImageBrowseActivity.class, opened).setup();
        viewer = screen.get();
        // Runs the work posted during setup, so the views are laid out before a test reads the
        // photo's size.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theViewerHasABlackStatusBar() {
        assertEquals(Color.BLACK, viewer.getWindow().getStatusBarColor());
    }

    @Test
    public void aTapOnThePhotoClosesTheViewer() {
        PhotoView photo = findPhoto(viewer.getWindow().getDecorView());
        assertNotNull("no photo shown", photo);
        assertFalse(viewer.isFinishing());

        long now = SystemClock.uptimeMillis();
        // The tap lands at the PhotoView's centre; with a zero size it would be at 0,0.
        float x = photo.getWidth() / 2f;
        float y = photo.getHeight() / 2f;
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A single tap is told from a double tap once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theViewerStillShowsThePhotoAfterRotation() {
        // recreate destroys the activity and builds a new one from the same intent, so afterwards
        // screen.get() returns the new instance while viewer still holds the old one.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull("no photo shown", findPhoto(screen.get().getWindow().getDecorView()));
    }

    /**
     * Depth-first search by type that returns the first PhotoView under view, or null if there is
     * none.
     */
    private static PhotoView findPhoto(View view) {
        if (view instanceof PhotoView) {
            return (PhotoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PhotoView found = findPhoto(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

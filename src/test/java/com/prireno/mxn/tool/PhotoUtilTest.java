package com.prireno.mxn.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * A camera photo: the camera app writes the picture to the address the capture Intent gives it, and
 * the path onResult returns holds that picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUtilTest {

    @Test
    public void theCameraPhotoIsAtThePathOnResultReturns() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhotoUtil.selectPhoto(activity, 0, 1);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // As the camera app does with the address it was handed. The stream is left open: closing a
        // descriptor here needs java.io opened to Robolectric, which this build's test run does not do.
        OutputStream out = activity.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        out.write(photo);
        out.flush();

        File taken = new File(PhotoUtil.onResult(PhotoUtil.TACK_PHOTO, null).get(0));
        assertArrayEquals(photo, Files.readAllBytes(taken.toPath()));
    }
}

/*
 * Writes a large JPEG of random pixels to the app cache and hands it to CompleteShopActivity
 * through onActivityResult as a picked photo. It then reads the activity's private mIdAttachments
 * list by reflection. The upload finishes off the main thread, so the test alternates real sleeps
 * with looper idles until the list holds two entries, then checks that the first entry's size is
 * positive and below the file's original size.
 */
package com.prireno.mxn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.bean.UploadImgDataEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Shop certification: a picked ID photo is compressed (Luban) before it is uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteShopActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(null);

    @Test
    public void aPickedPhotoIsUploadedSmallerThanTaken() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id-card.jpg");
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same noise on every run; random pixels compress poorly, which
        // keeps the file above the 100 KiB check below.
        Random random = new Random(7);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        ImageIO.write(image, "jpg", photo);
        long taken = photo.length();
        // The input must be large enough that a smaller upload can only mean the image was
        // compressed.
        assertTrue(taken > 100 * 1024);

        CompleteShopActivity activity = Robolectric.buildActivity(CompleteShopActivity.class).setup().get();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // The result is delivered directly instead of through a picker: request code 1 with a
        // photos list holding the one path.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("photos", photos));

        List<UploadImgDataEntity> idImages = idImages(activity);
        // Up to 200 rounds of 50 ms real sleep, about 10 s, each followed by running the main
        // looper's queued work.
        for (int i = 0; i < 200 && idImages.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One picked photo is expected to produce two entries in the list; only the first is
        // checked for size.
        assertEquals(2, idImages.size());
        assertTrue(idImages.get(0).getSize() > 0);
        assertTrue(idImages.get(0).getSize() < taken);
    }

    @SuppressWarnings("unchecked")
    private static List<UploadImgDataEntity> idImages(CompleteShopActivity activity) throws Exception {
        // The live list object is returned, so entries added later appear through the same
        // reference while the loop above polls it.
        Field field = CompleteShopActivity.class.getDeclaredField("mIdAttachments");
        field.setAccessible(true);
        return (List<UploadImgDataEntity>) field.get(activity);
    }
}

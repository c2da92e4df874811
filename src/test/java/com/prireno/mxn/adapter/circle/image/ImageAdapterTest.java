/*
 * Builds an ImageAdapter with three thumbnail URLs and three full-size URLs, creates one holder,
 * binds it to position 1 and clicks its image. The intent that click started is then used to
 * launch ImageBrowseActivity from the photo_browse library, whose ViewPager must hold three pages
 * and show page 1.
 */
package com.prireno.mxn.adapter.circle.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kevin.photo_browse.R;
import com.kevin.photo_browse.ui.ImageBrowseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * A post's image grid: tapping an image opens the photo browser with a page for each of the
 * post's full-size images, turned to the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {

    @Test
    public void tappingAnImageOpensTheBrowserOnAllImagesAtTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> small = Arrays.asList("http://127.0.0.1/s1.png", "http://127.0.0.1/s2.png", "http://127.0.0.1/s3.png");
        List<String> big = Arrays.asList("http://127.0.0.1/b1.png", "http://127.0.0.1/b2.png", "http://127.0.0.1/b3.png");
        ImageAdapter adapter = new ImageAdapter(small, activity, big);
        // A bare FrameLayout is enough as the parent to create the row; no RecyclerView is
        // involved.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Position 1 is the middle image, so the expected page differs from both the first and the
        // last.
        adapter.onBindViewHolder(holder, 1);

        ((ImageAdapter.ViewHolder) holder).iv_img.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), started.getComponent().getClassName());
        // Launching the browser from the started intent checks the extras the adapter put into it,
        // as the browser reads them.
        ImageBrowseActivity browser = Robolectric.buildActivity(ImageBrowseActivity.class, started).setup().get();
        ViewPager pager = browser.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}

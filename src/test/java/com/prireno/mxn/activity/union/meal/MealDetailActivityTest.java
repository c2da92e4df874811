package com.prireno.mxn.activity.union.meal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.prireno.mxn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A meal's details, opened without its meal (a case the screen allows for): it opens, with no
 * review button.
 */
@RunWith(RobolectricTestRunner.class)
public class MealDetailActivityTest {

    @Test
    public void openedWithoutItsMealTheScreenShowsNoReviewButton() {
        MealDetailActivity activity = Robolectric.buildActivity(MealDetailActivity.class,
                new Intent().putExtra("activityId", "7")).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.tv_check).getVisibility());
    }
}

/*
 * Fills in every field of the union card editor except its detail images and taps save, expecting
 * the detail-images toast with the screen still open. The chosen products live in the static
 * App.mUnionProductLists, so the test adds one there and clears the list after each test.
 */
package com.prireno.mxn.activity.union.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.prireno.mxn.App;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.widget.CountEditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The union card editor: a card is saved only with its detail images.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionCardSaveActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    /**
     * The list is static and outlives the activity; clearing it keeps this product out of later
     * tests.
     */
    @After
    public void clearProducts() {
        App.mUnionProductLists.clear();
    }

    @Test
    public void aCardWithoutDetailImagesIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionCardSaveActivity.class)
                .putExtra("activityId", "1").putExtra("unionId", "1");
        UnionCardSaveActivity activity = Robolectric.buildActivity(UnionCardSaveActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText("示例联盟卡");
        // The cover is set directly on the activity rather than through a picker.
        activity.setVideoImg("upload/cover.png");
        // One product with a single size, built by Gson from JSON.
        App.mUnionProductLists.add(new Gson().fromJson("{\"productId\":1,\"sizeInfo\":[{\"sizeId\":3}]}", ProductBean.class));
        ((EditText) activity.findViewById(R.id.et_price)).setText("10");
        ((EditText) activity.findViewById(R.id.et_commission)).setText("1");
        ((EditText) activity.findViewById(R.id.et_share_count)).setText("1");
        ((CountEditText) activity.findViewById(R.id.et_remark)).setValue("备注");

        // Every other field is filled, so the missing detail images are the only thing left to
        // refuse.
        activity.findViewById(R.id.tv_right).performClick();

        // Read right after the click, so the refusal comes before any request.
        assertEquals("请选择联盟卡的详情图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

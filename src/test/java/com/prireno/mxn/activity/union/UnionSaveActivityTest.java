/*
 * Tests the union editor in two ways. One test opens it on an existing union's bean, clears the
 * name and saves, expecting a refusal toast with the screen left open. The other fills in the name
 * and annual fee on a blank editor and saves, polling until the screen closes. It then reads the
 * union back through UnionInfoInterface and compares both fields.
 */
package com.prireno.mxn.activity.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionInfoBean;
import com.prireno.mxn.webinterface.union.UnionInfoInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting up the merchant's union, opened from the union management screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionSaveActivityTest {

    /**
     * The JSON given to the rule carries lightUserId, type and isDefault besides the user and
     * merchant.
     */
    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Test
    public void anEditedUnionWithoutANameIsRefused() {
        // Only unionId and title are set; Gson leaves the bean's other fields at their defaults.
        UnionInfoBean bean = new Gson().fromJson("{\"unionId\":\"5\",\"title\":\"老联盟\"}", UnionInfoBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionSaveActivity.class).putExtra("UnionInfoBean", bean);
        UnionSaveActivity activity = Robolectric.buildActivity(UnionSaveActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.et_title);
        // The prefilled name shows the bean was read, so clearing it is a real edit.
        assertEquals("老联盟", title.getText().toString());

        title.setText("");
        activity.findViewById(R.id.tv_save).performClick();

        // The toast is read right after the click, with no waiting, so the refusal must come
        // before any request.
        assertEquals("联盟名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aNewUnionIsSavedAndReadBack() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnionSaveActivity.class);
        UnionSaveActivity activity = Robolectric.buildActivity(UnionSaveActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_title)).setText("街口商家联盟");
        ((EditText) activity.findViewById(R.id.et_annual_fee)).setText("99");
        activity.findViewById(R.id.tv_save).performClick();
        // Up to 500 rounds of idle plus a 20 ms sleep, about 10 s at most, give the save's reply
        // time to be posted; a timeout falls through to the assert below.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());

        UnionInfoInterface info = new UnionInfoInterface();
        // Reads the union back through the same interface the app uses, unboxing getJson's answer
        // for argument 1.
        UnionInfoBean saved = info.unboxJson(info.getJson(new Object[]{1}));
        assertEquals("街口商家联盟", saved.title);
        // The annual fee comes back as the string "99", exactly as typed.
        assertEquals("99", saved.annualFee);
    }
}

package com.prireno.mxn.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * 商家信息 for a shop that has no main image yet: the 店铺主图 row offers its add button.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingMerchantActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void aShopWithoutMainImageCanAddOne() throws Exception {
        SettingMerchantActivity activity = Robolectric.buildActivity(SettingMerchantActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        for (int i = 0; i < 300 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("示例商家", name.getText().toString());

        RecyclerView mainImage = activity.findViewById(R.id.rv_ou);
        assertTrue("the main image row has no list", mainImage.getAdapter() != null);
        assertEquals(1, mainImage.getAdapter().getItemCount());
    }
}

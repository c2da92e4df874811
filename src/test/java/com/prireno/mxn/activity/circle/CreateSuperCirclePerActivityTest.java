/*
 * Fills the circle-creation form with a price, ticks the agreement box and submits. It then
 * queries starList for the merchant until a circle titled like the "name" extra appears. The
 * returned JSON object is checked key by key for type, isDataShow and price.
 */
package com.prireno.mxn.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Creating a circle: the backend holds it with its type (paid, "1") and with its information
 * display off, each under its own key.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateSuperCirclePerActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void theCreatedCircleKeepsEachValueUnderItsKey() throws Exception {
        // The circle's name and image path come in as extras, and the polling below finds the
        // created circle by this name.
        Intent intent = new Intent().putExtra("name", "茶友会").putExtra("imageOss", "upload/star.png");
        CreateSuperCirclePerActivity activity = Robolectric.buildActivity(CreateSuperCirclePerActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.tv_price)).setText("9.9");
        ((CheckBox) activity.findViewById(R.id.cb)).setChecked(true); // 我已阅读并同意 服务协议

        activity.findViewById(R.id.ll_right).performClick();
        JsonObject created = null;
        // Runs up to 300 rounds, each with 100 ms of looper time and 20 ms of real sleep, so that
        // work outside the main looper also gets time. The loop stops as soon as the circle is
        // found.
        for (int i = 0; i < 300 && created == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            for (JsonElement star : backend.post("/api/star/starList", "{\"merchantId\":1}").getAsJsonObject().getAsJsonArray("myStarList")) {
                // The comparison is made as a JsonPrimitive, so a star with no title gives null
                // and simply does not match.
                if (new JsonPrimitive("茶友会").equals(star.getAsJsonObject().get("title"))) {
                    created = star.getAsJsonObject();
                }
            }
        }

        assertNotNull("no circle was created", created);
        assertEquals("1", created.get("type").getAsString());
        assertEquals("0", created.get("isDataShow").getAsString());
        assertEquals("9.9", created.get("price").getAsString());
    }
}

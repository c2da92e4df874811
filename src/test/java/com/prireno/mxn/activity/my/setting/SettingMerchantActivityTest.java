/*
 * Opens SettingMerchantActivity for a merchant user and inspects its image rows once the
 * merchant's details have filled et_name. The first test checks that the 店铺主图 row, rv_ou, holds a
 * single item, its add button. The second starts an ID-image pick through the rv_id adapter and
 * answers the picker with a temp file. It then taps add on the main-image row before the upload
 * has finished. It checks that the ID row grew by one while the main-image row still holds one
 * item.
 */
package com.prireno.mxn.activity.my.setting;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.adapter.AttachmentAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        // Polls at most 300 rounds, each advancing the main looper by 100 ms of fake time and
        // sleeping 20 ms of real time so that background replies can post back; that is about 6 s
        // of real time before the assertion reports whatever name loaded.
        for (int i = 0; i < 300 && name.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The name arriving shows that the merchant load has finished, so the row counts checked
        // next come from loaded data.
        assertEquals("示例商家", name.getText().toString());

        RecyclerView mainImage = activity.findViewById(R.id.rv_ou);
        assertTrue("the main image row has no list", mainImage.getAdapter() != null);
        // With no main image saved, the add item is the row's only entry, which gives a count of
        // 1.
        assertEquals(1, mainImage.getAdapter().getItemCount());
    }

    @Test
    public void anIdImageGoesToTheIdRowThoughAnotherRowIsTappedMeanwhile() throws Exception {
        SettingMerchantActivity activity = Robolectric.buildActivity(SettingMerchantActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        waitFor(() -> name.getText().length() > 0);
        RecyclerView idRow = activity.findViewById(R.id.rv_id);
        RecyclerView mainImage = activity.findViewById(R.id.rv_ou);
        // ids is read after the load, so it counts the ID row's items as loaded, before any pick.
        int ids = idRow.getAdapter().getItemCount();

        ((AttachmentAdapter) idRow.getAdapter()).addPic();
        // The recorded intent from addPic is kept so that the pick result can be sent back for
        // that same request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A real temp file holding a few bytes gives the result a path that exists on disk.
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // receiveResult delivers the result through onActivityResult under the "photos" extra, as
        // a list of paths, in the way a picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("photos", new ArrayList<>(List.of(photo.getPath()))));
        ((AttachmentAdapter) mainImage.getAdapter()).addPic(); // before the upload is done

        // Only the ID row may gain the image, even though the main-image row was the last row to
        // start a pick.
        waitFor(() -> idRow.getAdapter().getItemCount() == ids + 1);
        assertEquals(1, mainImage.getAdapter().getItemCount());
    }
}

/*
 * Checks the joint-sale settings screen and its order detail screen against the JobBackend rule.
 * The rule's post calls both seed data and read back what the app saved. One test fills the form,
 * reorders three text blocks, saves, and then lists saved sales to check the title, original price
 * and block order. Another seeds a sale with id "77" and waits for the form to load it. The last
 * seeds an order for tool "77", opens its member sheet, and re-creates the activity to see the
 * sheet gone.
 */
package com.prireno.mxn.activity.jointsale;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.jointsale.order.JointSaleOrderDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The joint-sale settings: a detail block moved down and saved reaches the backend in its new
 * place, as does the original price; opened for a saved sale, the form shows what the backend
 * holds for it. A member's row in the sale's 订单明细 opens a sheet of that member's orders, which a
 * rotation closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJointSaleActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend(
            "{\"userId\":\"1\",\"merchantId\":1,\"lightUserId\":\"1\",\"type\":\"1\",\"isDefault\":1}");

    @Test
    public void blockMovedDownIsSavedInItsNewPlaceWithTheOriginalPrice() throws Exception {
        // An empty jointId, unlike the "77" used below to open a saved sale.
        Intent intent = new Intent().putExtra("jointId", "").putExtra("sMerchantId", "1");
        SettingJointSaleActivity activity = Robolectric.buildActivity(SettingJointSaleActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_activity_title)).setText("周末拼团");
        ((EditText) activity.findViewById(R.id.et_activity_price)).setText("19.9");
        ((EditText) activity.findViewById(R.id.et_activity_original_price)).setText("29.9");
        // setVideoImg supplies the cover path directly instead of going through an image picker.
        activity.setVideoImg("upload/cover.png");
        LinearLayout content = activity.findViewById(R.id.ll_content);
        // Each block is added and its text is then set on the last child, so the blocks end up in
        // array order: first, second, third.
        for (String text : new String[] {"first", "second", "third"}) {
            activity.findViewById(R.id.ll_wenzi).performClick();
            ((EditText) content.getChildAt(content.getChildCount() - 1).findViewById(R.id.et_input)).setText(text);
        }

        // Moving block 0 down gives second, first, third, the order the saved content is expected
        // to keep.
        content.getChildAt(0).findViewById(R.id.iv_down).performClick();
        activity.findViewById(R.id.tv_right).performClick();
        // The backend is read only after the save has finished the activity.
        waitFor(activity::isFinishing);

        assertEquals(true, activity.isFinishing());
        // Takes the first entry of page 0 of the backend's list as the sale just saved.
        JsonObject saved = backend.post("/api/tooljoint/jointSetList", "{\"page\":0}")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("周末拼团", saved.get("title").getAsString());
        assertEquals("29.9", saved.get("originalPrice").getAsString());
        List<String> texts = new ArrayList<>();
        for (JsonElement block : saved.getAsJsonArray("content")) {
            texts.add(block.getAsJsonObject().get("content").getAsString());
        }
        assertEquals(Arrays.asList("second", "first", "third"), texts);
    }

    @Test
    public void openedForASavedSaleTheFormShowsIt() throws Exception {
        // Seeds sale "77" with sharing on at price "2" and one text block, "first".
        backend.post("/api/tooljoint/jointSave", "{\"jointId\":\"77\",\"title\":\"周末拼团\",\"retailPrice\":\"19.9\","
                + "\"originalPrice\":\"29.9\",\"isShare\":\"1\",\"sharePrice\":\"2\","
                + "\"content\":[{\"type\":1,\"content\":\"first\",\"showUrl\":\"\"}]}");
        Intent intent = new Intent().putExtra("jointId", "77").putExtra("sMerchantId", "1");
        SettingJointSaleActivity activity = Robolectric.buildActivity(SettingJointSaleActivity.class, intent).setup().get();
        EditText title = activity.findViewById(R.id.et_activity_title);
        // The fields fill after the screen starts, so the test waits for a non-empty title before
        // reading any field.
        waitFor(() -> title.getText().length() > 0);

        assertEquals("周末拼团", title.getText().toString());
        assertEquals("29.9", ((EditText) activity.findViewById(R.id.et_activity_original_price)).getText().toString());
        // The seed's isShare "1" shows as a checked share switch, and its sharePrice "2" as the
        // switch's text.
        assertEquals(true, ((CompoundButton) activity.findViewById(R.id.switch_activity_share_price)).isChecked());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_activity_share_price)).getText().toString());
        LinearLayout content = activity.findViewById(R.id.ll_content);
        assertEquals(1, content.getChildCount());
        assertEquals("first", ((EditText) content.getChildAt(0).findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void aMembersRowOpensTheSheetOfItsOrders() throws Exception {
        // Seeds one order of type "3" for tool "77" with the state name "待使用", which the sheet row
        // is expected to show.
        backend.post("/api/toolorder/orderSave", "{\"toolOrderId\":\"501\",\"toolId\":\"77\",\"type\":\"3\",\"memberId\":\"9\",\"memberNickname\":\"小李\","
                + "\"memberHeadImg\":\"\",\"memberMobile\":\"13700000000\",\"totalPrice\":\"19.9\",\"shareMoney\":\"2\",\"state\":\"1\",\"stateName\":\"待使用\"}");
        Intent intent = new Intent().putExtra("toolId", "77").putExtra("type", "3");
        ActivityController<JointSaleOrderDetailActivity> controller = Robolectric.buildActivity(JointSaleOrderDetailActivity.class, intent).setup();
        RecyclerView members = controller.get().findViewById(R.id.rv_recycler);
        waitFor(() -> members.getChildCount() > 0);

        members.getChildAt(0).findViewById(R.id.tv_order_stay_number).performClick();
        // Runs the pending fragment transaction so the sheet can be found by its "dialog" tag at
        // once.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        DialogFragment sheet = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("dialog");
        // The sheet's list fills after it is shown, so the wait covers both its view existing and
        // at least one row being present.
        waitFor(() -> sheet.getView() != null && ((RecyclerView) sheet.getView().findViewById(R.id.fragment_share_recyclerView)).getChildCount() > 0);

        TextView state = ((RecyclerView) sheet.getView().findViewById(R.id.fragment_share_recyclerView)).getChildAt(0).findViewById(R.id.tv_order_number);
        assertEquals("待使用", state.getText().toString());
        // Re-creates the activity as a rotation does; the wait passes only when no fragment tagged
        // "dialog" remains.
        controller.recreate();
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }
}

/*
 * Covers business activities in two tests. The first seeds an activity, reads its title from the
 * list, and follows the goods button's intent into BusinessShopListActivity. It then saves a
 * product for that activity through AddWeChatActivity and pauses and resumes the goods screen
 * until the product shows. The second builds the goods-delete request body directly and reads
 * fields from its "data" object.
 */
package com.prireno.mxn.activity.business;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.business.shop.AddWeChatActivity;
import com.prireno.mxn.activity.business.shop.BusinessShopListActivity;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.webinterface.ProductDataDelInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Business activities: an activity the backend holds shows in the activity list; its goods
 * button opens the activity's goods, and a product saved for it on the goods-setting screen (opened
 * as the promo list opens it) shows there; deleting one of the goods names the user's merchant.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessActivitiesJobTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void activityShowsAndAProductSavedForItShowsInItsGoods() throws Exception {
        backend.post("/api/activity/activitySave", "{\"activityId\":\"21\",\"title\":\"周年庆\",\"endTime\":\"2026-12-31\","
                + "\"activityApplyNumber\":\"3\"}");
        BusinessExerciseActivity activities = Robolectric.buildActivity(BusinessExerciseActivity.class).setup().get();
        RecyclerView list = activities.findViewById(R.id.rv_recycler);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("周年庆", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_commodity).performClick();
        // getNextStartedActivity returns the intent the click started without launching anything,
        // so the test checks its activityId and builds the goods screen from it by hand.
        Intent goodsIntent = shadowOf(activities).getNextStartedActivity();
        assertEquals("21", goodsIntent.getStringExtra("activityId"));
        ActivityController<BusinessShopListActivity> goodsScreen = Robolectric.buildActivity(BusinessShopListActivity.class, goodsIntent).setup();
        ProductBean product = new ProductBean();
        product.productId = 2;
        product.title = "示例商品二";
        // The product goes under the "ProductBean" key and the activity under "activityId", set to
        // the seeded id "21", so the save belongs to the goods screen built above.
        Intent addIntent = new Intent(goodsScreen.get(), AddWeChatActivity.class).putExtra("ProductBean", product).putExtra("activityId", "21");
        AddWeChatActivity add = Robolectric.buildActivity(AddWeChatActivity.class, addIntent).setup().get();
        add.findViewById(R.id.emi_navigate_right).performClick();
        // Waiting for the add screen to finish keeps the reload below from running before the save
        // is done.
        waitFor(add::isFinishing);

        // Pausing and resuming runs the screen's resume path again, which the test relies on to
        // fetch the goods after the save.
        goodsScreen.pause().resume();
        RecyclerView goods = goodsScreen.get().findViewById(R.id.rv_ou);
        // Both counts are checked because the adapter can hold the item before layout creates its
        // child view, and getChildAt(0) below needs that view.
        waitFor(() -> goods.getAdapter().getItemCount() == 1 && goods.getChildCount() == 1);
        assertEquals("示例商品二", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aGoodsDeleteNamesTheUsersMerchant() {
        // As the goods list deletes one: the user's id, the product's id, the user's merchant id.
        JsonObject sent = JsonParser.parseString(new ProductDataDelInterface().inboxJson(new Object[]{"1", 2, 7}))
                .getAsJsonObject().getAsJsonObject("data");
        // The 2 and the 7 come from the second and third array slots; the user id "1" in the first
        // slot is not checked.
        assertEquals(2, sent.get("productId").getAsInt());
        assertEquals(7, sent.get("merchantId").getAsInt());
    }
}

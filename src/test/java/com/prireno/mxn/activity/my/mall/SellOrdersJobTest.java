/*
 * Drives two seller screens under Robolectric against the JobBackend rule. The first test posts
 * one video sell order and checks the top row of TiktokSellOrderActivity. It follows that row's
 * button to the intent it records and builds UpLoadSellAddressActivity from that intent. It then
 * commits logistics text and builds the same screen again from the same intent to read the text
 * back. The second test posts ten gift orders, hosts MallOrderListFragment in a bare
 * FragmentActivity and counts adapter rows across two pages, with waitFor polling until each
 * asynchronous load has landed.
 */
package com.prireno.mxn.activity.my.mall;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Orders: a sell order the backend holds shows in the seller's order list with its number and
 * buyer, and its "处理" button opens the logistics screen for that order, where the logistics filled
 * in and committed are held: the screen opened again shows them. The gift order list loads its
 * next page, also after a failed load-more.
 */
@RunWith(RobolectricTestRunner.class)
public class SellOrdersJobTest {

    /**
     * JUnit applies rules only from public fields, and it builds a new test instance per test
     * method, so each test starts with its own backend.
     */
    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void sellOrderShowsAndOpensItsLogistics() throws Exception {
        // The orderId 51 is what the started intent must carry later, and the orderNo and
        // memberName are what the top row must show.
        backend.post("/api/order/videoOrderSave", "{\"orderId\":\"51\",\"orderNo\":\"V202601\",\"state\":\"1\",\"stateName\":\"待处理\","
                + "\"memberName\":\"李四\",\"totalNumber\":1,\"totalPrice\":\"19.90\",\"paymentBalance\":\"0\",\"spellInfo\":{},"
                + "\"sizeList\":[{\"productTitle\":\"示例商品二\",\"price\":\"19.90\",\"number\":1,\"src\":\"\"}]}");
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // first list request goes out here.
        TiktokSellOrderActivity orders = Robolectric.buildActivity(TiktokSellOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_recycler);
        waitFor(() -> list.getChildCount() > 0); // the newest first, before the seeded orders

        // The row puts a label before the order number, so the expected text is the label followed
        // by V202601 rather than the bare number.
        assertEquals("订单号：V202601", ((TextView) list.getChildAt(0).findViewById(R.id.tv_code)).getText().toString());
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.tv_member_name)).getText().toString());
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // from the shadow and the next screen is built by hand.
        list.getChildAt(0).findViewById(R.id.tv_pay).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(UpLoadSellAddressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("51", next.getStringExtra("orderId"));

        // Building from the captured intent gives the logistics screen exactly the extras the list
        // passed, including orderId 51.
        UpLoadSellAddressActivity logistics = Robolectric.buildActivity(UpLoadSellAddressActivity.class, next).setup().get();
        ((EditText) logistics.findViewById(R.id.et_name)).setText("顺丰速运");
        ((EditText) logistics.findViewById(R.id.et_phone)).setText("SF1001");
        logistics.findViewById(R.id.btn_commit).performClick();
        // The commit does not finish the screen at once, so this polls until the screen is
        // finishing rather than asserting right after the click.
        waitFor(logistics::isFinishing);
        // A new instance built from the same intent has none of the first one's view state, so
        // text it shows must have come back through the backend.
        UpLoadSellAddressActivity reopened = Robolectric.buildActivity(UpLoadSellAddressActivity.class, next).setup().get();
        EditText number = reopened.findViewById(R.id.et_phone);
        // The tracking number is awaited first because the fields fill only when the load returns;
        // once it matches, the company name from the same load is checked directly.
        waitFor(() -> number.getText().toString().equals("SF1001"));
        assertEquals("顺丰速运", ((EditText) reopened.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void loadingMoreGiftOrdersAfterAFailedOneListsTheNextPage() throws Exception {
        for (int i = 1; i <= 10; i++) { // with the seeded one: 11 gift orders, 2 pages
            // The orderIds run from 61 to 70 and the order numbers from G202661 to G202670, so no
            // two posted orders share an id.
            backend.post("/api/gift/orderSave", "{\"orderId\":\"" + (60 + i) + "\",\"orderNo\":\"G2026" + (60 + i) + "\",\"userId\":\"1\",\"lightUserId\":\"1\","
                    + "\"giftId\":\"1\",\"title\":\"示例礼品\",\"state\":\"1\",\"stateName\":\"待收货\",\"sizeInfo\":[]}");
        }
        // A bare FragmentActivity hosts the fragment, so no app screen is built around it;
        // commitNow creates the fragment's view before rv_recycler is looked up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MallOrderListFragment.newInstance(0, "")).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_recycler);
        // Ten rows is the first page; the eleventh order can only come with the next page.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        backend.loadMoreAfterAFailedOne(host.findViewById(R.id.refreshLayout));
        // Reaching 11 shows that the second page, which holds a single order, was added after the
        // failed load-more.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }
}

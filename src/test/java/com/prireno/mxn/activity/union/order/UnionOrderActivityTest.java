package com.prireno.mxn.activity.union.order;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An activity's orders (活动订单), paged: a page that failed to load is asked for again, and an
 * empty next page leaves the orders shown.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionOrderActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        View cards = cardOrdersOfTwoPages();
        RecyclerView orders = cards.findViewById(R.id.rv_recycler);
        SmartRefreshLayout more = cards.findViewById(R.id.refreshLayout);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 10);

        backend.loadMoreAfterAFailedOne(more);

        waitFor(() -> orders.getAdapter().getItemCount() == 15); // the second page came
    }

    @Test
    public void anEmptyNextPageKeepsTheOrdersShown() throws Exception {
        View cards = cardOrdersOfTwoPages();
        RecyclerView orders = cards.findViewById(R.id.rv_recycler);
        SmartRefreshLayout more = cards.findViewById(R.id.refreshLayout);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 10);

        for (int id = 11; id <= 15; id++) { // five orders go meanwhile: the second page is empty
            backend.post("/api/unionorder/orderEnd", "{\"orderId\":\"" + id + "\",\"type\":\"2\"}");
        }
        assertTrue(more.autoLoadMore());
        waitFor(() -> more.getState() == RefreshState.None);

        assertEquals(10, orders.getAdapter().getItemCount());
        assertEquals(View.GONE, cards.findViewById(R.id.noDataView).getVisibility());
    }

    /** Saves two pages of card orders (15) and opens the activity's orders on the card tab. */
    private View cardOrdersOfTwoPages() throws Exception {
        for (int id = 1; id <= 15; id++) { // two pages of card orders
            backend.post("/api/unionorder/orderSave", "{\"orderId\":\"" + id + "\",\"activityId\":\"1\",\"type\":\"1\","
                    + "\"isSponsor\":\"0\",\"state\":\"2\",\"stateName\":\"已支付\"}");
        }
        Intent intent = new Intent().putExtra("activityId", "1");
        UnionOrderActivity activity = Robolectric.buildActivity(UnionOrderActivity.class, intent).setup().get();
        return activity.fragments.get(0).getView();
    }
}

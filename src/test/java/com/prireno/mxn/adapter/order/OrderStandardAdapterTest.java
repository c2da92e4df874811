/*
 * Two tests drive rows made by firstRowOf, which creates and binds position 0 inside a throwaway
 * RecyclerView and flushes the data binding so the views show the bound size. The third test opens
 * OrderConfirmActivity with no session user, fills in the address, name and a phone starting with
 * 19, and presses tv_commit. It then requires that the phone-check message is not the latest
 * toast.
 */
package com.prireno.mxn.adapter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.order.OrderConfirmActivity;
import com.prireno.mxn.bean.live.ProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The order's size rows are data-bound (DataBindingUtil, through the app's mapper and the mappers
 * it lists): a row shows its size with a count of 0, and "+" raises the count it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderStandardAdapterTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own plain Activity as the
     * context for its adapter and list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The adapter's first row, created in a list and bound as the list would. */
    private OrderStandardAdapter.ViewHolder firstRowOf(OrderStandardAdapter adapter) {
        // The list has a layout manager but is never attached to a window; it only serves as the
        // parent for the new row.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        OrderStandardAdapter.ViewHolder row = (OrderStandardAdapter.ViewHolder) adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // Data binding applies changes later by default; executePendingBindings applies them now,
        // so the texts can be read straight away.
        row.binding.executePendingBindings();
        return row;
    }

    @Test
    public void aSizeRowShowsItsSizeAndPlusRaisesTheCount() {
        ProductBean.SizeInfoBean size = new ProductBean.SizeInfoBean();
        size.sizeTitle = "大杯";
        List<ProductBean.SizeInfoBean> sizes = new ArrayList<>();
        sizes.add(size);
        OrderStandardAdapter adapter = new OrderStandardAdapter(sizes, activity);

        OrderStandardAdapter.ViewHolder row = firstRowOf(adapter);

        assertEquals("大杯", ((TextView) row.itemView.findViewById(R.id.tv_sizeTitle1)).getText().toString());
        // tv_retailPrice1 shows the count; a size whose count was never set shows 0.
        assertEquals("0", ((TextView) row.itemView.findViewById(R.id.tv_retailPrice1)).getText().toString());

        row.itemView.findViewById(R.id.btn_add).performClick();
        // The click changes the bound data, so the bindings are flushed again before the count is
        // read.
        row.binding.executePendingBindings();

        assertEquals("1", ((TextView) row.itemView.findViewById(R.id.tv_retailPrice1)).getText().toString());
    }

    @Test
    public void aRaisedCountIsKeptWhenItsRowIsRebound() {
        List<ProductBean.SizeInfoBean> sizes = new ArrayList<>();
        // A size with no fields set is enough, since only the count is checked.
        sizes.add(new ProductBean.SizeInfoBean());
        OrderStandardAdapter adapter = new OrderStandardAdapter(sizes, activity);
        OrderStandardAdapter.ViewHolder row = firstRowOf(adapter);
        row.itemView.findViewById(R.id.btn_add).performClick();

        // Rebinding the same holder to position 0, as a recycled row would be, must read the count
        // back from the size rather than reset it.
        adapter.bindViewHolder(row, 0);
        row.binding.executePendingBindings();

        // getNumber holds the count as a string, and one press takes it from 0 to 1.
        assertEquals("1", sizes.get(0).getNumber());
        assertEquals("1", ((TextView) row.itemView.findViewById(R.id.tv_retailPrice1)).getText().toString());
    }

    @Test
    public void aReceiverPhoneStartingWith19IsTakenOnConfirming() {
        // The session user is cleared before the screen opens, so the test runs without a
        // signed-in user.
        Session.getInstance().setUser(null);
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_address)).setText("南京路1号");
        ((EditText) activity.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("19912345678");

        activity.findViewById(R.id.tv_commit).performClick();

        // Only the phone message is ruled out; any other toast, or none at all, passes.
        assertNotEquals("发货手机号不正确", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Creates the backend rule with a null user, opens the purchase order list with 0 and an empty
 * string, and checks only that commitNow returned with a view. Any exception thrown while the
 * fragment is created therefore fails the test.
 */
package com.prireno.mxn.fragment;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.prireno.mxn.JobBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase orders: with no user logged in the list opens empty instead of crashing.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderListFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend(null);

    @Test
    public void opensWithNoUserLoggedIn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PurchaseOrderListFragment orders = PurchaseOrderListFragment.newInstance(0, "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();

        assertNotNull(orders.getView());
    }
}

/*
 * Drives the order confirmation screen's receipt sheet. Its entries are checked to replace the
 * edit prompt with the receipt's name, phone and address, and a phone starting with 19 is checked
 * to commit without a toast. The two static helpers are shared with MallSpecAndOrderRowsTest.
 * openConfirm builds the order bean from JSON with Gson and starts the activity with it.
 * enterReceipt fills and commits the sheet, idling the main looper after each click so the dialog
 * work posted there runs.
 */
package com.prireno.mxn.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.home.OrderConfirmationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Confirming an order: the receipt details are edited in a sheet popping up from the bottom, and
 * what is entered there becomes the order's receipt name, phone and address; a 19x mobile number is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    @Test
    public void theDetailsEnteredInTheSheetBecomeTheReceipt() {
        OrderConfirmActivity activity = openConfirm("{\"totalPrice\":\"100\",\"balance\":\"0\",\"specList\":[]}");

        Dialog sheet = enterReceipt(activity, "13900000000");

        assertFalse(sheet.isShowing());
        assertEquals("李雷", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13900000000", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("南京路1号", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        // ll_edit_info2 is the prompt tapped to open the sheet; once a receipt is entered, it is
        // hidden and ll_edit_info shows instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_edit_info2).getVisibility());
    }

    @Test
    public void aMobileNumberStartingWith19IsTaken() {
        OrderConfirmActivity activity = openConfirm("{\"totalPrice\":\"100\",\"balance\":\"0\",\"specList\":[]}");
        enterReceipt(activity, "19912345678");

        // Committing runs the receipt checks; any validation toast would fail the assertion below.
        activity.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No toast at all means the 19x number passed the phone check.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Opens the order confirmation on the order given as JSON, with no user in the session. */
    static OrderConfirmActivity openConfirm(String orderJson) {
        // Session is a shared singleton, so clearing its user keeps a user set by an earlier test
        // out of this one.
        Session.getInstance().setUser(null);
        // The parsed bean is passed to the activity as the orderConfirmationBean extra.
        OrderConfirmationBean order = new Gson().fromJson(orderJson, OrderConfirmationBean.class);
        return Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("orderConfirmationBean", order)).setup().get();
    }

    /** Opens the receipt sheet, enters 李雷, the phone and 南京路1号, and commits it. */
    static Dialog enterReceipt(OrderConfirmActivity activity, String phone) {
        activity.findViewById(R.id.ll_edit_info2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Fails with a message if the click opened no dialog, instead of a null pointer on the
        // lookups below.
        assertNotNull("no sheet shown", sheet);
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.et_name)).setText("李雷");
        ((EditText) sheet.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) sheet.findViewById(R.id.et_address)).setText("南京路1号");
        // Commits the sheet; the idle that follows lets the dismissal and header update run before
        // callers assert.
        sheet.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }
}

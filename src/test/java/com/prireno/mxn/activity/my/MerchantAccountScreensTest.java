/*
 * Runs several merchant account screens and web interfaces against the JobBackend rule. The store
 * picker and staff screen load side by side and are awaited together. Two BankSaveInterface calls,
 * then a BankShowListInterface read, show that the second card replaced the first; the wallet
 * screen then loads a 0.00 balance. SendSmsInterface and RegisterInterface create a user with the
 * code the backend server recorded. That user is put in the Session before NewMineFragment3 is
 * hosted in a bare activity.
 */
package com.prireno.mxn.activity.my;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.store.SelectStoreListActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.fragment.NewMineFragment3;
import com.prireno.mxn.webinterface.RegisterInterface;
import com.prireno.mxn.webinterface.SendSmsInterface;
import com.prireno.mxn.webinterface.mine.BankSaveInterface;
import com.prireno.mxn.webinterface.mine.BankShowListInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The merchant's account screens against the backend stand-in: the store picker and the staff list show the
 * seeded records, the wallet reopens after a bank card is saved, and a newly registered merchant's mine tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantAccountScreensTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Test
    public void theStorePickerAndTheStaffListShowTheSeededRecords() throws InterruptedException {
        // Both screens are built before the single wait, so their loads overlap.
        RecyclerView stores = Robolectric.buildActivity(SelectStoreListActivity.class).setup().get().findViewById(R.id.recyclerView);
        RecyclerView staff = Robolectric.buildActivity(ManageStaffActivity.class).setup().get().findViewById(R.id.recycler_view);

        waitFor(() -> stores.getAdapter().getItemCount() == 1 && staff.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aSavedBankCardChangesTheOneBankRecordAndTheWalletReopens() throws InterruptedException {
        // Same user and merchant with a different bank and card; the arguments are positional.
        new BankSaveInterface().getJson(new Object[]{"1", 1, "工商银行", "6222000011112222", "张三", "1"});
        new BankSaveInterface().getJson(new Object[]{"1", 1, "建设银行", "6217000033334444", "张三", "1"});
        BankShowListInterface show = new BankShowListInterface();
        // The read returns the card from the second save, so the second save changed the one
        // record rather than adding another.
        assertEquals("6217000033334444", show.unboxJson(show.getJson(new Object[]{"1", 1})).getBankCard());

        TextView balance = Robolectric.buildActivity(MyWalletActivity.class).setup().get().findViewById(R.id.tv_wallet);
        // A balance of zero shown with two decimals means the wallet loaded.
        waitFor(() -> balance.getText().toString().equals("0.00"));
    }

    @Test
    public void aNewlyRegisteredMerchantsMineTabOpens() throws InterruptedException {
        // Requests a code so the backend server holds one for this number.
        new SendSmsInterface().getJson(new Object[]{"13700000000"});
        RegisterInterface register = new RegisterInterface();
        // smsCode reads the code the server issued, so registration succeeds without a real SMS.
        UserBean user = register.unboxJson(register.getJson(new Object[]{"13700000000", backend.server.smsCode("13700000000"), "abc123"}));
        // The fragment reads the user from the shared Session, so it must be set before the
        // fragment is added.
        Session.getInstance().setUser(user);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewMineFragment3.newInstance()).commitNow();
        TextView name = host.findViewById(R.id.tv_name);
        // A shop not yet checked has no merchant entry.
        waitFor(() -> name.getText().toString().equals("13700000000")
                && host.findViewById(R.id.ll_merchat).getVisibility() == View.GONE);
    }
}

package com.prireno.mxn.activity.my;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.my.work.WorkListActivity;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Staff and stores: a staff member added on the staff screen's add page shows in the staff list
 * when the user comes back to it; a store added shows in the store list. (The store is added through
 * storeAdd, the path the add-store screen posts, as that screen saves only with a geocoded address,
 * which Robolectric's Geocoder does not give.) A job deleted from the work list after loading more
 * leaves the list with each other job once, and scrolling the work list while it reloads does not crash.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffAndStoresJobTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void addedStaffShowsInTheStaffList() throws Exception {
        ActivityController<ManageStaffActivity> staffScreen = Robolectric.buildActivity(ManageStaffActivity.class).setup();
        ManageStaffActivity staff = staffScreen.get();
        staff.findViewById(R.id.emi_navigate_right).performClick();
        Intent next = shadowOf(staff).getNextStartedActivity();
        AddStaffActivity add = Robolectric.buildActivity(AddStaffActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000001");
        add.findViewById(R.id.emi_navigate_right).performClick();
        waitFor(add::isFinishing);

        staffScreen.pause().resume();
        RecyclerView list = staff.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_name).contains("张三"));
    }

    @Test
    public void returningWhileTheStaffListLoadsShowsEachMemberOnce() throws Exception {
        ActivityController<ManageStaffActivity> staffScreen = Robolectric.buildActivity(ManageStaffActivity.class).setup();
        // Left and come back to twice in a row: the second load starts while the first is on its way.
        staffScreen.pause().resume().pause().resume();
        RecyclerView list = staffScreen.get().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void addedStoreShowsInTheStoreList() throws Exception {
        backend.post("/api/store/storeAdd", "{\"merchantId\":1,\"title\":\"二号店\",\"name\":\"王五\",\"mobile\":\"13900000002\","
                + "\"address\":\"人民路1号\",\"longitude\":\"121.47\",\"latitude\":\"31.23\"}");
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        RecyclerView list = stores.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.tv_title).contains("二号店"));
    }

    @Test
    public void deletingAJobAfterLoadingMoreListsEachOtherJobOnce() throws Exception {
        for (int i = 1; i <= 11; i++) {
            backend.post("/api/staff/jobSave", "{\"userId\":\"1\",\"content\":\"岗位" + i + "\"}");
        }
        WorkListActivity works = Robolectric.buildActivity(WorkListActivity.class).setup().get();
        RecyclerView list = works.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) works.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        ViewGroup row = (ViewGroup) list.getChildAt(0);
        View delete = row.findViewById(R.id.swipe_right);
        row.scrollTo(delete.getWidth(), 0);
        ((ViewGroup) delete).getChildAt(1).performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void scrollingTheWorkListWhileItReloadsDoesNotCrash() throws Exception {
        for (int i = 1; i <= 10; i++) {
            backend.post("/api/staff/jobSave", "{\"userId\":\"1\",\"content\":\"岗位" + i + "\"}");
        }
        ActivityController<WorkListActivity> works = Robolectric.buildActivity(WorkListActivity.class).setup();
        RecyclerView list = works.get().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();

        // Back on the screen, the list reloads; the user scrolls before the reply is in.
        works.pause().resume();
        list.scrollBy(0, 2000);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /** The text each shown row has in its view textId. */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}

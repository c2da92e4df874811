/*
 * Exercises the circle screens for a merchant user: both tabs of SupercircleActivity, a post
 * published through PublishContentInterface and reopened in EditContentActivity, the size sheet of
 * ShopCircleMallActivity, a member upgrade, a cancelled video pick and an over-long circle name.
 * Each test builds its own activity. The session's operationInfo is reset before every test. The
 * mall test fills the static App.mProductLists and empties it afterwards, so the product does not
 * carry into later tests.
 */
package com.prireno.mxn.activity.circle;

import static com.prireno.mxn.JobBackend.rotationClosesTheSheet;
import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.App;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.circle.shop.ShopCircleMallActivity;
import com.prireno.mxn.bean.circle.CircleDetailList;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.webinterface.circle.CircleDetailInterface;
import com.prireno.mxn.webinterface.circle.publish.PublishContentInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Circles against the backend stand-in: the seeded merchant's own and joined circles, a post published and
 * reopened in its editor, and a member upgrade, which is a purchase and stays unpaid. A rotation
 * closes the size sheet open on a post's product.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleBrowseAndPublishTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Before
    public void allowCirclePosts() throws Exception {
        // This runs before each test, so every screen reads the same operationInfo whatever an
        // earlier test left in the Session singleton.
        Session.getInstance().operationInfo = Collections.singletonList("9018");
    }

    @Test
    public void bothTabsListTheSeededCircles() throws InterruptedException {
        SupercircleActivity activity = Robolectric.buildActivity(SupercircleActivity.class).setup().get();
        // Tab 0 holds the joined circles (Circle02Fragment), tab 1 the merchant's own (Circle01Fragment).
        RecyclerView joined = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle_view);
        // Fragments are taken by their index in the fragment manager, so this depends on the order
        // in which the activity adds its tabs.
        RecyclerView own = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycle_view);

        // The expected counts, two own circles and one joined circle, come from the data the
        // backend rule seeds for this user.
        waitFor(() -> own.getAdapter().getItemCount() == 2 && joined.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aPublishedPostReopensInItsEditor() throws InterruptedException {
        String image = backend.server.getBaseUrl() + "/files/seed-ad.png";
        // The image URL points at the backend's own server, so the post's imgList can be compared
        // with it exactly below.
        new PublishContentInterface().getJson(new Object[]{"1", 1, 1, "周末聚会", "", image, "1", ""});
        CircleDetailList post = null;
        // The ternary keeps the last row titled like the new post and leaves post unchanged
        // otherwise, so a null after the loop means no such row was returned.
        for (CircleDetailList row : new CircleDetailInterface().unboxJson(
                new CircleDetailInterface().getJson(new Object[]{"1", 1, 1, 0, 0, 0, ""})).getList()) {
            post = "周末聚会".equals(row.getTitle()) ? row : post;
        }
        assertNotNull(post);
        assertEquals(Collections.singletonList(image), post.getImgList());

        CircleList circle = new Gson().fromJson("{\"starId\":1,\"title\":\"示例圈子\"}", CircleList.class);
        // The editor gets the post's contentId as "id", plus a CircleList built from JSON that
        // holds only starId and title.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditContentActivity.class)
                .putExtra("id", post.getContentId()).putExtra("CircleItem", circle);
        EditContentActivity editor = Robolectric.buildActivity(EditContentActivity.class, edit).setup().get();
        EditText title = editor.findViewById(R.id.tv_publish_title);
        RecyclerView images = editor.findViewById(R.id.rv_ou);

        // The editor loads the post asynchronously, so the wait ends only once the title field and
        // at least one image row are filled.
        waitFor(() -> title.getText().toString().equals("周末聚会") && images.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void aRotationClosesTheProductsOpenSizeSheet() {
        App.mProductLists.add(new Gson().fromJson("{\"productId\":1,\"title\":\"示例商品\",\"sizeInfo\":[{\"sizeTitle\":\"大\"}]}", ProductBean.class));
        // The finally block clears the static list even when the build or the check throws.
        try {
            ActivityController<ShopCircleMallActivity> goods = Robolectric.buildActivity(ShopCircleMallActivity.class).setup();
            RecyclerView rows = goods.get().findViewById(R.id.recyclerView);
            // There is no wait before getChildAt(0), so the row has to be bound from
            // App.mProductLists during setup().
            rows.getChildAt(0).findViewById(R.id.iv_edit).performClick();
            rotationClosesTheSheet(goods);
        } finally {
            App.mProductLists.clear();
        }
    }

    @Test
    public void aMemberUpgradeIsAnsweredUnpaid() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleAddNumberActivity.class)
                .putExtra("starId", 1).putExtra("starMemberPrice", 1);
        CircleAddNumberActivity activity = Robolectric.buildActivity(CircleAddNumberActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_num1).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        // ShadowDialog.getLatestDialog returns null if no dialog has been shown, so the wait below
        // relies on this click having shown a loading dialog.
        activity.findViewById(R.id.tv_pay).performClick();

        // The refusal closes the loading dialog and leaves the page open for another try.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCancelledVideoPickLeavesTheEditorOpen() {
        CircleList circle = new Gson().fromJson("{\"starId\":1,\"title\":\"示例圈子\"}", CircleList.class);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditContentActivity.class)
                .putExtra("id", 1).putExtra("CircleItem", circle);
        EditContentActivity editor = Robolectric.buildActivity(EditContentActivity.class, edit).setup().get();
        editor.findViewById(R.id.ll_shipin).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        // The picker intent is captured instead of launched, and feeding it back with
        // RESULT_CANCELED and null data plays the user backing out.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;

        shadowOf(editor).receiveResult(picker, Activity.RESULT_CANCELED, null);

        assertFalse(editor.isFinishing());
    }

    @Test
    public void aCircleNameOfElevenCharactersStaysOnTheForm() {
        CreateSuperCircleActivity activity = Robolectric.buildActivity(CreateSuperCircleActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_circle)).setText("一二三四五六七八九十一");

        // The eleven-character name should be refused: the checks below require that no next
        // screen is started and that the form is still open.
        activity.findViewById(R.id.tv_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}

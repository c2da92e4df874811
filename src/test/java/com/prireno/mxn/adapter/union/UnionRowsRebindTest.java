/*
 * Binds one view holder first to one record and then to another, as a recycling list does, and
 * checks that taps on the reused row act only for the second record. A third test taps the music
 * adapter's play icon twice against a shadowed media player. All three tests share one resumed
 * activity, one RecyclerView that serves as the parent for created holders, and the called list,
 * which the anonymous adapter subclasses fill from their callbacks. Each test creates its holder
 * with createViewHolder and binds it by hand, so no layout pass is needed.
 */
package com.prireno.mxn.adapter.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.adapter.union.promo.PromoMallListAdapter;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.union.UnionActivityMusicBean;
import com.prireno.mxn.bean.union.UnionOrderListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Union rows that a list rebinds to another record act for that record only, and the song that
 * plays stops when its row's stop icon is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionRowsRebindTest {

    /**
     * Built through setup so the activity is resumed and can inflate rows; JUnit creates one
     * instance per test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView parent = new RecyclerView(activity);
    /**
     * Collects what the overridden callbacks receive; each rebind test expects it to stay empty,
     * so any entry means a tap acted for a record.
     */
    private final List<String> called = new ArrayList<>();

    {
        // Placed in an instance initializer so it runs after the field initializers above, which
        // it needs, and before any test creates holders.
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Builds an order with state "1". With withProducts true it gets a one-item product list; with
     * false, productInfo stays null, which is the case the second bound order exercises.
     */
    private static UnionOrderListEntity order(String id, String mobile, boolean withProducts) {
        UnionOrderListEntity order = new UnionOrderListEntity();
        order.orderId = id;
        order.state = "1";
        order.memberMobile = mobile;
        order.productInfo = withProducts
                ? Arrays.asList(new UnionOrderListEntity.ProductInfoDTO()) : null;
        return order;
    }

    @Test
    public void aReboundOrderRowShowsAndCallsOnlyItsOwnOrder() {
        // Order 1 has a mobile number and products, while order 2 has an empty mobile and null
        // products. After the rebind, the row has no number to call and no product list to show.
        List<UnionOrderListEntity> orders = new ArrayList<>(Arrays.asList(
                order("1", "13800000000", true), order("2", "", false)));
        // Only onCall records anything; the other callbacks are stubbed because the test looks
        // only at calls.
        FreecaOrderListAdapter adapter = new FreecaOrderListAdapter(activity, orders) {
            @Override public void onCheck(String orderId, int position) { }
            @Override public void onCall(String orderId, String phone) { called.add(orderId); }
            @Override public void onClickss(String phone) { }
            @Override public void onCancel(String orderId, int position) { }
        };
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
        // Binding position 0 and then 1 on the same holder mimics recycling: whatever the first
        // bind set on the views must be replaced or cleared by the second.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);

        // Tapping the head image after the rebind must call no number, neither order 1's nor any
        // other, since order 2's mobile is empty.
        row.itemView.findViewById(R.id.img_head).performClick();

        // The inner product list must have no adapter once bound to order 2, whose productInfo is
        // null, so order 1's products cannot linger.
        assertNull(((RecyclerView) row.itemView.findViewById(R.id.rv)).getAdapter());
        assertEquals(new ArrayList<String>(), called);
    }

    @Test
    public void aGrayedShareButtonOfAReboundRowReviewsNothing() {
        // open has isCheck "1" and grayed has isCheck "2", both with state "1". The callback
        // records isCheck, so a "1" would show that the first product's handler survived the
        // rebind, and a "2" that the grayed button still acts.
        ProductBean open = new ProductBean();
        open.isCheck = "1";
        open.state = "1";
        ProductBean grayed = new ProductBean();
        grayed.isCheck = "2";
        grayed.state = "1";
        List<ProductBean> products = new ArrayList<>(Arrays.asList(open, grayed));
        PromoMallListAdapter adapter = new PromoMallListAdapter(products, activity) {
            @Override
            public void onItemClick(ProductBean productBean) {
                called.add(productBean.isCheck);
            }
        };
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);

        // Taps the share button of the row, which now shows the grayed product; an empty list
        // means neither product was reviewed.
        row.itemView.findViewById(R.id.tv_share).performClick();

        assertEquals(new ArrayList<String>(), called);
    }

    @Test
    public void tappingTheStopIconOfThePlayingSongStopsIt() {
        UnionActivityMusicBean songs = new UnionActivityMusicBean();
        songs.list = new ArrayList<>(Arrays.asList(new UnionActivityMusicBean.ListDTO()));
        songs.list.get(0).src = "http://127.0.0.1/song.mp3";
        // The shadowed player is given a 60000 ms duration and a 0 ms preparation delay for this
        // source, so it can prepare without fetching the local address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songs.list.get(0).src),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The third constructor argument is null; setMusicBean then gives the adapter the same
        // bean whose list it shows, so the adapter changes the statuses the test reads.
        UnionAcitivityMusicAdapter adapter =
                new UnionAcitivityMusicAdapter(songs.list, activity, null);
        adapter.setMusicBean(songs);
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        View play = row.itemView.findViewById(R.id.iv_play);

        // The first tap must start the song, which status "1" marks; idling the main looper lets
        // posted work run before the check.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", songs.list.get(0).status);
        // The second tap on the same icon, now the stop icon, must set status back to "0". The
        // player must then be either null or not playing.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0", songs.list.get(0).status);
        assertFalse(adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying());
    }
}

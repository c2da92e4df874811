package com.prireno.mxn.fragment;

import static com.prireno.mxn.JobBackend.waitFor;

import android.view.View;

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
 * The home tab of MainFragment2: its five loaders, the video card's and the adverts' included, end
 * the loading when it opens and again when its view is made anew; opening it fills the strength and
 * sale grids from the home's adverts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void loadingEndsOnOpenAndOnANewView() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).commitNow();
        View top = home.getView().findViewById(R.id.iv_tops);
        waitFor(() -> top.getVisibility() == View.GONE);

        top.setVisibility(View.VISIBLE);
        host.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        waitFor(() -> top.getVisibility() == View.GONE);
    }

    @Test
    public void openingFillsTheStrengthAndSaleGrids() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, home).commitNow();
        RecyclerView strength = home.getView().findViewById(R.id.rv_home_strength);
        RecyclerView sale = home.getView().findViewById(R.id.rv_home_sale);
        waitFor(() -> strength.getAdapter().getItemCount() > 0 && sale.getAdapter().getItemCount() > 0);
    }
}

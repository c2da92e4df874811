package com.prireno.mxn.fragment;

import static com.prireno.mxn.JobBackend.waitFor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab of MainFragment2: its four loaders, the video card's included, end the loading
 * when it opens and again when its view is made anew.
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
}

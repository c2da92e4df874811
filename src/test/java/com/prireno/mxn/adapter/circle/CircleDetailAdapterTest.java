/*
 * For each of the view types 1, 2 and 3, a fresh CircleDetailAdapter gets two posts of that type,
 * one praised and one not. One holder is bound to the first post and then rebound to the second,
 * as a recycled row would be. Every adapter shares a listener whose onPraise records the post it
 * receives, and after the three rebinds that record must be empty.
 */
package com.prireno.mxn.adapter.circle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.bean.circle.CircleDetailList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A circle's post rows: a row reused for a post whose praise differs from the one it showed
 * sends no praise for either post; only the user's tap does.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailAdapterTest {

    @Test
    public void aRowReusedForAnotherPostSendsNoPraise() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The RecyclerView only serves as the parent for createViewHolder; it is never attached to
        // the activity.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<CircleDetailList> praised = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            List<CircleDetailList> posts = Arrays.asList(post(type, 1), post(type, 0));
            CircleDetailAdapter adapter = new CircleDetailAdapter(posts, activity, new CircleDetailAdapter.CircleClickListener() {
                public void onMoreClick(CircleDetailList c, View owner, Integer position) {}
                public void onVideoMoreClick(CircleDetailList c, View owner, Integer position) {}
                public void onBbs(CircleDetailList c) {}
                public void onPraise(CircleDetailList c, boolean isChecked) { praised.add(c); }
                public void onClick(String message, String categoryId) {}
            });
            // createViewHolder and bindViewHolder are the public Adapter entry points, so the
            // adapter's own bookkeeping runs as it would inside a list.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(row, 0);
            // Rebinding from is_praise 1 to 0 is the step that must not call onPraise.
            adapter.bindViewHolder(row, 1);
        }
        assertEquals(0, praised.size());
    }

    /**
     * The same type is passed to createViewHolder, so both posts of a pair suit the holder they
     * are bound to; is_praise is the only field in which they differ.
     */
    private static CircleDetailList post(int type, int praise) {
        return new Gson().fromJson("{\"type\":" + type + ",\"title\":\"新品\",\"imgList\":[],\"videoList\":[],"
                + "\"is_praise\":" + praise + ",\"is_top\":\"0\",\"bbsNumber\":\"0\"}", CircleDetailList.class);
    }
}

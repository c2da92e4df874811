package com.prireno.mxn.activity.circle;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.circle.CircleList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A circle's posts: pulling to refresh takes away the rows shown, posts without a video among
 * them, and shows the posts again.
 */
@RunWith(RobolectricTestRunner.class)
public class Circledetail01ActivityTest {

    @Rule
    public final JobBackend backend = new JobBackend("{\"userId\":\"1\",\"merchantId\":1}");

    @Before
    public void seed() throws Exception {
        backend.post("/api/star/starContentSave", "{\"starId\":77,\"type\":1,\"title\":\"今天上新\",\"imgList\":[],\"bigImgList\":[],\"categoryInfo\":[],\"bbsNumber\":\"0\",\"is_top\":\"0\"}");
    }

    @Test
    public void refreshingPostsWithoutVideoShowsThemAgain() throws Exception {
        CircleList circle = new Gson().fromJson("{\"starId\":77,\"title\":\"茶友会\"}", CircleList.class);
        Circledetail01Activity activity = Robolectric.buildActivity(Circledetail01Activity.class,
                new Intent().putExtra("CircleItem", circle)).setup().get();
        RecyclerView posts = activity.findViewById(R.id.rv);
        waitFor(() -> posts.getChildCount() == 1);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> !refresh.isRefreshing() && posts.getChildCount() == 1);
    }
}

/*
 * Shows study videos in a vertical list that snaps to one item at a time, fetched once for the
 * video id taken from the intent. The server reply holds videos before, at and after that id. They
 * are joined in that order into mData, and the list jumps to the first current item. The adapter
 * is told when the screen pauses and when it is destroyed.
 */
package com.prireno.mxn.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.study.StudyDetailsAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.study.StudyBean;
import com.prireno.mxn.bean.study.StudyDetailsBean;
import com.prireno.mxn.bean.study.StudyVideoLazyBean;
import com.prireno.mxn.webinterface.study.FetchVideoDetailsInterface;
import com.raldaren.emilibrary.async.WebService;

import java.util.ArrayList;
import java.util.List;

/**
 * The study videos one page each, starting at the tapped one ("videoId"); the videos before and
 * after it come with it.
 */
public class StudyDetailsActivity extends AppCompatActivity {

    private final List<StudyDetailsBean> mData = new ArrayList<>();
    private StudyDetailsAdapter mAdapter;
    private RecyclerView rv;

    /**
     * Only the chosen item's videoId is passed, so position must index a real entry of data.
     */
    public static void nextActivity(Context context, List<StudyBean> data, int position) {
        context.startActivity(new Intent(context, StudyDetailsActivity.class)
                .putExtra("videoId", data.get(position).getVideoId()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_details);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A fling settles on a single item instead of stopping between two.
        new PagerSnapHelper().attachToRecyclerView(rv);
        mAdapter = new StudyDetailsAdapter(this, mData);
        rv.setAdapter(mAdapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        fetchData();
    }

    private void fetchData() {
        UserBean user = Session.getInstance().getUser(this);
        // Without a logged-in user nothing is fetched, and the list stays empty.
        if (user == null) {
            return;
        }
        new WebService<StudyVideoLazyBean>(this, new FetchVideoDetailsInterface(), user.getUserId(),
                getIntent().getIntExtra("videoId", 0)) {
            @Override
            public void onComplete(StudyVideoLazyBean bean) {
                if (bean == null) {
                    return;
                }
                // The list is cleared before it is rebuilt, so a repeated reply replaces the items
                // instead of adding to them.
                mData.clear();
                if (bean.getBefore() != null) {
                    mData.addAll(bean.getBefore());
                }
                // current equals the number of before items, which is also the index of the first
                // current item. For example, three before videos put the tapped one at index 3.
                int current = mData.size();
                if (bean.getCurrent() != null) {
                    mData.addAll(bean.getCurrent());
                }
                if (bean.getLater() != null) {
                    mData.addAll(bean.getLater());
                }
                mAdapter.notifyDataSetChanged();
                // Scrolling happens after the notify, so the position already exists in the
                // adapter.
                rv.scrollToPosition(current);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdapter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.destory();
    }
}

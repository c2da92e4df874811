/*
 * Runs a search through CircleJoinListInterface with the current user id and the trimmed search
 * text, shows the hits in a list, and shows the no-data view when none come back. The search runs
 * once on open with whatever text the field holds, and again on each tap of the search icon. Each
 * result replaces the list contents.
 */
package com.prireno.mxn.activity.circle.join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.circle.join.CircleSearchListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.join.CircleSearchList;
import com.prireno.mxn.webinterface.circle.join.CircleJoinListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds circles by text. Opened with "flag" 99 it picks one: the circle's "starId" and "starName"
 * go back with result code 88. Otherwise a tapped circle opens CircleJoinActivity.
 */
public class CircleSearchListActivity extends NavigateBaseActivity {

    /** The result code a picked circle comes back with. */
    public static final int RESULT_PICKED = 88;

    /**
     * Passed to the adapter, so it is cleared and refilled in place rather than replaced, and the
     * adapter keeps the list it was given.
     */
    private final List<CircleList> mStores = new ArrayList<>();
    private CircleSearchListAdapter mAdapter;
    private EditText etSearchText;
    private NoDataView noDataView;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_search_list);
        setTitle("搜索星球");
        // Defaults to 0 when the extra is absent, which selects the open-circle branch in pick.
        flag = getIntent().getIntExtra("flag", 0);
        etSearchText = findViewById(R.id.et_search_text);
        noDataView = findViewById(R.id.no_data_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CircleSearchListAdapter(mStores, this) {
            @Override
            public void onClicks(CircleList circle) {
                pick(circle);
            }
        };
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.iv_search).setOnClickListener(v -> getData());
        getData();
    }

    private void pick(CircleList circle) {
        // Only 99 returns a result; any other value, including the default 0, opens the circle's
        // page instead.
        if (flag == 99) {
            Intent data = new Intent();
            data.putExtra("starId", circle.getStarId());
            data.putExtra("starName", circle.getTitle());
            setResult(RESULT_PICKED, data);
            finish();
        } else {
            startActivity(new Intent(this, CircleJoinActivity.class).putExtra("CircleItem", circle));
        }
    }

    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // The search text is trimmed, so an empty or all-space field sends an empty query.
        new WebService<CircleSearchList>(this, new CircleJoinListInterface(), user.getUserId(),
                etSearchText.getText().toString().trim()) {
            @Override
            public void onComplete(CircleSearchList result) {
                // A null result or a null list leaves the list empty and shows the no-data view.
                mStores.clear();
                if (result != null && result.getList() != null) {
                    mStores.addAll(result.getList());
                }
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the old results are dropped too, so a failed search never leaves stale
                // hits on screen.
                mStores.clear();
                noDataView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        }.getWebData();
    }
}

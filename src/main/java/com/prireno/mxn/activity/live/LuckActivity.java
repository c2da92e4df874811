/*
 * Reads the liveId extra set by launch and asks LotteryLogInterface for that live's records with
 * the user's merchant id. The reply is shown in a RecyclerView through RewardHistoryAdapter, which
 * shares the mData list. Data loads once, from onCreate.
 */
package com.prireno.mxn.activity.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.RewardHistoryAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.RewardHistoryMember;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.live.LotteryLogInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 中奖记录: the lottery winners of one past live show ("liveId").
 */
public class LuckActivity extends NavigateBaseActivity {

    private final List<RewardHistoryMember> mData = new ArrayList<>();
    private RewardHistoryAdapter mAdapter;

    /**
     * Callers pass the live id here because fetchData reads it back from the intent under the same
     * "liveId" key.
     */
    public static void launch(Activity activity, String liveId) {
        activity.startActivity(new Intent(activity, LuckActivity.class).putExtra("liveId", liveId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_history);
        setTitle("中奖记录");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(ItemDecorationTool.getDecoration(this));
        mAdapter = new RewardHistoryAdapter(this, mData);
        rv.setAdapter(mAdapter);
        fetchData();
    }

    private void fetchData() {
        UserBean user = Session.getInstance().getUser(this);
        // Without a signed-in user no request is sent, and the list stays empty.
        if (user == null) {
            return;
        }
        new WebService<List<RewardHistoryMember>>(this, new LotteryLogInterface(),
                getIntent().getStringExtra("liveId"), user.getMerchantId()) {
            @Override
            public void onComplete(List<RewardHistoryMember> members) {
                // Clearing before adding replaces the list, and a null reply leaves it empty
                // rather than keeping old rows.
                mData.clear();
                if (members != null) {
                    mData.addAll(members);
                }
                mAdapter.notifyDataSetChanged();
            }

            // A failed request leaves the list as it was, which is empty on the first load.
            @Override
            public void onError(int errorCode, String msg) {
            }
        }.getWebData();
    }
}

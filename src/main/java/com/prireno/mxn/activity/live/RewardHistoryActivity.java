/*
 * Shows the reward history of one live room as a vertical list. A caller opens it through
 * nextActivity, which puts the room id into the intent under "liveId". onCreate binds the views,
 * sets up the RecyclerView, then reads that id and asks the server for the records only when the
 * id is non-empty. Each successful reply builds a new adapter that replaces what the list showed;
 * an empty id leaves the list blank.
 */
package com.prireno.mxn.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.RewardHistoryAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.RewardHistoryMember;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.RewardHistoryInterface;

import java.util.List;

/**
 * 打赏历史界面
 */
public class RewardHistoryActivity extends NavigateBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private RewardHistoryAdapter mAdapter;

    private List<RewardHistoryMember> mData;

    /* 直播间id */
    private String liveId;

    /**
     * Passes the room id as the "liveId" extra, the same key initData reads back, so changing one
     * key without the other leaves the screen empty.
     */
    public static void nextActivity(Context context, String liveId){
        Intent intent = new Intent();
        intent.setClass(context, RewardHistoryActivity.class);
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_history);
        // Binding must happen before initView, which dereferences rv.
        ButterKnife.bind(this);

        initView();
        initData();


    }

    private void initData() {
        liveId = getIntent().getStringExtra("liveId");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra skips the request
        // entirely.
        if(!TextUtils.isEmpty(liveId))
            fetchData();
    }

    /**
     * Sends the room id and the signed-in user's merchant id, in that order, as the request
     * arguments. On success the list replaces mData and a fresh adapter is set, so a repeated
     * fetch shows only the latest reply; a null reply keeps the previous content.
     */
    private void fetchData() {
        UserBean user = Session.getInstance().getUser(this);
        RewardHistoryInterface rhi = new RewardHistoryInterface();
        new WebService<List<RewardHistoryMember>>(this,rhi,new Object[]{
                liveId, user.getMerchantId()
        }){
            @Override
            public void onComplete(List<RewardHistoryMember> rewardHistoryMembers) {
                if(rewardHistoryMembers != null){
                    mData = rewardHistoryMembers;
                    mAdapter = new RewardHistoryAdapter(RewardHistoryActivity.this,mData);
                    rv.setAdapter(mAdapter);
                }
            }

            @Override
            public void onError(int ex, String msg) {

            }
        }.getWebData();
    }

    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that adapter changes don't alter the list's own size, so
        // it can skip remeasuring it.
        rv.setHasFixedSize(true);
        rv.addItemDecoration(ItemDecorationTool.getDecoration(this));
    }
}

/*
 * Shows the reward members for one live session in a two-thirds-height popup and lets the user
 * publish them or open the reward history. The list is fetched only once setLiveId supplies the
 * session, and pull-to-refresh fetches it again. Load-more is off because each fetch returns the
 * whole list. Publishing joins the member ids into one comma-separated string, sends it with the
 * note text, and closes the popup on success. The host context must be an Activity, whose window
 * is dimmed while the popup is shown.
 */
package com.prireno.mxn.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.live.RewardHistoryActivity;
import com.prireno.mxn.adapter.live.RewardAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.RewardMember;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.RewardInterface;
import com.prireno.mxn.webinterface.SendRewardInterface;
import com.prireno.mxn.widget.CountEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RewardPopWindow extends PopupWindow {
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.re_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.c_note)
    CountEditText cNote;

    private Context context;
    private RewardAdapter mAdapter;
    /**
     * Shared by reference with the adapter and replaced in place on each successful fetch.
     */
    private List<RewardMember> mRewardMembers = new ArrayList<>();
    private String liveId;




    public RewardPopWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.reward_pop, null);
        setContentView(view);
        view.setBackgroundColor(Color.WHITE);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(context));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (new ScreenUtils(context).getHeight() * 0.66));
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_anim_style);

        initView();
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
        // Setting the id is what triggers the first fetch; the constructor does not load anything.
        getData();
    }

    private void getData() {
        UserBean userBean = Session.getInstance().getUser(context);
        RewardInterface anInterface = new RewardInterface();
        // The request takes the session user's id and the current liveId.
        new WebService<List<RewardMember>>(context, anInterface, userBean.getUserId(), liveId) {
            @Override
            public void onComplete(List<RewardMember> rewardMembers) {
                refreshLayout.finishRefresh();
                // A null result keeps the previous members on screen.
                if (rewardMembers != null) {
                    mRewardMembers.clear();
                    mRewardMembers.addAll(rewardMembers);
                    RewardPopWindow.this.show();
                }
            }
            @Override
            public void onError(int status, String msg) {
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }



    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // Load-more is disabled because each fetch returns the full list.
        refreshLayout.setEnableLoadMore(false);

        // A refresh fetches again with whatever liveId is set at that moment.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
    }

    private void show() {
        if (mAdapter == null) {
            mAdapter = new RewardAdapter(mRewardMembers, context);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }



    @OnClick({R.id.tv_public, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                // Opens the history screen for the same live session.
                RewardHistoryActivity.nextActivity(context,liveId);
                break;
            case R.id.tv_public:
                send();
                break;
        }
    }



    private void send() {
        UserBean userBean = Session.getInstance().getUser(context);
        StringBuilder builder = new StringBuilder();
        //拼接中奖id
        for (int i = 0; i < mRewardMembers.size(); i++) {
            builder.append(mRewardMembers.get(i).getMemberId());
            if (i < mRewardMembers.size() - 1) {
                builder.append(",");
            }
        }
        // An empty member list yields an empty string, so a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(builder.toString())) {
            ToastUtils.showMsg(context, "没有获奖人员信息");
            return;
        }
        // Publishing stays disabled until the request completes or fails, which blocks duplicate
        // sends while one is pending.
        tvPublic.setClickable(false);
        SendRewardInterface anInterface = new SendRewardInterface();
        // Sends the user id, liveId, the joined member ids and the note field's value.
        new WebService<Integer>(context, anInterface, userBean.getUserId(), liveId, builder.toString(), cNote.getValue()) {
            @Override
            public void onComplete(Integer integer) {
                tvPublic.setClickable(true);
                ToastUtils.showMsg(RewardPopWindow.this.context, "发布成功");
                // Dismissing also restores the host window's opacity through the overridden
                // dismiss.
                RewardPopWindow.this.dismiss();
            }
            @Override
            public void onError(int status, String msg) {
                // Re-enables publishing so the user can retry after a failure.
                tvPublic.setClickable(true);
            }
        }.getWebData();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host window to half opacity; the context must be an Activity.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity after the popup closes.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}

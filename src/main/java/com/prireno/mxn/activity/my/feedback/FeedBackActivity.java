/*
 * Shows a chat-style feedback thread for the signed-in user and lets them post new entries.
 * onCreate binds views, wires pull-to-refresh and load-more, builds the adapter over mFeedbacks,
 * then requests page 0. The list callback and the send callback both change that same list, notify
 * the adapter and scroll to the last item. The page field is shared between the refresh handlers
 * and the list callback: it is moved before a request and rolled back on failure, so the success
 * handler can tell a fresh load (page 0) from an appended one.
 */
package com.prireno.mxn.activity.my.feedback;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.my.feedback.FeedbackAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.feedback.Feedback;
import com.prireno.mxn.bean.my.feedback.FeedbackPageInfo;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.mine.feedback.AddFeedbackListInterface;
import com.prireno.mxn.webinterface.mine.feedback.FeedbackListInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackActivity extends NavigateBaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.img_send)
    ImageView imgSend;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter notified, and it
     * is never reassigned, so the adapter keeps seeing the current entries.
     */
    private List<Feedback> mFeedbacks = new ArrayList<>();
    /**
     * Zero-based page index sent with each list request; refresh sets it to 0, and load-more
     * increments it before fetching.
     */
    private int page = 0;
    FeedbackAdapter mFeedbackAdapter;
    private LinearLayoutManager linearLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Binding must happen before initRefresh and setAdapter, because both use the bound views.
        ButterKnife.bind(this);
        setTitle("意见反馈");
        initRefresh();
        // The adapter and layout manager must exist before getData, because its callback notifies
        // the adapter and scrolls through linearLayoutManager.
        setAdapter();
        getData();


    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data flag set by an earlier last page, so load-more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                page = 0;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();

            }
        });
    }

    private void setAdapter() {
        UserBean user = Session.getInstance().getUser(this);
        mFeedbackAdapter = new FeedbackAdapter(mFeedbacks, this, user.getUserId());
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short thread anchored to the bottom, next to the input, as
        // in a chat.
        linearLayoutManager.setStackFromEnd(true);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(mFeedbackAdapter);

    }

    @OnClick(R.id.img_send)
    public void onViewClicked() {
        addFeedback();
    }

    private void getData() {
        final UserBean user = Session.getInstance().getUser(this);
        new WebService<FeedbackPageInfo>(this, new FeedbackListInterface(),
                new Object[]{
                        user.getUserId()
                        , page
                }) {
            @Override
            public void onComplete(FeedbackPageInfo result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A null result or null list leaves mFeedbacks unchanged; the refresh and
                // load-more indicators were already stopped above.
                if (result!=null && result.getList()!=null){
                    // Page 0 replaces the whole list, while later pages are appended after the
                    // existing entries.
                    if (page == 0)
                        mFeedbacks.clear();
                    mFeedbacks.addAll(result.getList());
                    mFeedbackAdapter.notifyDataSetChanged();
                    // Scrolls to the newest entry at the last adapter position, e.g. position 24
                    // when 25 entries are loaded.
                    linearLayoutManager.scrollToPositionWithOffset(mFeedbackAdapter.getItemCount()-1, Integer.MIN_VALUE);
                    // The total is compared with page + 1 as a page count: with a total of 3, page
                    // 2 gives 3 <= 3 and disables load-more, while page 1 gives 3 <= 2 and keeps
                    // it on.
                    if (result.getTotal() <= page + 1)
                        refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onError(int resultCode, String message) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 0 stays at 0.
                if (page > 0)
                    page--;
            }
        }.getWebDataWithoutProgress();
    }

    private void addFeedback() {
        String content = editInput.getText()
                .toString();
        // Blank input is rejected with a toast before any request is made.
        if (StringUtils.isEmpty(content)) {
            showToast("意见内容不能为空");
            return;
        }
        final UserBean user = Session.getInstance().getUser(this);
        new WebService<Feedback>(this, new AddFeedbackListInterface(),
                new Object[]{
                        user.getUserId()
                        , content
                }) {
            @Override
            public void onComplete(Feedback result) {
                if (result!=null){
                    // The appended entry is built locally from the input text and the user's head
                    // image and id, not from the returned object. The staff id matches the id
                    // given to the adapter.
                    Feedback feedback = new Feedback();
                    feedback.setContent(editInput.getText()
                            .toString());
                    feedback.setHeadImg(user.getHeadImg());
                    feedback.setStaffId(user.getUserId());
                    // The input is cleared only after its text has been copied into the new entry.
                    editInput.setText("");
                    mFeedbacks.add( feedback);
                    mFeedbackAdapter.notifyDataSetChanged();
                    linearLayoutManager.scrollToPositionWithOffset(mFeedbackAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }

            }

            @Override
            public void onError(int resultCode, String message) {

            }
        }.getWebData();
    }


}

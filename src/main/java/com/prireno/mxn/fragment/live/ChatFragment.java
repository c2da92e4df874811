/*
 * Runs the chat panel of a live room: it loads message history once, appends pushed messages
 * through receivedMsg, sends typed text, shares the room and briefly shows a join notice through
 * welcome. mMsgList is shared with the adapter, which show creates on the first batch and
 * afterwards only refreshes. The liveId argument is read before anything else, since history,
 * sending and sharing all send it. A single isSendMsg flag keeps at most one send in flight across
 * both the Enter key and the send button.
 */
package com.prireno.mxn.fragment.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.ChatMsgAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.Msg;
import com.prireno.mxn.bean.live.UrlData;
import com.prireno.mxn.bean.videomall.ShopShareMall;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.ChatHistoryInterface;
import com.prireno.mxn.webinterface.SendBBsWebInterface;
import com.prireno.mxn.webinterface.videomall.LiveShareInterface;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv)
    RecyclerView rv;
    private UrlData mUrlData;
    private ChatMsgAdapter mAdapter;
    private List<Msg> mMsgList = new ArrayList<>();
    private int page = 0;
    private boolean isFirst = true;
    @BindView(R.id.tv_member_in)
    AppCompatTextView tvMemberIn;
    private String liveId;

    public static ChatFragment newInstance(String liveId, UrlData urlData) {
        Bundle args = new Bundle();
        ChatFragment fragment = new ChatFragment();
        args.putString("liveId", liveId);
        args.putSerializable("urlData", urlData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so recreating the fragment's view returns it without binding
        // again or reloading history.
        if (mRootView == null) {
            // liveId is read first because fetchHistory, called below, sends it.
            liveId = getArguments().getString("liveId");
            mRootView = inflater.inflate(R.layout.fragment_chat, container, false);
            ButterKnife.bind(this, mRootView);
            initView();
            initData();
            // History is appended to mMsgList, so messages that arrive through receivedMsg before
            // it returns stay ahead of the history rows.
            fetchHistory();
        }
        return mRootView;
    }

    private void fetchHistory() {
        ChatHistoryInterface chi = new ChatHistoryInterface();
        new WebService<List<Msg>>(getContext(), chi, page, liveId) {
            @Override
            public void onComplete(List<Msg> bean) {
                if (bean != null) {
                    mMsgList.addAll(bean);
                    show();
                }
            }

            @Override
            public void onError(int errorType, String message) {

            }
        }.getWebData();
    }

    private void initData() {
        mUrlData = (UrlData) getArguments().getSerializable("urlData");
    }

    private void initView() {
        // Enter sends only on key down, with non-empty text and no send pending; only then is the
        // event consumed, and otherwise false is returned so the field handles the key as usual.
        etContent.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!StringUtils.isEmpty(etContent.getText().toString())) {
                    if (!isSendMsg) {
                        sendMessage(etContent.getText().toString());
                        return true;
                    }
                }
            }
            return false;
        });
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 5 dp gap below every message; the pixel value is recomputed on each call.
                outRect.bottom = new ScreenUtils(getContext()).dp2Px(5);
            }
        });
    }

    @OnClick({R.id.iv_share, R.id.iv_close, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_close:
                close();
                break;
            case R.id.tv_send:
                // Same checks as the Enter key: taps are ignored while the field is empty or a
                // send is pending.
                if (!StringUtils.isEmpty(etContent.getText().toString())) {
                    if (!isSendMsg) {
                        sendMessage(etContent.getText().toString());
                    }
                }
                break;
        }
    }

    private void share() {
        getdatass();
    }

    /**
     * Fetches the share title, image and link for this room and hands them to the mini-program
     * share, without showing a progress dialog.
     */
    private void getdatass() {
        UserBean user = Session.getInstance().getUser(mActivity);
        new WebService<ShopShareMall>(mActivity, new LiveShareInterface(), user.getUserId(), user.getMerchantId(), liveId) {
            @Override
            public void onComplete(ShopShareMall bean) {
                // The share call runs on a new thread. A null bean or mall share is ignored.
                if (bean == null || bean.getMallShare() == null) {
                    return;
                }
                new Thread(() -> {
                    WxShareUtils.shareMiniProgram(mActivity, bean.getMallShare().getTitle(), bean.getMallShare().getImg(), bean.getMallShare().getUrl());
                }).start();
            }

            @Override
            public void onError(int errorType, String message) {

            }
        }.getWebDataWithoutProgress();
    }

    private static String buildTransaction(final String type) {
        return System.currentTimeMillis() + "" + type;
    }

    private void close() {
        getActivity().finish();
    }

    private boolean isSendMsg;

    /**
     * The flag is set before the request and cleared on both success and error, so a failed send
     * does not block later ones; the field is emptied only on success, which leaves the text in
     * place for a retry.
     */
    private void sendMessage(String s) {
        if (isSendMsg) {
            return;
        }
        isSendMsg = true;
        UserBean user = Session.getInstance().getUser(getContext());
        SendBBsWebInterface sbbwi = new SendBBsWebInterface();
        new WebService<Object>(getContext(), sbbwi, user.getUserId(), liveId, s) {
            @Override
            public void onComplete(Object bean) {
                etContent.setText(null);
                isSendMsg = false;
            }

            @Override
            public void onError(int errorType, String message) {
                isSendMsg = false;
            }
        }.getWebData();
    }

    //展示消息
    private void show() {
        // The adapter is created around mMsgList on the first batch; later calls only notify it,
        // because both sides share that list.
        if (mAdapter == null) {
            mAdapter = new ChatMsgAdapter(mMsgList, getContext());
            rv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Keeps the newest message in view: with 12 items this scrolls to position 11.
        rv.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Parses a pushed JSON message into a Msg, appends it and refreshes the list; null or empty
     * input is ignored.
     */
    public void receivedMsg(String m) {
        if (!TextUtils.isEmpty(m)) {
            Msg msg = OperationJson.unboxJsonObject(m, Msg.class);
            mMsgList.add(msg);
            show();
        }
    }

    /**
     * Shows the given name with a fixed join suffix for 2000 ms, then hides it.
     */
    public void welcome(String m) {
        tvMemberIn.setText(m + "进入直播间");
        tvMemberIn.setVisibility(View.VISIBLE);
        // The Handler uses the calling thread's looper; the activity check skips hiding once the
        // fragment is detached, when getActivity returns null.
        new Handler().postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                tvMemberIn.setVisibility(View.GONE);
            });
        }, 2000);
    }
}

/*
 * Edits the two notices of one live room and raises the room's popularity on request. When the
 * view is first created, getBulletin loads the current notices into the two fields. The save
 * button sends both trimmed texts together, and the hot button sends only the live id. Results are
 * shown as toasts, and failures are ignored without a message.
 */
package com.prireno.mxn.fragment.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.SocketMsgBean;
import com.prireno.mxn.webinterface.AddHotInterface;
import com.prireno.mxn.webinterface.BulletinInfoInterface;
import com.prireno.mxn.webinterface.SaveAnnounceInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * 操作: the live room's two notices (top and bottom), which are saved together and may not both
 * be empty, and the button that raises the room's popularity.
 */
public class OperationFragment extends BaseFragment {

    private EditText etTopText;
    private EditText etUnderText;
    private String liveId;

    public static OperationFragment newInstance(String liveId) {
        Bundle args = new Bundle();
        args.putString("liveId", liveId);
        OperationFragment fragment = new OperationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set up only once; a recreated view returns the kept root and its fields without
        // reloading the notices.
        if (mRootView == null) {
            liveId = getArguments().getString("liveId");
            mRootView = inflater.inflate(R.layout.fragment_live_operation, container, false);
            etTopText = mRootView.findViewById(R.id.et_top_text);
            etUnderText = mRootView.findViewById(R.id.et_under_text);
            mRootView.findViewById(R.id.btn_save).setOnClickListener(v -> save());
            mRootView.findViewById(R.id.btn_hot).setOnClickListener(v -> addHot());
            getBulletin();
        }
        return mRootView;
    }

    private void getBulletin() {
        new WebService<SocketMsgBean>(mActivity, new BulletinInfoInterface(), liveId) {
            @Override
            public void onComplete(SocketMsgBean bean) {
                // A null result or a failed load leaves both fields as they are, so the user
                // starts from empty text.
                if (bean != null) {
                    etTopText.setText(bean.getTopText());
                    etUnderText.setText(bean.getUnderText());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebDataWithoutProgress();
    }

    private void save() {
        String topText = etTopText.getText().toString().trim();
        String underText = etUnderText.getText().toString().trim();
        // Rejected only when both are empty after trimming; a single empty notice is sent as an
        // empty string alongside the other.
        if (TextUtils.isEmpty(topText) && TextUtils.isEmpty(underText)) {
            ToastUtils.showMsg(mActivity, "公告内容不能为空");
            return;
        }
        UserBean user = Session.getInstance().getUser(mActivity);
        // Without a logged-in user the save stops silently, since the request needs the user id
        // and the merchant id.
        if (user == null) {
            return;
        }
        // Both notices go in one request, so saving one also overwrites the other with whatever
        // its field holds.
        new WebService<Integer>(mActivity, new SaveAnnounceInterface(), user.getUserId(), liveId, user.getMerchantId(),
                topText, underText) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(mActivity, "公告已发布");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }

    private void addHot() {
        // Needs no logged-in user, and each tap sends a new request.
        new WebService<Integer>(mActivity, new AddHotInterface(), liveId) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(mActivity, "操作成功");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }
}

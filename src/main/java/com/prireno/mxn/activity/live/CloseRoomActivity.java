/*
 * Shows the end-of-broadcast summary for the live session named by the liveId intent extra and
 * closes when the button is pressed. After binding, the id is read, and only if it is non-empty
 * one web request sends the current user's id, merchant id and the live id. A non-null result
 * fills the merchant name, view count, duration and round head image. With an empty or missing id,
 * or a failed or null response, the layout's default texts stay on screen.
 */
package com.prireno.mxn.activity.live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.CloseRoomDataEntity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.CloseRoomInterface;

public class CloseRoomActivity extends BaseActivity {
    Context context;
    @BindView(R.id.btn_close)
    Button btn_close;//关闭按钮
    @BindView(R.id.tv_show_long)
    TextView tv_show_long;//显示时长
    @BindView(R.id.tv_view_num)
    TextView tv_view_num;//浏览总数
    @BindView(R.id.tv_show_time)
    TextView tv_show_time;//直播显示时间
    @BindView(R.id.img_head)
    ImageView img_head;// 头像
    @BindView(R.id.tv_id)
    TextView tv_id;//商家名称
    @BindView(R.id.tv_close_show)
    TextView tv_close_show;
    @BindView(R.id.tv_view)
    TextView tv_view;//浏览总数text


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_line_room);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        String liveId = getIntent().getStringExtra("liveId");
        // TextUtils.isEmpty covers both null and an empty string, so neither starts a request.
        if (!TextUtils.isEmpty(liveId)) {
            getData(liveId);
        }
    }

    private void getData(String liveId) {
        UserBean user = Session.getInstance().getUser(this);
        CloseRoomInterface cri = new CloseRoomInterface();
        new WebService<CloseRoomDataEntity>(this, cri, new Object[]{
                user.getUserId(),
                user.getMerchantId(),
                liveId
        }) {
            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onComplete(CloseRoomDataEntity result) {
                if (result != null) {
                    tv_id.setText(result.getMerchantName());
                    // Appending an empty string turns the count into text, so setText does not
                    // treat the number as a string resource id.
                    tv_view_num.setText(result.getBrowserNumber() + "");
                    tv_show_time.setText(result.getDuration());
                    GlideTools.loadRoundImg(CloseRoomActivity.this, img_head, result.getMerchantHeadImg());
                }
            }
        }.getWebData();
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        // Closing only finishes this activity; no request is sent.
        finish();
    }
}

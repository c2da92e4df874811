/*
 * Runs a landscape camera live broadcast and reacts to room events while it is on air. initData
 * reads the publish URL, room id, camera choice and beauty options from the launching intent, and
 * initStream turns them into a streaming profile and camera setting for a MediaStreamingManager
 * bound to the preview view. The manager's READY callback then starts pushing on a background
 * thread. Room events arrive as JSON text through receivedMsg and update the product card, viewer
 * count, bulletin, chat list and entry banner, or hand off to a video-pushing screen. The
 * lifecycle methods, button handlers and a connectivity receiver all share the one manager,
 * pausing and resuming it as the screen or network changes.
 */
package com.prireno.mxn.activity.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseApplication;
import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.utils.L;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.live.screen.ScreenStreamingActivity;
import com.prireno.mxn.adapter.live.ChatMsgAdapter;
import com.prireno.mxn.bean.live.Msg;
import com.prireno.mxn.bean.live.SocketMsgBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.BulletinInfoInterface;
import com.prireno.mxn.widget.CameraPreviewFrameView;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the four streaming callback interfaces so the manager registered in initStream
 * reports session, status, state and audio events straight to this activity.
 */
public class AVHShowActivity extends SocketBaseActivity implements
        StreamingSessionListener,
        StreamStatusCallback,
        StreamingStateChangedListener,
        AudioSourceCallback {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.song)
    ImageView song;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ll_advice)
    LinearLayout llAdvice;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewSurfaceView;
    @BindView(R.id.change_mirror)
    ImageView changeMirror;
    @BindView(R.id.gift)
    ImageView gift;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.layout_bottom_menu)
    LinearLayout layoutBottomMenu;
    @BindView(R.id.tv_member_in)
    AppCompatTextView tvMemberIn;

    /**
     * Assigned only in initStream; the lifecycle methods, click handlers, socket handling and
     * network receiver all call into this one instance.
     */
    private MediaStreamingManager mMediaStreamingManager;//多媒体推流管理类
    private String url;
    /**
     * Camera id from the "CameraInfo" extra, defaulting to the front camera; passed to the camera
     * setting in buildCameraStreamingSetting.
     */
    private int mCameraId;
    private String liveRoomId;
    private String title;
    private String content;
    private String cover;
    /**
     * When true, initStream turns on the built-in face beauty with a fixed setting and selects the
     * beauty video filter.
     */
    private boolean enableBuity;
    /**
     * Starts false; each change_mirror tap flips it and applies it to both the preview and the
     * encoded stream.
     */
    private boolean isMirror;
    private int watchNum = 0;
    /**
     * Chat messages in arrival order; the same list object is handed to ChatMsgAdapter, so
     * appending here is what the adapter displays.
     */
    private List<Msg> mMsgList = new ArrayList<>();
    private ChatMsgAdapter mAdapter;
    /**
     * True while the gift button has muted the stream; onActivityResult reapplies it after the
     * video-pushing screen returns.
     */
    private boolean stopVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so these flags already hold their values when the base
        // class's onCreate runs.
        isFullScreen = true;
        isPortrait = false;
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView adds
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BaseApplication.getInstance().pushActivity(this);
        setContentView(R.layout.activity_avshow);
        // Binding must come before initView and initData, which both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();

        // Order matters here: initStream reads url, mCameraId and enableBuity, which initData has
        // just filled, and fetchBullet needs liveRoomId.
        initStream();
        fetchBullet();
        initReceiver();
    }

    /**
     * Registers netReceiver for connectivity, Wi-Fi and ethernet broadcasts; onDestroy unregisters
     * it.
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, filter);
    }

    /**
     * Loads the room's bulletin asynchronously by liveRoomId without a progress indicator; the
     * advice panel is shown only when both the top and bottom texts are non-empty, and an error
     * leaves the panel untouched.
     */
    private void fetchBullet() {
        BulletinInfoInterface inface = new BulletinInfoInterface();
        new WebService<SocketMsgBean>(this, inface, new Object[]{liveRoomId}) {
            @Override
            public void onComplete(SocketMsgBean data) {
                if (data != null && !StringUtils.isEmpty(data.getTopText()) && !StringUtils.isEmpty(data.getUnderText())) {
                    tvTop.setText(data.getTopText());
                    tvBottom.setText(data.getUnderText());
                    llAdvice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int errno, String message) {

            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 推流初始化
     */
    private void initStream() {
        // setPublishUrl declares URISyntaxException; if the URL is rejected, the catch only prints
        // it and mMediaStreamingManager is never assigned.
        try {
            StreamingProfile streamingProfile = new StreamingProfile();
            // Audio at a 44100 Hz sample rate and 48 * 1024 = 49152 bps; video at 20 fps and 1200
            // * 1024 = 1228800 bps with a key-frame interval of 20 frames, which is one key frame
            // per second at 20 fps.
            StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 48 * 1024);
            StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(20, 1200 * 1024, 20, StreamingProfile.H264Profile.BASELINE);
            StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
            // 960x540 is a 16:9 size, matching the 16:9 preview ratio chosen in
            // buildCameraStreamingSetting, and LAND matches the landscape flag set in onCreate.
            streamingProfile.setPreferredVideoEncodingSize(960, 540)
                    .setAVProfile(avProfile);
            streamingProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND);
            streamingProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
            streamingProfile.setPublishUrl(url);
            CameraStreamingSetting cameraStreamingSetting = buildCameraStreamingSetting();

            // The fixed beauty values set here replace any beautyParams setting that
            // buildCameraStreamingSetting applied.
            if (enableBuity) {
                CameraStreamingSetting.FaceBeautySetting beautySetting = new CameraStreamingSetting.FaceBeautySetting(1, 1, 0.8f);
                cameraStreamingSetting.setFaceBeautySetting(beautySetting);
                cameraStreamingSetting.setBuiltInFaceBeautyEnabled(true);
            }
            //使用预览一体
            mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewSurfaceView, AVCodecType.HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC);
            // prepare opens the camera and drives the state callbacks; pushing starts only when
            // onStateChanged sees READY.
            mMediaStreamingManager.prepare(cameraStreamingSetting, streamingProfile);
            mMediaStreamingManager.setStreamingStateListener(this);
            mMediaStreamingManager.setStreamingSessionListener(this);
            mMediaStreamingManager.setStreamStatusCallback(this);
            mMediaStreamingManager.setAudioSourceCallback(this);
            mMediaStreamingManager.notifyActivityOrientationChanged();
            mMediaStreamingManager.setVideoFilterType(enableBuity ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        L.i("onRecordAudioFailedHandled");
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        L.i("onRestartStreamingHandled");
        new Thread(() -> {
            if (mMediaStreamingManager != null) {
                mMediaStreamingManager.startStreaming();
            }
        }).start();
        return false;
    }

    /**
     * Builds the camera setting with 16:9 medium preview, continuous focus, a 3000 ms reset after
     * touch focus, and a mirrored front camera.
     */
    private CameraStreamingSetting buildCameraStreamingSetting() {
        int[] intArrayExtra = getIntent().getIntArrayExtra("beautyParams");
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        cameraStreamingSetting.setCameraId(mCameraId)
                .setContinuousFocusModeEnabled(true)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setResetTouchFocusDelayInMs(3000)
                .setFrontCameraMirror(true);
        // Applies the "beautyParams" extra only when it has exactly three ints, read as
        // percentages; for example {50, 30, 80} becomes 0.5, 0.3 and 0.8. A missing array or one
        // of any other length is ignored.
        if (intArrayExtra != null && intArrayExtra.length == 3) {
            CameraStreamingSetting.FaceBeautySetting fbSetting = new CameraStreamingSetting.FaceBeautySetting(
                    (float) intArrayExtra[0] / 100f,
                    (float) intArrayExtra[1] / 100f,
                    (float) intArrayExtra[2] / 100f);
            cameraStreamingSetting.setFaceBeautySetting(fbSetting);
        }
        return cameraStreamingSetting;
    }

    /**
     * Chat messages are stacked vertically, with each row given a 5 px bottom gap by the item
     * decoration.
     */
    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 5;
            }
        });
    }

    /**
     * Fills the stream fields from the intent and shows the host's name, the browse count and a
     * rounded head image.
     */
    private void initData() {
        Intent intent = getIntent();
        mCameraId = intent.getIntExtra("CameraInfo", Camera.CameraInfo.CAMERA_FACING_FRONT);
        url = intent.getStringExtra("url");
        liveRoomId = getIntent().getStringExtra("liveRoomId");
        content = intent.getStringExtra("content");
        cover = intent.getStringExtra("cover");
        title = intent.getStringExtra("title");
        enableBuity = intent.getBooleanExtra("enableBuity", false);
        String head = intent.getStringExtra("head");
        String browseNum = intent.getStringExtra("browseNum");
        tvUsername.setText(intent.getStringExtra("name"));
        tvHot.setText(browseNum + "");
        GlideTools.loadRoundImg(this, ivHead, head);
    }


    /**
     * One handler serves all five buttons; every branch except close and share calls the manager
     * directly.
     */
    @OnClick({R.id.change_mirror, R.id.close, R.id.song, R.id.share, R.id.gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_mirror:
                isMirror = !isMirror;
                mMediaStreamingManager.setPreviewMirror(isMirror);
                mMediaStreamingManager.setEncodingMirror(isMirror);
                if (isMirror) {
                    changeMirror.setImageResource(R.drawable.mirror);
                } else {
                    changeMirror.setImageResource(R.drawable.mirror_close);
                }

                break;
            case R.id.close:
                onBackPressed();
                break;
            case R.id.gift:
                // The gift button toggles the microphone: the first tap mutes and shows the jinyan
                // icon, and the next unmutes and shows the pressed icon.
                if (stopVoice) {
                    stopVoice = false;
                    gift.setImageResource(R.drawable.jinyan_pressed);
                    mMediaStreamingManager.mute(false);
                } else {
                    stopVoice = true;
                    gift.setImageResource(R.drawable.jinyan);
                    mMediaStreamingManager.mute(true);
                }
                break;
            case R.id.song:
                // Switches between the device cameras while streaming continues.
                mMediaStreamingManager.switchCamera();
                break;
            case R.id.share:
                // Shares a room link built from liveRoomId together with the title, content and
                // cover, on a new thread.
                new Thread(() -> WxShareUtils.shareWeb(this, "YOUR_WX_APP_ID", "http://live.shop.example/wap/live/liveDetail?liveId=" + liveRoomId, title, content, cover)).start();
                break;
        }
    }

    /**
     * 唤醒消息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the manager with the activity; after a pause the library runs through its states
        // again, and READY restarts the push.
        mMediaStreamingManager.resume();
    }

    /**
     * 暂停消息
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the activity pauses the camera and the push.
        mMediaStreamingManager.pause();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager, then unregisters the receiver once; setting it to null stops a
        // second unregister.
        mMediaStreamingManager.destroy();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the screen directly; it always asks through a
        // two-button dialog first.
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo("观众正在赶来的路上确定关闭直播？", "确定", "挂起");
        // The cancel button finishes without calling stopStreaming, while the OK button below
        // stops the push and opens CloseRoomActivity with the room id as "liveId".
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.getOkButton().setOnClickListener(v -> {
            dialog.dismiss();
            mMediaStreamingManager.stopStreaming();
            Intent intent = new Intent(this, CloseRoomActivity.class);
            intent.putExtra("liveId", liveRoomId);
            startActivity(intent);
            finish();

        });
    }

    /**
     * 监听直播的状态
     */
    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        // Only logs the periodic stream status.
        L.d("StreamStatus = " + streamStatus);
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        // Returns 0 without inspecting the offered frame-rate list.
        return 0;
    }

    //相机 变化了，就会回调此方法
    //返回的尺寸就是 你想要预览的图片尺寸
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    //从 音频源 采集到数据的时候，就会回调此方法
    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {

    }

    /**
     * 推流状态变化回调
     */
    @Override
    public void onStateChanged(final StreamingState state, Object extra) {
        // Only READY acts; every other state is only logged.
        L.d("streamingState = " + state + "extra = " + extra);
        switch (state) {
            case PREPARING:
                // 初始化camera时候的状态
                L.d("PREPARING");
                break;
            case READY:
                // 初始化Camera成功以后的准备状态
                L.d("READY");
                // READY is reached after prepare and again after the manager resumes, so this is
                // the single place that starts the push in both cases.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaStreamingManager != null) {
                            mMediaStreamingManager.startStreaming();
                        }
                    }
                }).start();
                break;
            case CONNECTING:
                //推流 连接中。。
                L.d("连接中");
                break;
            case STREAMING:
                // 推流中。。。。
                L.d("推流中");
                break;
            case SHUTDOWN:
                //主动推流中断
                L.d("直播中断");
                break;
            case IOERROR:
                //推流失败
                L.d("网络连接失败");
                break;
            case OPEN_CAMERA_FAIL:
                //摄像头打开失败
                L.d("摄像头打开失败");
                break;
            case DISCONNECTED:
                //已经断开连接
                L.d("已经断开连接");
                break;
            case TORCH_INFO:
                L.d("开启闪光灯");
                break;
        }

    }

    @Override
    protected void receivedMsg(String msg) {
        // Every socket message is first parsed as a SocketMsgBean, and its type string chooses the
        // branch; a type that matches no branch is ignored.
        SocketMsgBean socketMsgBean = OperationJson.unboxJsonObject(msg, SocketMsgBean.class);
        // Only NumberFormatException is caught here; any other exception from a branch propagates
        // to the caller.
        try {
            if ("userProduct".equals(socketMsgBean.getType())) {//上下架产品
                // isShelf 1 fills and shows the product card; any other value hides it.
                if (socketMsgBean.getIsShelf() == 1) {
                    GlideTools.LoadCornerImg(this, productImg, socketMsgBean.getTitleImg(), 4);
                    tvPrice.setText(socketMsgBean.getMinPrice());
                    tvName.setText(socketMsgBean.getTitle());
                    rlGoods.setVisibility(View.VISIBLE);
                } else {
                    rlGoods.setVisibility(View.GONE);
                }
            } else if ("userBrush".equals(socketMsgBean.getType())) {//刷新观众列表
                //直播间人数
                tvHot.setText(socketMsgBean.getWatchNumber());
            } else if ("userReport".equals(socketMsgBean.getType())) {//刷新公告
                tvTop.setText(socketMsgBean.getTopText());
                tvBottom.setText(socketMsgBean.getUnderText());
                llAdvice.setVisibility(View.VISIBLE);
            } else if ("userBbs".equals(socketMsgBean.getType())) {//弹幕
                // Chat messages are parsed a second time from the same text, this time as Msg, for
                // the chat adapter.
                Msg msg1 = OperationJson.unboxJsonObject(msg, Msg.class);
                mMsgList.add(msg1);
                show();
            } else if ("userLogin".equals(socketMsgBean.getType())) {// 登录
                tvMemberIn.setText(socketMsgBean.getMemberName() + "进入直播间");
                tvMemberIn.setVisibility(View.VISIBLE);
                //直播间人数
                tvHot.setText(socketMsgBean.getWatchNumber());
                // Hides the "entered the room" banner 2000 ms after it appears; the Handler is
                // tied to the calling thread's looper, and runOnUiThread performs the view change
                // on the UI thread.
                new Handler().postDelayed(() -> runOnUiThread(() -> {
                    tvMemberIn.setVisibility(View.GONE);
                }), 2000L);
            } else if ("userPing".equals(socketMsgBean.getType())) {// 心跳
                // Stores the heartbeat time in whole seconds, for example 12345 ms becomes 12 s.
                Session.getInstance().setLastPing(System.currentTimeMillis() / 1000);
            } else if ("userVideo".equals(socketMsgBean.getType()) && socketMsgBean.getIsPush().equals("1")) {// 播放视频
                // Mutes the stream while a video is pushed and opens the video-pushing screen with
                // request code 9, passing it the same publish URL and room id.
                mMediaStreamingManager.mute(true);// 主播禁音所有声音
                Intent intent = new Intent(this, ScreenStreamingActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("VideoUrl", socketMsgBean.getVideoUrl());
                intent.putExtra("liveVideoId", socketMsgBean.getLiveVideoId());
                intent.putExtra("liveRoomId", liveRoomId);
                startActivityForResult(intent, 9);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For any resultCode, restores the mute state chosen with the gift button.
        if (requestCode == 9) {
            // 主播结束推送视频后，再开启麦克风
            mMediaStreamingManager.mute(stopVoice);
        }
    }

    /**
     * The first call creates the adapter over mMsgList, which already holds the first message;
     * later calls refresh it and scroll to the last item, for example item 4 when there are five.
     */
    private void show() {
        if (mAdapter == null) {
            mAdapter = new ChatMsgAdapter(mMsgList, this);
            rv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
            rv.scrollToPosition(mAdapter.getItemCount() - 1);
        }

    }

    /**
     * Hides the product card; it takes a View so it can act as a click handler.
     */
    public void cancel(View view) {
        rlGoods.setVisibility(View.GONE);
    }

    /**
     * A field so that initReceiver can register it and onDestroy can unregister it and clear it.
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only CONNECTIVITY_ACTION is acted on; the other actions registered in initReceiver
            // reach here and are ignored. Wi-Fi, mobile and ethernet call resume, and no usable
            // network pauses the manager. Streaming then starts again from the READY callback.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when there is no active network, which falls
                // through to the pause branch.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    int curNetType = networkInfo.getType();
                    Log.e("networkInfo.getTypeName", curNetType + "");
                    //0:MOBILE  1:WIFI  9:ETHERNET
                    if (curNetType == ConnectivityManager.TYPE_WIFI
                            || curNetType == ConnectivityManager.TYPE_MOBILE
                            || curNetType == ConnectivityManager.TYPE_ETHERNET) {
                        mMediaStreamingManager.resume();
                    }
                } else {
                    mMediaStreamingManager.pause();
                }
            }
        }
    };


}

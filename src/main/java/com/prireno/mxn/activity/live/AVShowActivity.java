/*
 * Runs the host side of a live broadcast. It reads the stream URL, room id, camera and beauty
 * settings from the launching Intent and sets up a camera MediaStreamingManager, which starts
 * pushing once the SDK reports READY. It also reacts to room messages that the socket base class
 * passes to receivedMsg. onCreate fixes the order: initData must fill url, liveRoomId, mCameraId
 * and enableBuity before initStream and fetchBullet read them. A connectivity receiver and the
 * lifecycle callbacks pause, resume and destroy the camera stream. A co-host request mutes the
 * stream while ScreenStreamingActivity runs, and the return restores the mute state the host
 * chose.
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
import com.raldaren.emilibrary.utils.ScreenUtils;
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
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.ScreenSetting;
import com.qiniu.pili.droid.streaming.ScreenStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the four SDK callback interfaces, so both the camera manager and the screen manager
 * report session, status, state and audio events back to this activity.
 */
public class AVShowActivity extends SocketBaseActivity implements
        StreamingSessionListener, StreamStatusCallback, StreamingStateChangedListener,
        AudioSourceCallback {

    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewSurfaceView;
    @BindView(R.id.change_mirror)
    ImageView changeMirror;
    @BindView(R.id.gift)
    ImageView gift;
    @BindView(R.id.song)
    ImageView song;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.layout_bottom_menu)
    LinearLayout layoutBottomMenu;
    @BindView(R.id.tv_member_in)
    AppCompatTextView tvMemberIn;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_advice)
    LinearLayout llAdvice;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * content, cover and title come from the launching Intent and are used only as the share
     * payload.
     */
    private String content;
    private String cover;
    private String title;

    /**
     * Publish URL, used by the camera profile, the screen profile and the co-host screen.
     */
    private String url;
    /**
     * Room id, sent with the bulletin request, the share link, the close-room screen and the
     * co-host screen.
     */
    private String liveRoomId;

    private MediaStreamingManager mMediaStreamingManager;
    /**
     * Chat messages in arrival order. The adapter built in show gets this same list, so adding
     * here and notifying refreshes it.
     */
    private List<Msg> mMsgList = new ArrayList<>();
    /**
     * True while the host has muted audio with the gift button; onActivityResult restores this
     * state after a co-host session.
     */
    private boolean stopVoice;
    /**
     * Camera id from the CameraInfo extra, default 1. It flips between 0 and 1 on each switch so
     * the co-host screen gets the current camera.
     */
    private int mCameraId;
    private boolean isMirror = false;

    private ChatMsgAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are set before super.onCreate, so they already hold these values while the
        // base class onCreate runs. The extra key is read as spelled, and portrait is the default.
        isFullScreen = true;
        isPortrait = getIntent().getBooleanExtra("isPortait",true);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        BaseApplication.getInstance().pushActivity(this);
        setContentView(R.layout.activity_avshow);
        ButterKnife.bind(this);
        screenUtils = new ScreenUtils(this);
        initView();

        // initData must come before initStream, fetchBullet and initScreenStreamingManager,
        // because they read url, mCameraId, enableBuity and liveRoomId, which it fills.
        initData();

        initStream();

        //请求固定消息
        fetchBullet();
        initScreenStreamingManager();

        initReceiver();

    }

    /**
     * Registers netReceiver for several network actions. onReceive acts only on
     * CONNECTIVITY_ACTION, so the other actions are delivered and ignored. onDestroy unregisters
     * it.
     */
    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(netReceiver, intentFilter);
    }

    /**
     * Asks the server for the room's fixed two-line bulletin. The panel is shown only when both
     * texts are non-empty, and errors are ignored, so the panel's visibility stays as it was in
     * either case.
     */
    private void fetchBullet() {
        BulletinInfoInterface bulletinInfoInterface = new BulletinInfoInterface();
        new WebService<SocketMsgBean>(AVShowActivity.this,
                bulletinInfoInterface,
                new Object[]{liveRoomId}) {
            @Override
            public void onComplete(SocketMsgBean result) {
                if (result != null && !StringUtils.isEmpty(result.getTopText()) && !StringUtils.isEmpty(result.getUnderText())) {
                    tvTop.setText(result.getTopText());
                    tvBottom.setText(result.getUnderText());
                    llAdvice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int e, String message) {

            }
        }.getWebDataWithoutProgress();
    }

    private void initStream() {
        try {
            // Audio is 44100 Hz at 48 * 1024 = 49152 bps. Video is 20 fps at 1200 * 1024 = 1228800
            // bps with baseline H.264, encoded at 540x960 with quality-priority rate control.
            mProfile = new StreamingProfile();
            StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 48 * 1024);
            StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(20, 1200 * 1024, 20, StreamingProfile.H264Profile.BASELINE);

            StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
            mProfile.setPreferredVideoEncodingSize(540, 960).setAVProfile(avProfile);
            mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
            // setPublishUrl can throw URISyntaxException for a malformed url. The catch only
            // prints the trace, so nothing after this line runs and mMediaStreamingManager is not
            // created.
            mProfile.setPublishUrl(url);

            CameraStreamingSetting setting = buildCameraStreamingSetting();
            // Beauty is switched on in two places when enableBuity is set: the built-in face
            // beauty flag here and the video filter type below.
            if (enableBuity) {
                setting.setBuiltInFaceBeautyEnabled(true);
            }
            mMediaStreamingManager = new MediaStreamingManager(AVShowActivity.this, cameraPreviewSurfaceView, AVCodecType.HW_VIDEO_SURFACE_AS_INPUT_WITH_HW_AUDIO_CODEC);
            // The manager is prepared with the camera setting and profile before the listeners are
            // attached. onStateChanged then starts the push when the state reaches READY.
            mMediaStreamingManager.prepare(setting, mProfile);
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

    /**
     * Builds the camera setting from mCameraId, with continuous focus, a medium 16:9 preview and
     * touch focus reset after 3000 ms. Face beauty is applied only when the beautyParams extra has
     * exactly three ints, each divided by 100: 50, 30, 80 becomes 0.5f, 0.3f, 0.8f. Any other
     * array, or none, leaves the default beauty setting.
     */
    private CameraStreamingSetting buildCameraStreamingSetting() {
        int[] beauty = this.getIntent().getIntArrayExtra("beautyParams");
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        cameraStreamingSetting.setCameraId(mCameraId)
                .setContinuousFocusModeEnabled(true)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setResetTouchFocusDelayInMs(3000);

        if (beauty != null && beauty.length == 3) {
            CameraStreamingSetting.FaceBeautySetting faceBeautySetting = new CameraStreamingSetting.FaceBeautySetting(beauty[0] / 100.0f, beauty[1] / 100.0f, beauty[2] / 100.0f);
            cameraStreamingSetting.setFaceBeautySetting(faceBeautySetting);
        }
        return cameraStreamingSetting;
    }

    /**
     * Lays the chat list out vertically and adds 5 px below every item.
     */
    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 5;
            }
        });


    }


    /**
     * Reads every launch extra into fields and header views. If browseNum is missing, the string
     * concatenation makes the hot count show the text null.
     */
    private void initData() {


        Intent intent = getIntent();
        mCameraId = intent.getIntExtra("CameraInfo", 1);
        url = intent.getStringExtra("url");
        liveRoomId = getIntent().getStringExtra("liveRoomId");

        content = intent.getStringExtra("content");
        cover = intent.getStringExtra("cover");
        title = intent.getStringExtra("title");

        String head = intent.getStringExtra("head");
        String browseNumber = intent.getStringExtra("browseNum");
        String name = intent.getStringExtra("name");
        enableBuity = intent.getBooleanExtra("enableBuity", false);

        tvHot.setText(browseNumber + "");


        tvUsername.setText(name);
        GlideTools.loadRoundImg(this, ivHead, head);


    }

    /**
     * Set in initData, before initStream reads it.
     */
    private boolean enableBuity;

    @OnClick({R.id.change_mirror, R.id.close, R.id.gift, R.id.share, R.id.song})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_mirror:
                // The mirror flag is applied to both the preview and the encoded frames, so the
                // host and the viewers see the same orientation.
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
                // The gift button toggles the audio mute. The jinyan icon marks muted and
                // jinyan_pressed marks live audio.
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

            case R.id.share:
                // Shares on a background thread, with a link built from liveRoomId and the title,
                // content and cover taken from the Intent.
                new Thread(() -> {
                    WxShareUtils.shareWeb(AVShowActivity.this, "YOUR_WX_APP_ID", "http://store.shop.example/wap/live/liveDetail?liveId=" + liveRoomId, title, content, cover);
                }).start();

                break;
            case R.id.song:
                // After switching the camera, mCameraId is flipped 1 to 0 or 0 to 1 so it keeps
                // matching the active camera for later use.
                mMediaStreamingManager.switchCamera();
                if (mCameraId == 1) {
                    mCameraId = 0;
                } else {
                    mCameraId = 1;
                }
                break;
        }
    }

    /**
     * Assigned in onCreate before initView runs.
     */
    ScreenUtils screenUtils = null;
    private ScreenStreamingManager mScreenStreamingManager;

    /**
     * Prepares a separate screen-capture manager on the same publish URL. It uses a portrait
     * 480x848 frame and automatic bitrate between 150 * 1024 = 153600 and 800 * 1024 = 819200 bps.
     * Its AV profile is 20 fps at 1000 * 1024 bps with H.264 main, and audio is 44100 Hz at 96 *
     * 1024 bps. A malformed url is only logged here.
     */
    public void initScreenStreamingManager() {
        ScreenSetting screenSetting = new ScreenSetting();
        screenSetting.setSize(480, 848);
        screenSetting.setDpi(1);

        StreamingProfile streamingProfile = new StreamingProfile();
        streamingProfile.setQuicEnable(false);
        try {
            streamingProfile.setPublishUrl(url);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        streamingProfile.setVideoQuality(11);
        streamingProfile.setPreferredVideoEncodingSize(480, 848);
        streamingProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
        streamingProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
        streamingProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);
        streamingProfile.setFpsControllerEnable(true);
        streamingProfile.setYuvFilterMode(StreamingProfile.YuvFilterMode.Linear);
        streamingProfile.setVideoAdaptiveBitrateRange(150 * 1024, 800 * 1024);
        streamingProfile.setAudioQuality(11);

        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(20, 1000 * 1024, 60, StreamingProfile.H264Profile.MAIN);
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 1024);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        streamingProfile.setAVProfile(avProfile);

        // Stream status is reported every 3 seconds, and name lookups go through the custom
        // DnsManager built below.
        streamingProfile.setDnsManager(getMyDnsManager())
                //网络流状态监测
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000L));

        mScreenStreamingManager = new ScreenStreamingManager();
        mScreenStreamingManager.setStreamingSessionListener(this);
        mScreenStreamingManager.setStreamingStateListener(this);
        mScreenStreamingManager.setStreamStatusCallback(this);
        // Listeners are attached both before and after prepare, each time with this activity.
        mScreenStreamingManager.prepare(this, screenSetting, null, streamingProfile);


        mScreenStreamingManager.setStreamingSessionListener(this);
        mScreenStreamingManager.setStreamStatusCallback(this);
        mScreenStreamingManager.setStreamingStateListener(this);
        //关闭库内输出的本地日志
        mScreenStreamingManager.setNativeLoggingEnabled(false);
    }

    /**
     * Builds a DnsManager whose resolvers are tried in array order: one for a fixed server
     * address, then DnspodFree, then the system resolver. If creating the address throws, the
     * first array slot stays null.
     */
    private static DnsManager getMyDnsManager() {
        IResolver dnspodResolver = new DnspodFree();

        IResolver systemResolver = AndroidDnsServer.defaultResolver();
        IResolver publicResolver = null;
        try {
            publicResolver = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(com.qiniu.android.dns.NetworkInfo.normal, new IResolver[]{publicResolver, dnspodResolver, systemResolver});
    }


    /**
     * Resumes the camera stream each time the activity comes to the front, and onPause pauses it
     * when it leaves. The receiver below may also resume or pause it on network changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMediaStreamingManager.resume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaStreamingManager.pause();

    }

    /**
     * Destroys the camera manager and unregisters netReceiver. The field is then nulled, so a
     * second unregister is never attempted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaStreamingManager.destroy();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    /*
     * Pauses, resumes or restarts streaming when the network connectivity changes.
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only the connectivity action is handled. The other registered actions fall through
            // with no effect.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // An available network resumes the stream, and no active or unavailable network
                // pauses it.
                if (activeNetwork != null && activeNetwork.isAvailable()) {
                    //有可用网络
                    int type = activeNetwork.getType();
                    Log.e("networkInfo.getTypeName", String.valueOf(type));
                    // Wi-Fi, ethernet and mobile all call resume; any other network type is
                    // ignored.
                    switch (type) {
                        case ConnectivityManager.TYPE_ETHERNET:
                            //有线网络
                        case ConnectivityManager.TYPE_WIFI:
                            //无线网络
                        case ConnectivityManager.TYPE_MOBILE:
                            //流量网络
                            mMediaStreamingManager.resume();
                            break;
                    }
                }else{
                    mMediaStreamingManager.pause();
                }
            }
        }
    };

    /**
     * Back never closes the activity directly; it shows a two-button dialog instead. OK stops
     * streaming, opens CloseRoomActivity with the room id under the extra liveId, and finishes.
     * The cancel button finishes without calling stopStreaming, leaving the manager to onDestroy.
     */
    @Override
    public void onBackPressed() {
        Custom2btnDialog custom2btnDialog = new Custom2btnDialog(this);
        custom2btnDialog.showInfo("观众正在赶来的路上确定关闭直播？", "确定", "挂起");
        custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custom2btnDialog.dismiss();
                finish();
            }
        });
        custom2btnDialog.getOkButton().setOnClickListener(v -> {
            custom2btnDialog.dismiss();
            mMediaStreamingManager.stopStreaming();
            startActivity(new Intent(AVShowActivity.this, CloseRoomActivity.class)
                    .putExtra("liveId", liveRoomId));
            finish();
        });
    }


    /**
     * Hands the frame-rate choice back to the SDK by returning 0 without looking at the list.
     */
    @Override
    public int onPreviewFpsSelected(List<int[]> fpsList) {
        return 0;
    }

    /**
     * Returns null without picking from the list.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> previewSizeList) {
        return null;
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof) {
    }

    /**
     * 推流状态改变时会调用该回调函数
     *
     * @see StreamingProfile.StreamStatus
     */
    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        // Only logs the status, which arrives at the 3-second interval configured on the screen
        // profile and at the camera manager's default.
        L.d("StreamStatus = " + streamStatus);
    }

    /**
     * 在获取 RECORD_AUDIO 权限失败时，SDK 有如下回调，开发者可以在此通过 UI 提示用户获取权限
     *
     * @param i
     */
    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        // Only logs the failure and returns false.
        L.i("onRecordAudioFailedHandled");
        return false;
    }

    /**
     * 如果在推流的时候需要重连，则会通过如下的回调告诉开发者，可以在此回调函数里面调用 stopStreaming 等接口立即终止推流
     *
     * @param i
     */
    @Override
    public boolean onRestartStreamingHandled(int i) {
        L.i("onRestartStreamingHandled");
        // Restarts the push on a worker thread so startStreaming does not block the caller. The
        // null check covers a manager that was never created. It returns false.
        new Thread(() -> {
            if (mMediaStreamingManager != null) {
                mMediaStreamingManager.startStreaming();
            }
        }).start();
        return false;
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        L.d("streamingState = " + streamingState + "extra = " + o);
        switch (streamingState) {
            case PREPARING:
                L.d("PREPARING");
                break;
            case READY:
                L.d("READY");
                // READY is the point where the push can begin, so startStreaming is called here on
                // a worker thread. The other states are only logged.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaStreamingManager != null) {
                            mMediaStreamingManager.startStreaming();
                        }
                    }
                }).start();
                //准备完成后开始连接
                break;
            case CONNECTING:
                //连接中
                L.d("连接中");
                break;
            case STREAMING:
                //推流中
                L.d("推流中");
                break;
            case SHUTDOWN:
                //直播中断
                L.d("直播中断");
                break;
            case IOERROR:
                // 网络连接失败
                L.d("网络连接失败");
                break;
            case OPEN_CAMERA_FAIL:
                //摄像头打开失败
                L.d("摄像头打开失败");
                break;
            case DISCONNECTED:
                //断开连接
                L.d("已经断开连接");
                break;
            case TORCH_INFO:
                // 打开闪光灯
                L.d("开启闪光灯");
                break;
            default:
                break;
        }

    }

    @Override
    protected void receivedMsg(String msg) {
        // Parses each socket message once as SocketMsgBean and branches on its type. userBbs
        // messages are parsed a second time as Msg for the chat list. Only NumberFormatException
        // is caught, so other exceptions from a message propagate out of this method.
        SocketMsgBean msgBean = OperationJson.unboxJsonObject(msg, SocketMsgBean.class);
        try {
            //商品弹框
            if ("userProduct".equals(msgBean.getType())) {
                // isShelf 1 shows the product card with its image, price and title. Any other
                // value hides the card.
                if (msgBean.getIsShelf() == 1) {
                    //显示
                    GlideTools.LoadCornerImg(AVShowActivity.this, productImg, msgBean.getTitleImg(), 4);
                    tvPrice.setText(msgBean.getMinPrice());
                    tvName.setText(msgBean.getTitle());
                    rlGoods.setVisibility(View.VISIBLE);
                } else {
                    rlGoods.setVisibility(View.GONE);
                }


            } else if ("userBrush".equals(msgBean.getType())) {
                //观看用户数量
                tvHot.setText(msgBean.getWatchNumber());

            } else if ("userReport".equals(msgBean.getType())) {
                //固定播报
                tvTop.setText(msgBean.getTopText());
                tvBottom.setText(msgBean.getUnderText());
                llAdvice.setVisibility(View.VISIBLE);

            } else if ("userBbs".equals(msgBean.getType())) {
                //聊天列表
                Msg msg1 = OperationJson.unboxJsonObject(msg, Msg.class);
                // Appends to the shared list, then show refreshes the adapter and scrolls to the
                // new last item.
                mMsgList.add(msg1);
                show();

            } else if ("userLogin".equals(msgBean.getType())) {
                //观看用户信息列表
                tvMemberIn.setText(msgBean.getMemberName() + "进入直播间");
                tvMemberIn.setVisibility(View.VISIBLE);

                tvHot.setText(msgBean.getWatchNumber());
                // The arrival banner hides 2000 ms after each userLogin. The callback hops to the
                // UI thread before changing visibility.
                new Handler().postDelayed(() -> runOnUiThread(() -> {
                    tvMemberIn.setVisibility(View.GONE);
                }), 2000);
            } else if ("userPing".equals(msgBean.getType())) {
                //保持长连
                Session.getInstance().setLastPing(System.currentTimeMillis() / 1000);
            } else if ("userVideo".equals(msgBean.getType())) {
                //是否连麦
                if (msgBean.getIsPush().equals("1")) {
                    // A co-host request with isPush "1" mutes this stream and opens
                    // ScreenStreamingActivity with request code 9. It passes the publish url, the
                    // peer video url, both ids and the current camera id.
                    mMediaStreamingManager.mute(true);
                    Intent intent = new Intent(this, ScreenStreamingActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("VideoUrl", msgBean.getVideoUrl());
                    intent.putExtra("liveVideoId", msgBean.getLiveVideoId());
                    intent.putExtra("liveRoomId", liveRoomId);

                    intent.putExtra("CameraInfo", mCameraId);
                    startActivityForResult(intent, 9);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from request 9, whatever the resultCode, undoes the mute applied before the
        // co-host screen was opened, restoring the mute state chosen with the gift button.
        if (requestCode == 9) {
            //解除禁音
            mMediaStreamingManager.mute(stopVoice);
        }
    }

    /**
     * Creates the adapter on the first chat message and only notifies it after that. It then
     * scrolls to the last index; with one message that is position 0.
     */
    private void show() {
        if (mAdapter == null) {
            mAdapter = new ChatMsgAdapter(mMsgList, AVShowActivity.this);
            rv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        rv.scrollToPosition(mAdapter.getItemCount() - 1);
    }
    /**
     * Assigned in initStream and kept in this field.
     */
    StreamingProfile mProfile = null;

    /**
     * Hides the product card. It takes a View so it can serve as a click handler.
     */
    public void cancel(View view) {
        rlGoods.setVisibility(View.GONE);
    }
}

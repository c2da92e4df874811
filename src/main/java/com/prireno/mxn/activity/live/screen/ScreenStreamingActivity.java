/*
 * Plays a video full screen in portrait over a camera preview while pushing the whole screen as a
 * live stream, and closes when the video ends or a socket message says pushing has stopped.
 * onCreate calls initView, which fills the shared mProfile with the publish URL and encoding
 * settings. Only then does initStreamingManager hand that profile to the ScreenStreamingManager in
 * prepare. onResume starts the push and onStop stops it. When playback completes, commitData
 * reports the video id to a web service and, on success, stops streaming and finishes; receivedMsg
 * uses the same exit. One handler drives both the delayed video start and a repeating clock label,
 * and onDestroy clears it along with the streaming manager and player.
 */
package com.prireno.mxn.activity.live.screen;

import android.content.pm.ActivityInfo;
import android.graphics.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.live.SocketBaseActivity;
import com.prireno.mxn.bean.live.SocketMsgBean;
import com.prireno.mxn.webinterface.VideoPayEndInterface;
import com.prireno.mxn.widget.CameraPreviewFrameView;
import com.prireno.mxn.widget.live.MyJzvdStd;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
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
import java.util.List;

public class ScreenStreamingActivity extends SocketBaseActivity implements StreamingSessionListener, StreamStatusCallback, StreamingStateChangedListener, AudioSourceCallback, CameraPreviewFrameView.Listener {
    private static final String TAG = "ScreenStreamingActivity";
    private ScreenStreamingManager mScreenStreamingManager;
    private FrameLayout cameraPreviewFrameView;
    private MediaStreamingManager mMediaStreamingManager;
    private TextView mTimeTv;
    /**
     * Shared by the delayed video start and the clock runnable; onDestroy removes everything still
     * queued on it.
     */
    private Handler mHandler = new Handler();
    private int mTimes = 0;
    private Handler mHandlerPic;
    private boolean mIsPictureStreaming = false;
    private CameraFragment mCameraFragment;
    private int mCameraId;
    private MyJzvdStd videoplayer;
    private String VideoUrl;
    String liveVideoId;
    private FrameLayout cameraPreview;
private Camera camera;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFullScreen=true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Must run before setContentView, which initView calls after super.onCreate; Android
        // rejects window features requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Falls back to the front camera when the intent carries no "CameraInfo" extra; the id
        // goes to the camera fragment built in initView.
        mCameraId = this.getIntent().getIntExtra("CameraInfo", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initView configures mProfile, so it has to run before initStreamingManager passes that
        // profile to prepare.
        initView();
        initStreamingManager();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScreenStreamingManager.destroy();
        videoplayer.reset();
        // Cancels the 2000 ms video start if it is still pending and ends the clock loop, which
        // otherwise reposts itself indefinitely.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected void initView() {

        setContentView(R.layout.activity_screen_streaming);
        mTimeTv = findViewById(R.id.time_tv);
        mCameraFragment = new CameraFragment( R.layout.fragment_camera,mCameraId);



        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.cameraPreview_surfaceView, mCameraFragment);;
        transaction.commit();
         camera = new Camera();



        videoplayer = findViewById(R.id.videoplayer);
        VideoUrl = getIntent().getStringExtra("VideoUrl");
        liveVideoId = getIntent().getStringExtra("liveVideoId");
        // Uses the "VideoUrl" extra with an empty title; playback begins only when the delayed
        // runnable below fires.
        videoplayer.setUp(VideoUrl, "");
        videoplayer.setMyJzvdStdLis(new MyJzvdStd.MyJzvdStdLis() {
            @Override
            public void onCompletion() {
                Jzvd.releaseAllVideos();
                // Only a successful server response to this report stops the stream and closes the
                // screen.
                commitData(liveVideoId);
            }
        });

        // Starts the video 2000 ms after setup rather than immediately; onDestroy drops it if the
        // activity goes away first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoplayer.startVideo();

            }
        }, 2000);

            String  streamJsonStr = getIntent().getStringExtra("url");
                mProfile.setQuicEnable(false);
                try {
                    // The publish target is the "url" extra; a malformed URI is only printed, and
                    // the profile then lacks that URL.
                    mProfile.setPublishUrl(streamJsonStr);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                mProfile.setVideoQuality(11);
                // 500 by 848 matches the ScreenSetting size in initStreamingManager, so capture
                // and encoding share one portrait frame size.
                mProfile.setPreferredVideoEncodingSize(500, 848);
                mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
                mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
                mProfile.setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto);
                mProfile.setFpsControllerEnable(true);
                mProfile.setYuvFilterMode(StreamingProfile.YuvFilterMode.Linear);//双线性滤波
                // Adaptive bitrate stays between 150 * 1024 = 153,600 and 800 * 1024 = 819,200
                // bits per second.
                mProfile.setVideoAdaptiveBitrateRange(150 * 1024, 800 * 1024);//定义自适应比特率的范围
                mProfile.setAudioQuality(11);

                //自定义AVProfile
                StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(20, 1024 * 1000, 60, StreamingProfile.H264Profile.MAIN);
                // With the video profile above, frames are requested at 20 fps and 1,024,000 bps,
                // with a key frame at most every 60 frames, which at 20 fps is every 3 seconds.
                // Audio is 44,100 Hz at 96 * 1024 = 98,304 bps.
                StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 1024);
                StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
                mProfile.setAVProfile(avProfile);

                //DNS预解析
                mProfile.setDnsManager(getMyDnsManager())
                        .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                        .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
        // Starts the clock loop that writes the current time in milliseconds to mTimeTv.
        mHandler.post(mUpdateTimeTvRunnable);
    }

    //推流时间
    private Runnable mUpdateTimeTvRunnable = new Runnable() {
        @Override
        public void run() {
            mTimeTv.setText("currentTimeMillis:" + System.currentTimeMillis());
            // Reposts itself on the same handler, so the label refreshes about ten times a second
            // until onDestroy clears the handler.
            mHandler.postDelayed(mUpdateTimeTvRunnable, 100);
        }
    };

    /**
     * Builds the DNS manager given to the profile, listing a resolver at a fixed address first,
     * then the DnspodFree service, then the device's default resolver. An IOException while
     * creating the fixed-address resolver is only printed.
     */
    private static DnsManager getMyDnsManager() {
        DnspodFree free = new DnspodFree();
        IResolver local = AndroidDnsServer.defaultResolver();
        Resolver resolver = null;
        try {
            resolver = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{resolver, free, local});
    }

    //视频播放完成后提交结束，成功后停止推流并关闭页面
    private void commitData(String liveVideoId) {
        // Sends liveVideoId through VideoPayEndInterface; the Integer result is not inspected, so
        // any completion leads to stop and finish.
        new WebService<Integer>(this, new VideoPayEndInterface(), new Object[]{liveVideoId}) {
            @Override
            public void onComplete(Integer integer) {
                mScreenStreamingManager.stopStreaming();
                finish();
            }

            // Does nothing here, so the stream keeps running and the screen stays open.
            @Override
            public void onError(int code, String reason) {
            }
        }.getWebData();

    }

    /**
     * The field initializer runs before onCreate, so the object already exists when initView
     * configures it.
     */
    protected StreamingProfile mProfile = new StreamingProfile();

    protected void initStreamingManager() {
        ScreenSetting setting = new ScreenSetting();
        int screenWidth = 500;
        int screenHeight = 848;


        setting.setSize(screenWidth, screenHeight);
        setting.setDpi(1);
        mScreenStreamingManager = new ScreenStreamingManager();
        mScreenStreamingManager.setStreamingSessionListener(this);
        mScreenStreamingManager.setStreamingStateListener(this);
        mScreenStreamingManager.setStreamStatusCallback(this);
        // Receives mProfile as initView left it; startStreaming in onResume relies on this prepare
        // having run during onCreate.
        mScreenStreamingManager.prepare(this, setting, null, mProfile);
        mScreenStreamingManager.setStreamingSessionListener(this);
        mScreenStreamingManager.setStreamStatusCallback(this);
        mScreenStreamingManager.setStreamingStateListener(this);
        mScreenStreamingManager.setNativeLoggingEnabled(false);
    }


    //StreamingStateChangedListener
    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {


    }

    @Override
    public android.hardware.Camera.Size onPreviewSizeSelected(List<android.hardware.Camera.Size> list) {
        // Returns null for every list offered; no preview size is picked here.
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> fpsList) {
        // Returns -1 whatever fpsList holds; no frame rate is picked here.
        return -1;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onZoomValueChanged(float factor) {
        return false;
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {

    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {

    }


    //StreamingSessionListener
    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        // Returning false reports the audio failure as not handled by this activity.
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        // Returning false reports the restart as not handled by this activity.
        return false;
    }

    @Override
    protected void receivedMsg(String MSG) {
        // Parses the raw socket text into a SocketMsgBean before its fields are checked.
        SocketMsgBean socketMsgBean = OperationJson.unboxJsonObjectTemp(MSG, SocketMsgBean.class);

        try {

            // The constant-first comparison lets a null type simply fail the test; only type
            // "userVideo" with isPush exactly "0" acts, and every other message is ignored.
            if ("userVideo".equals(socketMsgBean.getType()) && socketMsgBean.getIsPush().equals("0")) {
                //拉流端（主播）结束推视频流
                mScreenStreamingManager.stopStreaming();
                // The same stop-and-finish exit as the successful commitData response.
                finish();
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate prepared the manager.
        mScreenStreamingManager.startStreaming();


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onResume: sending the screen to the background ends the push, and coming back
        // starts it again.
        mScreenStreamingManager.stopStreaming();//在此方法中停止推流
    }

}

/*
 * Prepares a live broadcast: it reads a publish url and room id from the launching intent, shows a
 * camera preview through the streaming library's MediaStreamingManager, and fetches the room
 * details from the server. onCreate runs initView, initData and streaming in that order, so url is
 * already set when the streaming profile is built. Click handlers switch the camera, open a beauty
 * slider popup, toggle the orientation or close the screen. The start button needs the fetched
 * room details, calls the open-live service, and once storage permissions are granted passes the
 * camera, orientation, beauty values and room details to a portrait or landscape broadcast screen,
 * then finishes. mMediaStreamingManager is shared by the lifecycle callbacks and the click
 * handlers.
 */
package com.prireno.mxn.activity.live;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseApplication;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.L;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.AgreementActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.UrlData;
import com.prireno.mxn.tool.PermissionUtil;
import com.prireno.mxn.webinterface.GetLiveInfoInterface;
import com.prireno.mxn.webinterface.OpenLiveInterface;
import com.prireno.mxn.widget.CameraPreviewFrameView;
import com.prireno.mxn.widget.live.BeautyBottomPop;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;

import java.net.URISyntaxException;

/**
 * @Description:开启直播间页面
 */
public class OpenShowActivity extends AppCompatActivity {
    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewSurfaceView;

    /**
     * Recomputed in initData from the requested orientation; it is sent to the open-live service
     * as 1 or 0 and picks the next activity.
     */
    private boolean isPortait = true; //true 竖屏
    /**
     * Starts at 1 and flips between 1 and 0 on each camera switch; it feeds
     * buildCameraStreamingSetting and is forwarded as "CameraInfo".
     */
    private int cameraId = 1;
    private String url;
    /**
     * Not modified in this class, so the next screen always receives true.
     */
    private boolean enableBuity = true;
    private MediaStreamingManager mMediaStreamingManager;
    private String liveRoomId;
    /**
     * Stays null until fetchDetails returns non-null data; the start button refuses to continue
     * while it is null.
     */
    private UrlData mUrlData;
    private BeautyBottomPop mBeautyBottomPop;
    /**
     * Last raw slider values from the beauty popup; they start at 0, matching the all-zero initial
     * face beauty setting.
     */
    private int mRetouch, mWhite, mRed;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.iv_beauty)
    ImageView ivBeauty;
    private PermissionUtil permissionUtil=new PermissionUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        L.d("onCreate");
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        BaseApplication.getInstance().pushActivity(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_open_show);
        // Views must be bound before initView and initData touch tvTip and ivChange.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs after initData so the profile is given the url read from the intent.
        streaming();
    }

    private void initView() {
        String tipString = tvTip.getText().toString();
        // The coloured and clickable span runs from this marker to the end of the tip text.
        int index = tipString.indexOf("《用户服务协议》");
        SpannableString builder = new SpannableString(tipString);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ass)), index, tipString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(OpenShowActivity.this, AgreementActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                initView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the underline a ClickableSpan draws by default, leaving only the colour.
                ds.setUnderlineText(false);
            }
        }, index, tipString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the link from flashing a background colour when it is
        // tapped.
        tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvTip.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * On a malformed url the exception is printed, no streaming manager is created and the screen
     * closes.
     */
    private void streaming() {
        try {


            StreamingProfile mProfile=new StreamingProfile();
            mProfile.setVideoQuality(20)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                    .setPublishUrl(url);
            CameraStreamingSetting setting =buildCameraStreamingSetting();
            // Uses software encoders for both video and audio, and draws the preview into the
            // bound frame view.
            mMediaStreamingManager=new MediaStreamingManager(this,cameraPreviewSurfaceView,AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
            mMediaStreamingManager.prepare(setting,mProfile);
            // Starts with no filter; opening the beauty popup switches this to the beauty filter.
            mMediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);

        } catch (URISyntaxException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Uses the current cameraId and enables built-in face beauty at zero strength, so the slider
     * can raise it later without preparing again.
     */
    private CameraStreamingSetting buildCameraStreamingSetting() {
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        cameraStreamingSetting.setCameraId(cameraId)
                .setContinuousFocusModeEnabled(true)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(true)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.0f, 0.0f, 0f));
        return cameraStreamingSetting;
    }

    private void initData() {
        // An unspecified orientation counts as portrait, so a default launch shows the portrait
        // icon.
        isPortait = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (isPortait) {
            ivChange.setBackgroundResource(R.drawable.shuping);
        } else {
            ivChange.setBackgroundResource(R.drawable.hengping);
        }

        url = getIntent().getStringExtra("url");
        liveRoomId = getIntent().getStringExtra("liveRoomId");
        fetchDetails();
    }

    private void fetchDetails() {
        // onError is empty, so a failed fetch leaves mUrlData null and the start button shows a
        // toast instead.
        new WebService<UrlData>(this, new GetLiveInfoInterface(), liveRoomId, 0) {
            @Override
            public void onComplete(UrlData data) {
                if (data != null) {
                    mUrlData = data;
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        }.getWebData();
    }

    /**
     * The generated binding routes clicks from every listed view to this method, which tells them
     * apart by view id.
     */
    @OnClick({2131362849, 2131362230, R.id.btn_start, 2131362888, 2131362886})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                if (mUrlData == null) {
                    ToastUtils.showMsg(this, "直播间不存在");
                    return;
                }
                openLive();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.rb_refresh:
                // The camera is switched first, then the id is mirrored so the next screen opens
                // the same camera, e.g. 1 becomes 0.
                mMediaStreamingManager.switchCamera();
                if (cameraId == 1) {
                    cameraId = 0;
                } else {
                    cameraId = 1;
                }
                break;
            case R.id.rl_beauty:

                // The popup is created once and reused; its callback stores the latest values for
                // openLive to forward.
                if (mBeautyBottomPop == null) {
                    mBeautyBottomPop = new BeautyBottomPop(this) {
                        @Override
                        public void seekChanged(int progress, int retouch, int white, int red) {
                            mRetouch = retouch;
                            mWhite = white;
                            mRed = red;
                            // Slider values are scaled by 100 for the library, e.g. retouch 50
                            // becomes 0.5f.
                            mMediaStreamingManager.updateFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(retouch / 100.f, white / 100.f, red / 100.0f));
                        }
                    };
                }
                mBeautyBottomPop.showAtLocation((View) findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
                // The beauty filter is switched on each time the popup is shown.
                mMediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
                ivBeauty.setBackgroundResource(R.drawable.beauty);
                break;

            case R.id.rl_change:
                // The manager is destroyed before the orientation request; the icon then shows the
                // newly requested orientation.
                mMediaStreamingManager.destroy();
                // Only an explicit landscape request goes back to portrait; any other value,
                // including unspecified, switches to landscape.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    ivChange.setBackgroundResource(R.drawable.shuping);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ivChange.setBackgroundResource(R.drawable.hengping);
                }
                break;
        }
    }


    /**
     * Sends the session user's id, the room id and the orientation as 1 or 0 to the open-live
     * service; the returned Integer is not read, and only a completed call leads to the permission
     * request.
     */
    private void openLive() {
        UserBean user = Session.getInstance().getUser(OpenShowActivity.this);
        OpenLiveInterface oli = new OpenLiveInterface();
        new WebService<Integer>(OpenShowActivity.this, oli, user.getUserId(), liveRoomId, isPortait?1:0) {

            @Override
            public void onComplete(Integer integer) {
                AndPermission.with(OpenShowActivity.this)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            Intent intent = new Intent();
                            // Portrait goes to AVShowActivity and landscape to AVHShowActivity;
                            // both get the same extras.
                            if (isPortait){
                                intent.setClass(OpenShowActivity.this, AVShowActivity.class);
                            }else {
                                intent.setClass(OpenShowActivity.this, AVHShowActivity.class);
                            }
                            intent.putExtra("CameraInfo", cameraId);
                            intent.putExtra("url", OpenShowActivity.this.url);
                            intent.putExtra("liveRoomId", liveRoomId);
                            intent.putExtra("content", mUrlData.getShareContent());
                            intent.putExtra("cover", mUrlData.getTitleImg());
                            intent.putExtra("browseNum", mUrlData.getBrowserNumber());
                            intent.putExtra("head", mUrlData.getMerchantHeadImg());
                            intent.putExtra("title", mUrlData.getTitle());
                            intent.putExtra("name", mUrlData.getMerchantName());
                            intent.putExtra("isPortait", isPortait);
                            intent.putExtra("enableBuity", enableBuity);
                            // Raw slider values in the order retouch, white, red, not divided by
                            // 100.
                            intent.putExtra("beautyParams", new int[]{mRetouch, mWhite, mRed});
                            OpenShowActivity.this.startActivity(intent);
                            // Finishing here keeps this preview screen off the back stack.
                            OpenShowActivity.this.finish();
                        })
                        .onDenied(permissions -> ToastUtils.showMsg(OpenShowActivity.this, "缺少必要权限"))
                        .start();

            }

            @Override
            public void onError(int code, String message) {
            }

        }.getWebData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the camera preview together with the activity.
        mMediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the camera preview when the activity leaves the foreground.
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager can be null when streaming() caught a malformed url.
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.destroy();
        }
    }
}

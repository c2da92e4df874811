/*
 * Creates or edits one video entry of a live session. When a "liveVideoBean" extra is present,
 * onCreate fills in the title, keeps the bean's videoId and shows its player; otherwise it shows
 * the upload area. Picking a file goes through the picker with request code 9004, then a size
 * check in onActivityResult, then fetchVideoUpload, whose result replaces videoId and the player
 * source. Saving sends the user id, liveId, videoId, title and entry id (empty for a new entry)
 * and closes the activity on success, after which LiveVideoListActivity reloads in onResume.
 */
package com.prireno.mxn.activity.live.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.lcw.library.imagepicker.ImagePicker;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.VideoListBean;
import com.prireno.mxn.loader.GlideLoader;
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface;
import com.prireno.mxn.webinterface.live.video.LiveVideoSaveInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zp.z_file.content.ZFileConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LiveVideoSaveActivity extends AppCompatActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    @BindView(R.id.ll_video_up)
    LinearLayout llVideoUp;

    @BindView(R.id.Jz_vdStd)
    JzvdStd JzVdStd;

    @BindView(R.id.iv_video_edit)
    ImageView ivVideoEdit;


    /**
     * Row passed in by the list screen's edit action; null means create mode, and saving then
     * sends an empty liveVideoId.
     */
    VideoListBean.ListBean mShopVideoBean ;
    private String liveId;

    private QMUITipDialog customDialog;

    private ZFileConfiguration configuration;

    String videoImg = "";
    private String videoPlayUrl;

    /**
     * Starts empty so saveData refuses to save until an existing bean or a finished upload sets
     * it.
     */
    private String videoId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video_save);
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        liveId = getIntent().getStringExtra("liveId");

        mShopVideoBean = (VideoListBean.ListBean) getIntent().getSerializableExtra("liveVideoBean");

        if(mShopVideoBean!=null){
            etTitle.setText(mShopVideoBean.getTitle());
            videoId = mShopVideoBean.getVideoId();
            videoPlayUrl = mShopVideoBean.getAliyunSrc();
            JzVdStd.setUp(videoPlayUrl.replaceAll("\\\\", ""),"", JzvdStd.SCREEN_NORMAL);
            JzVdStd.backButton.setVisibility(View.GONE);
            JzVdStd.batteryTimeLayout.setVisibility(View.GONE);
            videoImg = mShopVideoBean.getAliyunCoverImg();
            llVideo.setVisibility(View.VISIBLE);
            llVideoUp.setVisibility(View.GONE);
        }else {
            llVideo.setVisibility(View.GONE);
            llVideoUp.setVisibility(View.VISIBLE);
        }

        // Repeated outside the branch so the player's back button and battery/time bar stay hidden
        // in create mode too.
        JzVdStd.backButton.setVisibility(View.GONE);
        JzVdStd.batteryTimeLayout.setVisibility(View.GONE);

        init();
    }

    private void init(){
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("编辑视频");
        tvTitle.setTextColor(Color.BLACK);

        tvRight.setText("保存");

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The edit icon and the upload button both open the same picker; tv_right saves, with the
     * entry id only in edit mode.
     */
    @OnClick({R.id.iv_video_edit, R.id.tv_right,R.id.tv_up_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video_edit:
                changeVideo();
                break;
            case R.id.tv_right:
                if(mShopVideoBean!=null){
                    saveData(mShopVideoBean.getLiveVideoId());
                }else {
                    saveData("");
                }
                break;
            case R.id.tv_up_video:
                changeVideo();
                break;
        }
    }


    /**
     * Limits the picker to a single video with no images; 9004 must match the request code checked
     * in onActivityResult.
     */
    private void changeVideo(){
        ImagePicker.getInstance()
                .setTitle("选择视频")
                .showImage(false)
                .showVideo(true)
                .setSingleType(true)      //视频或图片选择只能二选一
                .setMaxCount(1)
                .setImageLoader(new GlideLoader())
                .start(this, 9004);
    }

    /**
     * Checks the title and then videoId before showing the loader, so a failed check only shows a
     * toast. On error the loader is dismissed and the user stays on the screen with the input
     * kept.
     */
    private void saveData(String liveVideoId){
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtils.showMsg(this, "标题不能为空");
            return;
        }

        if (videoId.equals("")) {
            ToastUtils.showMsg(this, "上传视频不能为空");
            return;
        }

        customDialog.show();

        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // Values are passed positionally, so their order in this array is part of the request.
        new WebService<Integer>(this, new LiveVideoSaveInterface(),
                new Object[]{userBean.getUserId(), liveId, videoId, etTitle.getText().toString(),liveVideoId}) {
            @Override
            public void onComplete(Integer integer) {
                customDialog.dismiss();
                finish();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the picker's request code with non-null data; only the first path in
        // "selectItems" is used, matching the picker's max count of 1.
        if (requestCode == 9004 && data != null) {
            List<String> pathList = data.getStringArrayListExtra("selectItems");
            if (pathList != null && pathList.size() > 0) {
                try{
                    File file = new File(pathList.get(0));
                    // Size in MiB rounded to two decimals: 52,428,800 bytes gives 50.00 and
                    // passes, 62,914,560 gives 60.00 and is rejected. If measuring throws, the
                    // trace is printed and the upload still goes ahead.
                    if(getFileSize(file).doubleValue()>50){
                        Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show();
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                Map<String, String> map = new HashMap<>();
                // Sends the chosen path under the "upfile" key of the upload map.
                map.put("upfile", pathList.get(0));


                fetchVideoUpload(map);
            }
        }
    }

    /**
     * Takes the byte count from available() on a freshly opened stream, divides it by 1,048,576 to
     * get MiB and formats it with "#.00" using US symbols, so the decimal separator is always a
     * dot that BigDecimal can parse in any locale. A missing file is logged and yields zero.
     */
    public BigDecimal getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        String value = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(size / 1048576.0);
        return new BigDecimal(value);
    }

    /**
     * On a non-empty result it takes the first entry's id and URL, swaps the upload area for the
     * player, and sets up playback with backslashes stripped as in onCreate.
     */
    private void fetchVideoUpload(Map<String, String> map){
        FilesVideoUploadWebInterface fvuwi = new FilesVideoUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(LiveVideoSaveActivity.this, fvuwi,null, map){
            @Override
            public void selectPath(List<UploadImgDataEntity> list) {

                if(list!=null&&list.size()>0){
                    videoId = list.get(0).getId();
                    videoPlayUrl = list.get(0).getAliyun_src();
                    llVideo.setVisibility(View.VISIBLE);
                    llVideoUp.setVisibility(View.GONE);
                    JzVdStd.setUp(videoPlayUrl.replaceAll("\\\\", ""),"", JzvdStd.SCREEN_NORMAL);
                    JzVdStd.backButton.setVisibility(View.GONE);
                    JzVdStd.batteryTimeLayout.setVisibility(View.GONE);
                }
            }

        }.upload();
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle Back first, for example to leave fullscreen; the activity closes
        // only when the player does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players when the screen loses focus, so playback does not continue behind
        // other screens.
        Jzvd.releaseAllVideos();
    }
}

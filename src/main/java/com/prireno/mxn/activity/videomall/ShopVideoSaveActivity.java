/*
 * Screen for creating or editing a mall video entry made of a title, a remark, a cover image, one
 * uploaded video and a list of category labels. When an entry arrives in the intent, its values
 * fill the form and the video player; otherwise the upload prompt shows. Picking a cover
 * compresses and uploads the image and keeps its returned storage path in videoImg. Picking a
 * video uploads it and keeps the returned file id in videoId and the play URL. Saving sends these
 * together with the joined label ids to the server and closes the screen on success.
 */
package com.prireno.mxn.activity.videomall;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.prireno.mxn.activity.bottomfragment.ShopVideoLabelSheetFragment;
import com.prireno.mxn.adapter.videomall.ShopLabelAdapter;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopVideoList;
import com.prireno.mxn.loader.GlideLoader;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface;
import com.prireno.mxn.webinterface.videomall.ShopVideoSaveInterface;
import com.prireno.mxn.widget.CountEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zp.z_file.content.ZFileConfiguration;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShopVideoSaveActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.Jz_vdStd)
    JzvdStd JzVdStd;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_video_edit)
    ImageView ivVideoEdit;
    @BindView(R.id.ll_video_up)
    LinearLayout llVideoUp;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_up_video)
    TextView tvUpVideo;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.et_remark)
    CountEditText etRemark;

    private ZFileConfiguration configuration;
    /**
     * Entry being edited; null means a new entry, which decides both the id sent on save and which
     * layout shows.
     */
    ShopVideoList mShopVideoBean;
    /**
     * Backing list of publishAdapter; the adapter holds this same list, so changes here must be
     * followed by notifyDataSetChanged.
     */
    ArrayList<ShopVideoList.CategoryInfoBean> labelfile = new ArrayList<>();
    private ShopLabelAdapter publishAdapter;
    private QMUITipDialog customDialog;
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_save);
        ButterKnife.bind(this);

        // Loading tip built once and shown for each save request.
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        mShopVideoBean = (ShopVideoList) getIntent().getSerializableExtra("shopVideoBean");

        // Must run before the prefill block, since it creates publishAdapter, which that block
        // notifies.
        initRecycleView();
        // Editing case: videoId and videoImg are taken from the entry, so a save without new
        // uploads resends the current video and cover.
        if (mShopVideoBean!=null){
            etTitle.setText(mShopVideoBean.getTitle());
            etRemark.setValue(mShopVideoBean.getDesc());
            GlideTools.loadImg(this, ivImage, mShopVideoBean.getVideoImg());
            videoId = mShopVideoBean.getVideoId();
            videoPlayUrl = mShopVideoBean.getVideoSrc();
            JzVdStd.setUp(videoPlayUrl.replaceAll("\\\\", ""), "", 0);
            JzVdStd.backButton.setVisibility(View.GONE);
            JzVdStd.batteryTimeLayout.setVisibility(View.GONE);
            videoImg = mShopVideoBean.getVideoImgOss();
            llVideo.setVisibility(View.VISIBLE);
            llVideoUp.setVisibility(View.GONE);

            List<ShopVideoList.CategoryInfoBean> categoryInfo = mShopVideoBean.getCategoryInfo();
            // Items are copied into labelfile instead of replacing the list, because the adapter
            // keeps a reference to labelfile.
            if (categoryInfo.size() > 0){
                labelfile.clear();
                for (int i = 0; i < categoryInfo.size(); i++) {
                    labelfile.add(categoryInfo.get(i));
                }
            }
            if (labelfile.size() > 0){
                publishAdapter.notifyDataSetChanged();
            }
        }else {
            llVideo.setVisibility(View.GONE);
            llVideoUp.setVisibility(View.VISIBLE);
        }
        JzVdStd.backButton.setVisibility(View.GONE);
        JzVdStd.batteryTimeLayout.setVisibility(View.GONE);
        init();
    }

    /**
     * Shows the labels in one horizontal row backed by labelfile.
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(layoutManager);
        rvLabel.setHasFixedSize(true);
        publishAdapter = new ShopLabelAdapter(labelfile,this);
        rvLabel.setAdapter(publishAdapter);
    }

    /**
     * Fills the title bar; the right-hand icon area is hidden and the back arrow closes the screen
     * without saving.
     */
    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("编辑视频");
        tvTitle.setTextColor(Color.BLACK);
        tvRight.setText("保存");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler for the five clickable views: cover edit, the two video pickers, the label
     * picker and save.
     */
    @OnClick({R.id.iv_edit, R.id.tv_right, R.id.iv_video_edit, R.id.tv_label, R.id.tv_up_video})
    public void onViewClicked(View view) {
        ZFileConfiguration.ZFileResources resources = new ZFileConfiguration.ZFileResources(R.drawable.ic_zfile_other);
        configuration = new ZFileConfiguration.Build().resources(resources).boxStyle(1)
                .maxLength(1).maxSize(50).maxSizeStr("您只能选取小于50M的视频文件").maxLengthStr("最多选1个视频").fileFilterArray(new String[]{"mp4"}).build();
        switch (view.getId()) {
            case R.id.iv_edit:
                // The chosen photo returns through the non-9004 branch of onActivityResult when
                // the result is RESULT_OK.
                ImagePickerInstance.getInstance().photoSelect(this,1,true,99);
                break;
            case R.id.iv_video_edit:
                changeVideo();
                break;
            case R.id.tv_up_video:
                changeVideo();
                break;
            case R.id.tv_label:
                ShopVideoLabelSheetFragment changeImgSheetFragment = new ShopVideoLabelSheetFragment(new ShopVideoLabelSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String categoryName,Integer categoryId) {
                        for (int i = 0; i < labelfile.size(); i++) {
                            if (labelfile.get(i).getCategoryName().equals(categoryName)){
                                Toast.makeText(ShopVideoSaveActivity.this, "该标签已添加过，不可重复添加", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        ShopVideoList.CategoryInfoBean bean = new ShopVideoList.CategoryInfoBean();
                        // The id is kept as a string, so 12 becomes "12".
                        bean.setCategoryId(categoryId+"");
                        bean.setCategoryName(categoryName);
                        labelfile.add(bean);
                        publishAdapter.notifyDataSetChanged();
                    }
                });
                changeImgSheetFragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tv_right:
                // An existing entry saves under its mall video id, and a new one sends an empty
                // id.
                if (mShopVideoBean!=null){
                    saveData(mShopVideoBean.getMallVideoId());
                }else {
                    saveData("");
                }
                break;
            default:
                break;
        }
    }

    private void changeVideo() {
        // Single-video picker; request code 9004 routes its result to the video upload branch.
        ImagePicker.getInstance().setTitle("选择视频").showImage(false).showVideo(true)
                .setSingleType(true).setMaxCount(1)
                .setImageLoader(new GlideLoader())
                .start(this, 9004);
    }

    /**
     * Storage path of the cover, sent with the save; empty until a cover is uploaded or an entry
     * is loaded.
     */
    String videoImg = "";
    /**
     * Server id of the uploaded video file; while empty, saving is refused.
     */
    private String videoId = "";//视频文件的id

    //保存视频
    private void saveData(String videoId) {
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtils.showMsg(this, "标题不能为空");
            return;
        }

        // Tests the field, not the parameter, so a new entry can be saved once a video has been
        // uploaded.
        if (this.videoId.equals("")){
            ToastUtils.showMsg(this, "上传视频不能为空");
            return;
        }
        customDialog.show();
        // With ids "3" and "7" this builds "3,7,", and the trailing comma is cut to give "3,7";
        // with no labels the result is "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < labelfile.size(); i++) {
            sb.append(labelfile.get(i).getCategoryId()+",");
        }

        String result = sb.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        UserBean userBean = Session.getInstance().getUser(this);
        // Without a logged-in user nothing is sent and the loading tip closes.
        if (userBean==null){customDialog.dismiss(); return;}
        // Argument order: user id, merchant id as Integer, mall id, title, uploaded file id, cover
        // path, label ids, mall video id, remark. Integer.valueOf throws NumberFormatException for
        // a non-numeric merchant id.
        WebService<Integer> webService = new WebService<Integer>(this, new ShopVideoSaveInterface(), new Object[]{userBean.getUserId(),Integer.valueOf(userBean.getMerchantId()),Session.getInstance().getMallId(),etTitle.getText().toString(),this.videoId, videoImg,result,videoId,etRemark.getValue()}){

            @Override
            public void onComplete(Integer obj) {
                // The tip closes on both outcomes; only success closes the screen.
                customDialog.dismiss();
                finish();
            }

            @Override
            public void onError(int flag, String error) {
                customDialog.dismiss();
            }
        };
        webService.getWebDataWithoutProgress();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Video picker result: the first selected path is uploaded under the "upfile" key. The
        // result code is not checked here, so a cancelled pick depends on data being null or
        // empty.
        if (requestCode == 9004) {
            if (data != null) {
                List<String> stringArrayListExtra = data.getStringArrayListExtra("selectItems");
                if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("upfile", stringArrayListExtra.get(0));
                    fetchVideoUpload(map);
                }
            }
        } else if (resultCode == RESULT_OK) {
            List<String> photos = (List<String>) data.getExtras().getSerializable("photos");
            Log.e("resultCode",photos.toString());
            if (photos != null && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    // Each photo gets its own map, so each compressed file triggers its own
                    // upload, and with several photos the last upload to finish sets the cover.
                    Map<String, String> map = new HashMap<>();
                    Luban.with(this)
                            .load(photos.get(i))
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // GIFs and empty paths are excluded from compression.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    map.put("upfile", file.toString());
                                    fetchUpload(map);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure nothing is uploaded and videoImg keeps its
                                    // previous value.
                                    ToastUtils.showMsg(ShopVideoSaveActivity.this, "图片压缩失败，请重新选择");
                                }
                            }).launch();
                }
            }
        }
    }

    //上传图片
    private void fetchUpload(Map<String,String> map) {
        FileUploadWebInterface fuwi = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(ShopVideoSaveActivity.this, fuwi, null, map) {
            @Override
            public void selectPath(List<UploadImgDataEntity> paths) {
                if (paths != null && paths.size() > 0) {
                    videoImg = paths.get(0).getOss();
                    GlideTools.loadImg(ShopVideoSaveActivity.this, ivImage, paths.get(0).getShow());
                }
            }
        }.upload();
    }


    private String videoPlayUrl;//视频播放地址
    //上传视频
    private void fetchVideoUpload(Map<String,String> map) {
        FilesVideoUploadWebInterface fvuwi = new FilesVideoUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(ShopVideoSaveActivity.this, fvuwi, null, map) {
            @Override
            public void selectPath(List<UploadImgDataEntity> paths) {
                if (paths != null && paths.size() > 0) {
                    videoId = paths.get(0).getId();
                    videoPlayUrl = paths.get(0).getAliyun_src();
                    llVideo.setVisibility(View.VISIBLE);
                    llVideoUp.setVisibility(View.GONE);
                    JzVdStd.setUp(videoPlayUrl.replaceAll("\\\\", ""), "", 0);
                    JzVdStd.backButton.setVisibility(View.GONE);
                    JzVdStd.batteryTimeLayout.setVisibility(View.GONE);
                }
            }
        }.upload();
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back press itself, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

}

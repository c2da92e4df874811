/*
 * Collects a name and a cover image for a new circle, then hands both to
 * CreateSuperCirclePerActivity. The image goes through a fixed chain: a gallery pick, a square
 * uCrop crop, a local preview, Luban compression and then an upload. The key the upload returns is
 * kept in imageOss. Request codes tie each step to the next. RESULT_CODE_2 marks the gallery
 * result, which starts the crop. UCrop.REQUEST_CROP marks the crop result, which starts
 * compression and upload. The complete button reads the name field and whatever imageOss holds at
 * that moment.
 */
package com.prireno.mxn.activity.circle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.async.UploadFile;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CreateSuperCircleActivity extends AppCompatActivity {

    public static final int RESULT_CODE_1 = 201;

    /**
     * Request code for the gallery pick; onActivityResult matches it and passes the picked Uri to
     * cropRawPhoto.
     */
    public static final int RESULT_CODE_2 = 202;
    public static final int PERMISSIONS_CODE_1 = 101;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.iv_bg_img)
    ImageView ivBgImg;
    @BindView(R.id.et_circle)
    EditText etCircle;
    /**
     * Storage key from the first entry of the most recent upload response. It stays null until an
     * upload returns at least one entry, and it is forwarded unchanged as the "imageOss" extra.
     */
    private String imageOss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_super_circle);
        ButterKnife.bind(this);
    }


    /**
     * One handler serves three views. ButterKnife wires the upload image, cancel and complete
     * views to it, and view.getId() picks the branch.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_complete, R.id.iv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:
                // Opens a picker over external images; its result comes back to onActivityResult
                // under RESULT_CODE_2.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, RESULT_CODE_2);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_complete:
                // length() counts UTF-16 chars. A ten-character name passes and an
                // eleven-character one shows the toast and stays on this screen.
                if (etCircle.getText().toString().length() > 10) {
                    Toast.makeText(this, "星球名称最多十个字", Toast.LENGTH_LONG).show();
                    break;
                }
                // An empty name or one over ten characters stops the move to the next step. The
                // cover key is read as it stands now, still null if no upload has completed yet.
                if (!StringUtils.isEmpty(etCircle.getText().toString())) {
                    Intent intent1 = new Intent(this, CreateSuperCirclePerActivity.class);
                    intent1.putExtra("name", etCircle.getText().toString());
                    intent1.putExtra("imageOss", imageOss);
                    startActivity(intent1);
                    finish();
                } else {
                    Toast.makeText(this, "请填写星球名称", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * Uploads each entry of fileMap (form field name to local path) through
     * FileUploadWebInterface. Only the first returned item is used: its oss key replaces imageOss
     * and its show URL is loaded into ivBgImg over the local preview. A null or empty list leaves
     * both unchanged.
     */
    private void fetchUpload(Map<String, String> fileMap) {
        FileUploadWebInterface i = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(this, i, null, fileMap) {
            @Override
            public void selectPath(List<UploadImgDataEntity> data) {
                {
                    if (data != null) {
                        if (data.size() > 0) {
                            UploadImgDataEntity img = data.get(0);
                            imageOss = img.getOss();
                            GlideTools.loadImg(CreateSuperCircleActivity.this, ivBgImg, img.getShow());
                        }
                    }
                }
            }
        }.upload();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or crop does nothing and the earlier cover
     * stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_2:
                    cropRawPhoto(data.getData());
                    break;
                case UCrop.REQUEST_CROP:
                    Map<String, String> fileMap = new HashMap<>();
                    // Shows the cropped file at once, before compression and upload have finished.
                    Glide.with(this)
                            .load(UCrop.getOutput(data))
                            .into(ivBgImg);

                    // ignoreBy(100) lets Luban skip compressing files below its 100 KB threshold.
                    // The filter also skips empty paths and .gif paths, but the crop output always
                    // ends in .jpg.
                    Luban.with(this)
                            .load(UCrop.getOutput(data))
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // "upfile" is the form field the upload sends. The upload
                                    // starts only after Luban reports a file, so imageOss stays
                                    // unset until then.
                                    fileMap.put("upfile", file.toString());
                                    fetchUpload(fileMap);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure no upload is made; the preview shows the cropped
                                    // image while imageOss keeps its earlier value.
                                    Toast.makeText(CreateSuperCircleActivity.this, "图片处理失败，请重试", Toast.LENGTH_LONG).show();
                                }
                            }).launch();
                    break;
            }
        }
    }

    /**
     * Starts uCrop on the picked image. The crop has a fixed 1:1 ratio, at most 400x400 pixels and
     * JPEG output, and its result arrives under UCrop.REQUEST_CROP.
     */
    public void cropRawPhoto(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setFreeStyleCropEnabled(true);
        options.setCircleDimmedLayer(false);
        options.setShowCropGrid(false);

        //图片会存在这个路径下
        File rootDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "棉晓南");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // Naming the file by currentTimeMillis gives each crop its own file, so repeated crops do
        // not overwrite one another.
        UCrop.of(uri, Uri.fromFile(new File(rootDir, System.currentTimeMillis() + ".jpg"))) // 裁剪后图片的绝对路径
                .withAspectRatio(1, 1)  //长宽比
                .withMaxResultSize(400, 400)  // 限制裁剪后的大小
                .withOptions(options).start(this);
    }
}

/*
 * Shows a poster whose image url arrives as the "imgurl" extra, loaded to fit the screen width
 * less 20 dp. The save button checks the write storage permission, requesting it at runtime on API
 * 23 and up, and saves the image to the album through GlideTools either straight away or after the
 * permission result grants it.
 */
package com.prireno.mxn.activity.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.tool.GlideTools;

public class PosterActivity extends NavigateBaseActivity {

    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    private String mImgUrl;
    /**
     * Request code matched in onRequestPermissionsResult to recognise this screen's permission
     * request.
     */
    private int CODE_FOR_WRITE_PERMISSION=200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        ButterKnife.bind(this);
        setTitle("海报");
        mImgUrl = getIntent().getStringExtra("imgurl");
        // Target width is the screen width minus 20 dp in pixels, e.g. 1080 px at 3x density gives
        // 1080 - 60 = 1020.
        GlideTools.LoadImgWithRate(PosterActivity.this,mImgUrl,ivPoster,new ScreenUtils(this).getWidth()-new ScreenUtils(this).dp2Px(20));
    }

    /**
     * Starts this screen with the image url in the "imgurl" extra that onCreate reads.
     */
    public static void launch(Activity activity, String imgurl) {
        Intent intent = new Intent(activity, PosterActivity.class);
        intent.putExtra("imgurl",imgurl);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        checkPermission();
    }

    private void checkPermission() {
       // Below API 23 permissions are granted at install time, so the image is saved without
       // asking.
       if (Build.VERSION.SDK_INT>=23){
           if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
               requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},CODE_FOR_WRITE_PERMISSION);
           }else {
               saveImage(mImgUrl);
           }
       }else {
           saveImage(mImgUrl);
       }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==CODE_FOR_WRITE_PERMISSION){
            // Saves only when the first returned permission is the write permission and it was
            // granted; an empty or cancelled result shows the failure toast.
            if (permissions.length>0&&grantResults.length>0&&permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                saveImage(mImgUrl);
            }else {
                showToast("权限获取失败，不能保存海报到相册");
            }
        }
    }

    private void saveImage(String url) {
        // A null url does nothing and shows no toast.
        if (url!=null){
            GlideTools.saveImgToAlbum(PosterActivity.this,url);
            showToast("海报已经保存到相册");
        }
    }
}

/*
 * Lets the user edit a circle's name, price, description, cover image and info-display switch,
 * then sends the changes back to the server. onCreate reads the CircleItem and isDataShow extras,
 * and initView fetches the current StarDetail to fill the form. The cover can be replaced by
 * picking a photo, which is compressed with Luban and uploaded through fetchUpload. save posts
 * every field through CreateSuperCircleInterface and closes the screen after a success tip.
 * starDetail, imageOss and isDataShow are shared between these steps, and save refuses to run
 * until initView's request has filled starDetail.
 */
package com.prireno.mxn.activity.circle.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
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

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.StarDetail;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.circle.CreateSuperCircleInterface;
import com.prireno.mxn.webinterface.circle.StarDetailInterface;
import com.prireno.mxn.widget.CountEditText;
import com.prireno.mxn.widget.SwitchButton;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Expects the Intent extras "CircleItem", a Serializable CircleList, and "isDataShow", a String
 * where "1" means on.
 */
public class EditCircleActivity  extends AppCompatActivity {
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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_desc)
    CountEditText etDesc;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    // 信息展示
    @BindView(R.id.sp_6)
    SwitchButton switchPwd;



    /**
     * Stays null until the StarDetailInterface request completes; save checks for null and stops.
     */
    private StarDetail starDetail;
    private CircleList circleItem;
    /**
     * "1" means the switch is on and "0" off. The initial "0" is replaced by the Intent extra in
     * onCreate, then follows the switch and is sent as the last save argument.
     */
    private String isDataShow="0";//是否信息展示 未开启不展示

    /**
     * Cover image key sent by save. It starts as the loaded detail's getTitleImgOss and is
     * overwritten by every successful upload, so the last upload to finish wins.
     */
    private String imageOss;
    //自定义弹窗，用于显示修改成功
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_circle);
        ButterKnife.bind(this);
        initBar();
        // Both extras are read before initView, because initView needs circleItem.getStarId().
        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");
        isDataShow=this.getIntent().getStringExtra("isDataShow");
        // The listener is registered before the setChecked calls below, so the initial setChecked
        // also passes through it and writes back the same value.
        switchPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 开关按钮改变时的业务逻辑
                if(isChecked){
                    isDataShow="1";
                }else{
                    isDataShow="0";
                }
            }
        });
        // The request is asynchronous, so the switch is set below before any detail data arrives.
        initView();
        // Any value other than "1" leaves the switch off.
        if(isDataShow.equals("1")) {
            switchPwd.setChecked(true);
        }else{
            switchPwd.setChecked(false);
        }
    }
    /**
     * Requests the detail with the session user's id and the circle's star id. onComplete stores
     * the result and fills the name, price, description and cover, and also takes imageOss from
     * it. onError does nothing, so after a failure the form stays empty and starDetail stays null.
     */
    private void initView(){
        new WebService<StarDetail>(this, new StarDetailInterface(), new Object[]{
                com.prireno.mxn.Session.getInstance().getUser(EditCircleActivity.this).getUserId(),
                circleItem.getStarId()
        }) {
            @Override
            public void onComplete(StarDetail starDetail) {
                EditCircleActivity.this.starDetail=starDetail;
                etName.setText(EditCircleActivity.this.starDetail.getTitle());
                etPrice.setText(EditCircleActivity.this.starDetail.getPrice());
                etDesc.setValue(EditCircleActivity.this.starDetail.getDesc());
                GlideTools.loadImg(EditCircleActivity.this, ivImage,
                        EditCircleActivity.this.starDetail.getTitleImg());
                imageOss=EditCircleActivity.this.starDetail.getTitleImgOss();
                // The price field and its label are shown only when getIsToll() is 1. Any other
                // value hides them.
                if(starDetail.getIsToll()==1){
                    etPrice.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                }else{
                    etPrice.setVisibility(View.GONE);
                    tvPrice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int requestCode, String error) {

            }
        }.getWebData();
    }
    /**
     * Sets the back icon and title, hides the right-hand area, and closes the screen when the left
     * area is tapped.
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("编辑资料");
        tvTitle.setTextColor(Color.BLACK);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }
    /**
     * Validates the form, then posts the whole circle. A non-zero or null server result leaves the
     * screen open with no message.
     */
    public void save(){
        // Counts String length, so an 11-character name is rejected and a 10-character name
        // passes.
        if(etName.getText().toString().length()>10){
            Toast.makeText(this,"星球名称最多十个字",Toast.LENGTH_LONG).show();
            return;
        }
        if(starDetail==null){
            Toast.makeText(this,"星球信息未加载",Toast.LENGTH_LONG).show();
            return;
        }
        // When the circle is not toll, the price input is hidden, so the stored price is sent back
        // unchanged instead.
        String showPrice="";
        if(starDetail.getIsToll()==1){
            showPrice=etPrice.getText().toString();
        }else{
            showPrice=starDetail.getPrice();
        }
        //price 传星球详情price
        new WebService<Integer>(this, new CreateSuperCircleInterface(), new Object[]{
                Session.getInstance().getUser(this).getUserId(),  Session.getInstance().getUser(this).getMerchantId(),
              imageOss, starDetail.getIsToll(), showPrice , etName.getText().toString(),
                etDesc.getValue(),starDetail.getStarId(),starDetail.getType(), isDataShow
        }) {
            @Override
            public void onComplete(Integer num) {
                // Only a result of exactly 0 counts as success.
                if (num != null && num == 0) {
                    customDialog = new QMUITipDialog.Builder(EditCircleActivity.this)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                            .setTipWord("星球修改成功")
                            .create();
                    if (customDialog != null) {
                        customDialog.show();
                    }

                    // Waits 1200 ms on a background thread so the success tip stays visible, then
                    // dismisses it and closes the activity.
                    new Thread() {
                        public void run() {
                            try {
                                sleep(1200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (customDialog != null) {
                                customDialog.dismiss();
                                finish();
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onError(int requestCode, String error) {

            }
        }.getWebData();
    }
    /**
     * Uploads the "upfile" entry of fileMap. From the returned list only the first entity is used:
     * its OSS key replaces imageOss and its display URL is shown in the cover view. An empty or
     * null list leaves both unchanged.
     */
    private void fetchUpload(Map<String, String> fileMap) {
        FileUploadWebInterface webInterface = new FileUploadWebInterface();
        UploadFile uploadFile = new UploadFile<UploadImgDataEntity>(this, webInterface, null, fileMap) {
            @Override
            public void selectPath(List<UploadImgDataEntity> list) {
                if (list != null && list.size() > 0) {
                    UploadImgDataEntity imgDataEntity = list.get(0);

                    imageOss=imgDataEntity.getOss();

                    GlideTools.loadImg(EditCircleActivity.this,
                            ivImage, imgDataEntity.getShow());
                }
            }
        };
        uploadFile.upload();
    }
    /**
     * iv_edit opens the image picker with request code 99, and btn_edit runs save.
     */
    @OnClick({R.id.iv_edit,  R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                ImagePickerInstance.getInstance().photoSelect(this,1, true,99);
                break;
            case R.id.btn_edit:
                save();
                break;
        }
    }
    /**
     * Handles any RESULT_OK without checking requestCode. Each returned photo path is compressed
     * and uploaded separately, so picking several photos triggers several uploads, and the last
     * upload to complete sets the cover.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 处理用户选择的照片
        if (resultCode == RESULT_OK) {
            Bundle extras =  data.getExtras();
            List<String> photos = (List<String>) extras.getSerializable("photos");
            Log.e("resultCode",photos.toString());
            if(photos!=null && photos.size()>0){
                for(int i=0;i<photos.size();i++) {
                    // A fresh map for each photo keeps the compressions from sharing one map.
                    Map fileMap = new HashMap<String, String>();
                    Luban.with(this)
                            .load(photos.get(i))
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Returns false for an empty path or a path ending in ".gif"
                                    // in any letter case, so those files are not compressed.
                                    return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {

                                    // The key "upfile" is the field name the upload sends the file
                                    // under.
                                    fileMap.put("upfile", file.toString());
                                    fetchUpload(fileMap);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            }).launch();
                }
            }

        }
    }

}

/*
 * Edits the merchant profile: three required text fields, a remark and four image groups, each
 * group shown in its own horizontal list. Each image list starts with one empty
 * UploadImgDataEntity, and loaded or uploaded images are always inserted ahead of it, so it stays
 * last. onCreate fills the form through getMerchantInfo. Adding an image sets type and opens the
 * picker, and onActivityResult compresses each picked file and passes it to fetchUpload, which
 * puts the returned entries into the group chosen by uploadType. The save button runs fetchAdd,
 * which checks the text fields and sends the OSS paths, with several paths in one group joined by
 * commas.
 */
package com.prireno.mxn.activity.my.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.AttachmentAdapter;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.tool.PermissionUtil;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface;
import com.prireno.mxn.webinterface.mine.setting.MerchantSetInterface;
import com.prireno.mxn.widget.CountEditText;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SettingMerchantActivity extends NavigateBaseActivity implements PermissionUtil.PermissionInterface {
    @BindView(R.id.rv_ou)
    RecyclerView rvOu;
    @BindView(R.id.rv_id)
    RecyclerView rvId;
    @BindView(R.id.rv_certi)
    RecyclerView rvCerti;
    @BindView(R.id.rv_bg)
    RecyclerView rvBg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_kefu)
    EditText etKefu;

    /**
     * Each adapter is created on the first call of its show method and only notified on later
     * calls.
     */
    private AttachmentAdapter mAdapterOut,mAdapterId,mAdapterCerti,mAdapterBg;

    private PermissionUtil permissionUtil = new PermissionUtil();
    /**
     * Each list is shared with its adapter and changed in place, so a notify is enough to redraw
     * it.
     */
    private List<UploadImgDataEntity> mOutAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mIdAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mCertiAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mBgAttachments = new ArrayList<>();
    @BindView(R.id.et_remark)
    CountEditText etRemark;

    /**
     * Set in each adapter's addPic just before the picker opens, and read back in
     * onActivityResult.
     */
    private int type; //上传类型 2 = 店铺主图 3=身份证,4 = 营业执照 5 主页背景

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting_merchant);
        ButterKnife.bind(this);
        setTitle("商家信息设置");
        setRightTitle("保存");
        // Adds the empty entry each list keeps last. The pick limits in showId and showCerti count
        // it as one entry.
        mBgAttachments.add(new UploadImgDataEntity());
        mOutAttachments.add(new UploadImgDataEntity());
        mIdAttachments.add(new UploadImgDataEntity());
        mCertiAttachments.add(new UploadImgDataEntity());

        // Layout managers go on before the show calls attach the adapters.
        initRecycleView(rvOu);
        initRecycleView(rvId);
        initRecycleView(rvCerti);
        initRecycleView(rvBg);
        permissionUtil.setCallBack(this);
        // These first calls create and attach the four adapters. Later calls only refresh them.
        showOut();
        showId();
        showCerti();
        showBg();
        getMerchantInfo();

        // Request code 31 is the one permissionSucceed checks for.
        permissionUtil.applyMultiPermission(this, new String[]{
                Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 31);
    }

    private void getMerchantInfo(){
        UserBean user = Session.getInstance().getUser(this);
        // Requests the profile by the session user's merchant id, with an empty first argument.
        new WebService<MerchantInfo>(this,new MerchantInfoInterface(),"",user.getMerchantId()){

            @Override
            public void onComplete(MerchantInfo bean) {
                if (bean != null){
                    etName.setText(bean.title);
                    etWx.setText(bean.wechatNumber);
                    etKefu.setText(bean.serviceMobile);
                    etRemark.setValue(bean.desc);
                    // Single-image group: the loaded image is prepended, giving [image, empty].
                    if (! TextUtils.isEmpty(bean.headImg)){
                        UploadImgDataEntity attachmentBegin = new UploadImgDataEntity();
                        attachmentBegin.setOss(bean.headImgOss);
                        attachmentBegin.setShow(bean.headImg);
                        // Inserting at 0 keeps the empty entry last.
                        mOutAttachments.add(0, attachmentBegin);
                        showOut();
                    }

                    if (! TextUtils.isEmpty(bean.businessLicense)){
                        // The display and OSS strings are split in parallel and the i-th parts are
                        // paired, so the OSS string needs at least as many parts. For example,
                        // "a,b" prepended one by one ends as [b, a, empty], the reverse of the
                        // server order.
                        String [] idImgList = bean.businessLicense.split(",");
                        String [] idImgListOss = bean.businessLicenseOss.split(",");
                        Log.e(" idImgList.length","" + idImgList.length);
                        for (int i = 0; i < idImgList.length; i++) {
                            UploadImgDataEntity attachmentBegin = new UploadImgDataEntity(idImgList[i],idImgListOss[i]);
                            mCertiAttachments.add(0, attachmentBegin);
                        }
                        showCerti();
                    }

                    if (! TextUtils.isEmpty(bean.idCardImg)){
                        String [] idImgList = bean.idCardImg.split(",");
                        String [] idImgListOss = bean.idCardImgOss.split(",");
                        for (int i = 0; i < idImgList.length; i++) {
                            UploadImgDataEntity attachmentBegin = new UploadImgDataEntity(idImgList[i],idImgListOss[i]);
                            mIdAttachments.add(0, attachmentBegin);
                        }
                        showId();
                    }

                    if (! TextUtils.isEmpty(bean.backgroundImg)){
                        UploadImgDataEntity attachmentBegin = new UploadImgDataEntity();
                        attachmentBegin.setOss(bean.backgroundImgOss);
                        attachmentBegin.setShow(bean.backgroundImg);
                        mBgAttachments.add(0, attachmentBegin);
                        showBg();
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }


    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        // The save button in the title bar.
        fetchAdd();
    }

    @Override
    public void permissionSucceed(int requestCode) {
        if (requestCode == 31) {
            hasPermission = true;
        }
    }

    private boolean hasPermission;

    @Override
    public void permissionFailed(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to permissionUtil, which was given this activity as its callback
        // in onCreate.
        permissionUtil.attachRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no result, and nothing happens.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            List<String> selectPathList = (List<String>) extras.getSerializable("photos"); //get path
            // Copied now, so the compression and upload callbacks use the group that was picked,
            // even if type changes before they finish.
            final int uploadType = type;
            for ( int j = 0; j < selectPathList.size(); j++) {
                // A fresh map for each image, so each upload carries only its own "upfile" path.
                Map<String, String> mapUrl = new HashMap<>();
                //压缩图片
                Luban.with(this)
                        .load(selectPathList.get(j))
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIFs are kept out of compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        mapUrl.put("upfile", file.toString());
                        // Each picked image leads to its own upload request. For example, picking
                        // two ID photos sends two uploads, and each one prepends its own result.
                        fetchUpload(mapUrl, uploadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed image is dropped with a toast. Other images in the same pick
                        // carry on.
                        showToast("图片压缩失败");
                    }
                }).launch();
            }

        }
    }

    /**
     * Routes uploaded entries by uploadType. The ID and certificate groups keep adding images,
     * while the main-image and background groups swap their one image. Any other type value is
     * ignored.
     */
    private void fetchUpload(Map<String, String> map, int uploadType) {
        FileUploadWebInterface fileUploadWebInterface = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(this, fileUploadWebInterface, null, map) {

            @Override
            public void selectPath(List<UploadImgDataEntity> selectPathList) {
                if (selectPathList != null && selectPathList.size() > 0) {
                    if (uploadType == 3){  //身份证
                        // Inserting at 0 keeps the empty entry last.
                        mIdAttachments.addAll(0,selectPathList);
                        showId();
                    } else if (uploadType == 4){  //营业执照
                        mCertiAttachments.addAll(0,selectPathList);
                        showCerti();
                    } else if (uploadType == 5){  //背景
                        UploadImgDataEntity attachmentBegin = selectPathList.get(0);
                        // A size above 1 means a real image sits before the empty entry. For
                        // example, [old, empty] becomes [empty] and then [new, empty].
                        if (mBgAttachments.size() > 1){
                            mBgAttachments.remove(0);
                        }
                        mBgAttachments.add(0, attachmentBegin);
                        showBg();
                    } else if (uploadType == 2){ //店铺主图
                        UploadImgDataEntity attachmentBegin = selectPathList.get(0);
                        // Same swap as for the background: at most one main image is kept.
                        if (mOutAttachments.size() > 1){
                            mOutAttachments.remove(0);
                        }
                        mOutAttachments.add(0, attachmentBegin);
                        showOut();
                    }
                }
            }

        }.upload();
    }


    /**
     * init Recycler View
     *
     * @param recyclerView
     */
    private void initRecycleView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManagerArticle = new LinearLayoutManager(this);
        // Horizontal, so each group's images lie in one row.
        layoutManagerArticle.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManagerArticle);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 店铺主图
     */
    private void showOut(){
        if (mAdapterOut == null) {
            mAdapterOut = new AttachmentAdapter(mOutAttachments, this) {
                @Override
                public void addPic() {
                    type = 2;
                    // One image per pick, since this group holds a single image.
                    ImagePickerInstance.getInstance().photoSelect(SettingMerchantActivity.this, 1, true, 99);
                }
            };
            rvOu.setAdapter(mAdapterOut);
        } else {
            mAdapterOut.notifyDataSetChanged();
        }
    }

    /**
     * 身份证
     */
    private void showId(){
        if (mAdapterId == null) {
            mAdapterId = new AttachmentAdapter(mIdAttachments, this) {
                @Override
                public void addPic() {
                    type = 3;
                    // Allows at most two ID images in all. With the list at [empty], 2-1+1 gives 2
                    // picks; after one image it gives 1; after two it gives 0.
                    int maxSelcetPic = 2 - mIdAttachments.size() + 1;
                    selectAttach(maxSelcetPic);
                }
            };
            rvId.setAdapter(mAdapterId);
        } else {
            mAdapterId.notifyDataSetChanged();
        }
    }

    /**
     * 证书
     */
    private void showCerti(){
        if (mAdapterCerti == null) {
            mAdapterCerti = new AttachmentAdapter(mCertiAttachments, this) {
                @Override
                public void addPic() {
                    type = 4;
                    // Allows one certificate image. With the list at [empty], 1-1+1 gives 1; after
                    // one image it gives 0.
                    int maxSelcetPic = 1 - mCertiAttachments.size() + 1;
                    selectAttach(maxSelcetPic);
                }
            };
            rvCerti.setAdapter(mAdapterCerti);
        } else {
            mAdapterCerti.notifyDataSetChanged();
        }
    }


    /**
     * 背景
     */
    private void showBg(){
        if (mAdapterBg == null) {
            mAdapterBg = new AttachmentAdapter(mBgAttachments, this) {
                @Override
                public void addPic() {
                    type = 5;
                    ImagePickerInstance.getInstance().photoSelect(SettingMerchantActivity.this, 1, true, 99);
                }
            };
            rvBg.setAdapter(mAdapterBg);
        } else {
            mAdapterBg.notifyDataSetChanged();
        }
    }

    /**
     * add attachment
     *
     * @param selectNum
     */
    private void selectAttach(int selectNum) {
        ImagePickerInstance.getInstance().photoSelect(this, selectNum, true, 99);
    }


    /**
     * Joins every non-empty OSS value with commas, which skips the empty entry. For example, OSS
     * values "x", "y" and none give "x,y"; a list with no OSS values gives "".
     */
    private String getImageUrl(List<UploadImgDataEntity> idAttachments){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i <idAttachments.size() ; i++) {
            if (!TextUtils.isEmpty(idAttachments.get(i).getOss())){
                builder.append(idAttachments.get(i).getOss());
                builder.append(",");
            }
        }
        if (TextUtils.isEmpty(builder.toString())){
            return "";
        }else{
            // Drops the trailing comma added after the last value.
            return builder.toString().substring(0,builder.toString().length() - 1);
        }
    }

    private void fetchAdd() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        String outURL = null;
        // Index 0 holds the main image only when the list has more than the empty entry. Otherwise
        // null is sent.
        if (mOutAttachments.size() > 1){
            outURL = mOutAttachments.get(0).getOss();
        }

        // Checked in order: name, WeChat, then service number. The first empty field shows a toast
        // and stops the save.
        if(StringUtils.isEmpty(etName.getText().toString())){
            showToast("请输入名称");
            return;
        }
        if(StringUtils.isEmpty(etWx.getText().toString())){
            showToast("请输入微信号");
            return;
        }
        if(StringUtils.isEmpty(etKefu.getText().toString())){
            showToast("请输入客服号码");
            return;
        }


        // Sends the user id, name, WeChat number, main image OSS path, the comma-joined ID,
        // certificate and background paths, the remark and the service number.
        new WebService<Integer>(this, new MerchantSetInterface(), user.getUserId(),etName.getText().toString(),etWx.getText().toString(),outURL,
                getImageUrl(mIdAttachments),getImageUrl(mCertiAttachments),etRemark.getValue(),getImageUrl(mBgAttachments),etKefu.getText().toString()) {
            @Override
            public void onComplete(Integer i) {
                // Closes the screen on any completed response, whatever the returned value. On
                // error the screen stays open without a message.
                finish();
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }

}

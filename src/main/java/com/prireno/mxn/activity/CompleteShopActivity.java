/*
 * Collects a merchant's contact name, phone and document photos and submits them for review. On
 * start it either loads an existing record by the phone extra, filling the fields, region and
 * image lists, or asks for location permission and fills the region of shopInfo from a location
 * fix. Picked photos are compressed and uploaded one by one, and each upload's entries go to the
 * front of the list that the shared type field selects; only the ID and licence lists are shown in
 * RecyclerViews. Each list keeps one trailing placeholder entry, so a size of one means no photos.
 * Commit checks the input, joins each list's oss values into comma strings on shopInfo and posts
 * it.
 */
package com.prireno.mxn.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.BundleService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.raldaren.emilibrary.widget.CustomDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.adapter.AttachmentAdapter;
import com.prireno.mxn.bean.ShopInfo;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.tool.LocationOperation;
import com.prireno.mxn.webinterface.CompleteInfoInterface;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.GetCompleteDetailsInterface;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompleteShopActivity extends NavigateBaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rv_id)
    RecyclerView rvId;
    @BindView(R.id.rv_certi)
    RecyclerView rvCerti;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Adapters are created lazily by showId and showCerti; the out and in adapters are never
     * assigned here.
     */
    private AttachmentAdapter mAdapterId;
    private AttachmentAdapter mAdapterOut;
    private AttachmentAdapter mAdapterIn;
    private AttachmentAdapter mAdapterCerti;
    /**
     * Each list starts with one empty placeholder added in initData, and real entries are inserted
     * before it at index 0.
     */
    private List<UploadImgDataEntity> mIdAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mOutAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mInAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mCertiAttachments = new ArrayList<>();
    /**
     * Selects which list an upload result joins: 0 for ID, 1 for outer, 2 for inner, anything else
     * for licence; it is set by the adapters' addPic before the picker opens.
     */
    private int type;
    /**
     * Shop kind from the "type" extra, defaulting to 1; value 1 also sends the outer and inner
     * photos on commit.
     */
    private int shopType;
    /**
     * Stays 0 unless fetchInfo receives a record, and commit refuses to submit while it is 0.
     */
    private int merchantId;
    private CustomDialog loading;
    private LocationOperation mLocationOperation;
    /**
     * Holds the region fields from fetchInfo or the location callback between start and commit,
     * then receives the rest of the form in commit.
     */
    private ShopInfo shopInfo = new ShopInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complete_shop);
        ButterKnife.bind(this);

        // Pans the window instead of resizing it, so the focused field stays visible above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Views and the loading dialog must exist before initData, because its callbacks call
        // showId, showCerti and loading.cancel.
        initView();

        initData();
    }

    private void initView() {
        initRecycleView(rvId);
        initRecycleView(rvCerti);

        loading = new CustomDialog(this);
    }

    private void initLocation() {
        mLocationOperation = new LocationOperation(this){

            @Override
            public void onReceiveLocation(BDLocation location) {
                loading.cancel();

                int provinceCode = 0;
                int cityCode = 0;
                int areaCode = 0;

                // A 6-digit code is split by prefix, e.g. "410105" gives city 410100, province
                // 410000 and area 410105; any other length leaves all three codes at 0 while the
                // names are still stored.
                if (!TextUtils.isEmpty(location.getAdCode()) && location.getAdCode().length() == 6) {
                    cityCode = Integer.parseInt(location.getAdCode().substring(0, 4) + "00");
                    provinceCode = Integer.parseInt(location.getAdCode().substring(0, 2) + "0000");
                    areaCode = Integer.parseInt(location.getAdCode());
                }

                shopInfo.setProvinceName(location.getProvince());
                shopInfo.setProvinceCode(provinceCode);
                shopInfo.setCityName(location.getCity());
                shopInfo.setCityCode(cityCode);
                shopInfo.setAreaName(location.getDistrict());
                shopInfo.setAreaCode(areaCode);
            }

            @Override
            public void onError(int errorCode) {
                loading.cancel();
            }
        };
        // The listener is registered before start so the first fix is delivered; onDestroy
        // unregisters it.
        mLocationOperation.register();
        mLocationOperation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the location client is created only when permission was
        // granted on the no-phone path.
        if (mLocationOperation != null) {
            mLocationOperation.unregister();
        }
    }

    private void initRecycleView(RecyclerView rv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        //添加自定义分割线
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds a 10 dp gap to the right of each item in the horizontal strip.
                outRect.right = new ScreenUtils(CompleteShopActivity.this).dp2Px(10.0F);
            }
        });
    }

    private void initData() {
        shopType = getIntent().getIntExtra("type", 1);
        if (shopType == 1) {
            setTitle("认证信息");
        } else {
            setTitle("供应商信息补充");
        }

        String phone = getIntent().getStringExtra("phone");

        // The placeholders must be in place before fetchInfo or the show methods run, since
        // commit's size checks and the adapters rely on that entry.
        mIdAttachments.add(new UploadImgDataEntity());
        mOutAttachments.add(new UploadImgDataEntity());
        mInAttachments.add(new UploadImgDataEntity());
        mCertiAttachments.add(new UploadImgDataEntity());

        if (!TextUtils.isEmpty(phone)) {
            // With a phone the record supplies the region, so no location request is made.
            fetchInfo(phone);
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .onGranted(permissions -> {
                        initLocation();
                    })
                    .onDenied(permissions -> {
                        ToastUtils.showMsg(this, "请授权");
                    })
                    .start();

            // The adapters are shown at once with only their placeholders, without waiting for the
            // permission result.
            showId();
            showCerti();
        }
    }

    private void fetchInfo(String phone) {
        GetCompleteDetailsInterface webInterface = new GetCompleteDetailsInterface();
        new WebService<ShopInfo>(this, webInterface, new Object[]{phone}) {

            @Override
            public void onError(int errorType, String error) {
                // Even on failure the strips are shown with their placeholders, so photos can
                // still be added.
                showId();
                showCerti();
            }

            @Override
            public void onComplete(ShopInfo result) {
                if (result != null) {
                    merchantId = result.getMerchantId();
                    etName.setText(result.getName());
                    etPhone.setText(result.getMobile());

                    shopInfo.setProvinceName(result.getProvinceName());
                    shopInfo.setProvinceCode(result.getProvinceCode());
                    shopInfo.setCityName(result.getCityName());
                    shopInfo.setCityCode(result.getCityCode());
                    shopInfo.setAreaName(result.getAreaName());
                    shopInfo.setAreaCode(result.getAreaCode());

                    if (!TextUtils.isEmpty(result.getIdCardImg())) {
                        // Each image is paired by index with an oss value, so the oss string needs
                        // at least as many comma parts; inserting at 0 reverses the order, e.g.
                        // "a,b" becomes [b, a, placeholder].
                        String[] images = result.getIdCardImg().split(",");
                        String[] imagesOss = result.getIdCardImgOss().split(",");
                        for (int i = 0; i < images.length; i++) {
                            UploadImgDataEntity path = new UploadImgDataEntity(images[i], imagesOss[i]);
                            mIdAttachments.add(0, path);
                        }
                    }
                    if (!TextUtils.isEmpty(result.getOuterImg())) {
                        String[] images = result.getOuterImg().split(",");
                        String[] imagesOss = result.getOuterImgOss().split(",");
                        for (int i = 0; i < images.length; i++) {
                            UploadImgDataEntity path = new UploadImgDataEntity(images[i], imagesOss[i]);
                            mOutAttachments.add(0, path);
                        }
                    }
                    if (!TextUtils.isEmpty(result.getInnerImg())) {
                        String[] images = result.getInnerImg().split(",");
                        String[] imagesOss = result.getInnerImgOss().split(",");
                        for (int i = 0; i < images.length; i++) {
                            UploadImgDataEntity path = new UploadImgDataEntity(images[i], imagesOss[i]);
                            mInAttachments.add(0, path);
                        }
                    }
                    if (!TextUtils.isEmpty(result.getBusinessLicense())) {
                        String[] images = result.getBusinessLicense().split(",");
                        String[] imagesOss = result.getBusinessLicenseOss().split(",");
                        for (int i = 0; i < images.length; i++) {
                            UploadImgDataEntity path = new UploadImgDataEntity(images[i], imagesOss[i]);
                            mCertiAttachments.add(0, path);
                        }
                    }
                    showId();
                    showCerti();
                }
            }
        }.getWebData();
    }

    private void selectAttach(int lenth) {
        // The count tells the picker how many photos to allow; 99 is the request code, though
        // onActivityResult does not check it.
        ImagePickerInstance.getInstance().photoSelect(this, lenth, true, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<String> path = (List<String>) bundle.getSerializable("photos");

            if (path != null && path.size() > 0) {
                for (int i = 0; i < path.size(); i++) {
                    // A new map per photo keeps each upload's "upfile" path separate, because
                    // compressions finish asynchronously.
                    final Map<String, String> fileMap = new HashMap<>();
                    Luban.with(this)
                            .load(path.get(i))                                  //传入要压缩的图片
                            .ignoreBy(100)                                  //忽略不压缩图片的大小
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and GIFs return false here, so Luban does not
                                    // compress them.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() { //设置回调

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    fileMap.put("upfile", file.toString());
                                    fetchUpload(fileMap);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();    //启动压缩
                }
            }
        }
    }

    private void fetchUpload(Map<String, String> fileMap) {
        FileUploadWebInterface webInterface = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(this, webInterface, null, fileMap) {
            @Override
            public void selectPath(List<UploadImgDataEntity> path) {
                if (path != null && path.size() > 0) {
                    // type is read when the upload finishes, not when it started, so a later
                    // addPic call changes where pending results go; lists 1 and 2 have no adapter
                    // to refresh.
                    if (type == 0) {
                        mIdAttachments.addAll(0, path);
                        showId();
                    } else if (type == 1) {
                        mOutAttachments.addAll(0, path);
                    } else if (type == 2) {
                        mInAttachments.addAll(0, path);
                    } else {
                        mCertiAttachments.addAll(0, path);
                        showCerti();
                    }
                }

            }
        }.upload();
    }

    private void showId() {
        if (mAdapterId == null) {

            //初始化adapter
            mAdapterId = new AttachmentAdapter(mIdAttachments, this) {
                @Override
                public void addPic() {
                    type = 0;
                    // 2 minus the size plus the placeholder gives room for two photos: with only
                    // the placeholder (size 1) it allows 2, after one photo it allows 1.
                    selectAttach(2 - mIdAttachments.size() + 1);
                }
            };

            rvId.setAdapter(mAdapterId);

        } else {
            mAdapterId.notifyDataSetChanged();
        }
    }

    private void showCerti() {
        if (mAdapterCerti == null) {

            //初始化adapter
            mAdapterCerti = new AttachmentAdapter(mCertiAttachments, this) {
                @Override
                public void addPic() {
                    type = 3;
                    // Same rule with a limit of one: with only the placeholder it allows 1, after
                    // a photo it allows 0.
                    selectAttach(1 - mCertiAttachments.size() + 1);
                }
            };

            rvCerti.setAdapter(mAdapterCerti);

        } else {
            mAdapterCerti.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        String name = etName.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMsg(this, "请输入联系人");
            return;
        }
        // A size of 1 means only the placeholder is left.
        if (mIdAttachments.size() == 1) {
            ToastUtils.showMsg(this, "请上传身份证照片");
            return;
        }
        if (mCertiAttachments.size() == 1) {
            ToastUtils.showMsg(this, "请上传营业执照");
            return;
        }

        if (merchantId == 0) {
            ToastUtils.showMsg(this, "用户不存在");
            return;
        }

        // Blocking the button while the request runs keeps a second tap from submitting twice;
        // onError unblocks it.
        btnCommit.setClickable(false);

        shopInfo.setMerchantId(merchantId);
        shopInfo.setType(shopType);
        shopInfo.setName(name);
        shopInfo.setMobile(etPhone.getText().toString());
        shopInfo.setBusinessLicense(getImageUrl(mCertiAttachments));
        shopInfo.setIdCardImg(getImageUrl(mIdAttachments));

        // Outer and inner photos are sent only for shop type 1; other types keep whatever shopInfo
        // already holds.
        if (shopType == 1) {
            shopInfo.setOuterImg(getImageUrl(mOutAttachments));
            shopInfo.setInnerImg(getImageUrl(mInAttachments));
        }


        CompleteInfoInterface webInterface = new CompleteInfoInterface();
        new WebService<Integer>(this, webInterface, new Object[]{shopInfo}) {

            @Override
            public void onError(int errorType, String error) {
                btnCommit.setClickable(true);
            }

            @Override
            public void onComplete(Integer result) {
                // On success it moves to the waiting screen and closes this one, so Back does not
                // return to the form.
                BundleService.nextActivity(CompleteShopActivity.this, WaitCheckActivity.class);
                finish();
            }
        }.getWebData();
    }

    /**
     * Joins the non-empty oss values with commas and drops the trailing comma, e.g. entries "a",
     * "b" and one with empty oss give "a,b,", then "a,b"; with no values it returns "".
     */
    private String getImageUrl(List<UploadImgDataEntity> list) {
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getOss())) {
                images.append(list.get(i).getOss());
                images.append(",");
            }

        }
        return TextUtils.isEmpty(images.toString()) ? "" : images.toString().substring(0, images.toString().length() - 1);
    }
}

/*
 * Lets the user create a new store or edit an existing one. The form takes a shop name, a contact
 * and a phone, a location with a reverse-geocoded address, and three image lists (outside, inside
 * and business licence). The result is sent as an add or an update request. onCreate reads the
 * optional Store extra to choose the mode, then runs initView, initData and initMap. latitude and
 * longitude are shared state written by device location, map taps, POI taps or the loaded store,
 * and commit reads them. The type field links a picker launch to the list that later receives the
 * uploaded files.
 */
package com.prireno.mxn.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.AttachmentAdapter;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.Store;
import com.prireno.mxn.tool.LocationOperation;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.GetStoreInfoInterface;
import com.prireno.mxn.webinterface.mine.AddStoreInterface;
import com.prireno.mxn.webinterface.mine.UpdateStoreInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.suke.widget.SwitchButton;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 门店新增/编辑
public class AddStoreActivity extends NavigateBaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.bt_shop_address)
    TextView tvAddress;
    @BindView(R.id.rv_certi)
    RecyclerView rvCerti;
    @BindView(R.id.rv_out)
    RecyclerView rvOu;
    @BindView(R.id.ll_scrollView)
    NestedScrollView ll_scrollView;
    /**
     * Each adapter is created lazily on the first showOut, showIn or showCerti call and holds the
     * matching list below, so later changes to that list only need notifyDataSetChanged.
     */
    private AttachmentAdapter mAdapterOut, mAdapterIn, mAdapterCerti;
    /**
     * Backing lists for the three adapters; commit joins their oss values into comma-separated
     * strings for the Store.
     */
    private List<UploadImgDataEntity> mOutAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mInAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mCertiAttachments = new ArrayList<>();
    /**
     * Picker target: 1 means the outside list, 2 the inside list, any other value the licence
     * list. addPic sets it before the picker opens, and the upload callback reads it.
     */
    int type;
    private BaiduMap baiduMap;
    private Marker marker;
    /**
     * Both at 0 means no location yet. initMap then requests a location fix instead of drawing a
     * marker, and commit refuses to save.
     */
    private double latitude, longitude;
    /**
     * Copied from the session user in initData; if it stays 0, commit stops with a toast.
     */
    private int merchantId;

    /**
     * Chooses the title, whether initLocation starts locating at once, and whether commit sends an
     * add or an update request.
     */
    private boolean isnew = true;//编辑/添加
    /**
     * In add mode an empty Store. In edit mode the passed Store is used only for its id until the
     * fetched Store replaces it.
     */
    private Store store;
    @BindView(R.id.rv_in)
    RecyclerView rvIn;
    @BindView(R.id.tv_shop_name)
    EditText etShopName;

    private QMUITipDialog customDialog;
    private LocationOperation mLocationOperation;

    @BindView(R.id.btn_location)
    Button btnLocation;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_in)
    LinearLayout llIn;
    @BindView(R.id.ll_out)
    LinearLayout llOut;

    /**
     * Pass null to open in add mode or an existing Store to edit it; Store must be Serializable
     * because onCreate reads it with getSerializableExtra.
     */
    public static void launch(Activity activity, Store store) {
        Intent intent = new Intent(activity, AddStoreActivity.class);
        intent.putExtra("store", store);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store);
        ButterKnife.bind(this);
        // One loading dialog serves device location, geocoding and the store fetch; each of these
        // paths shows or dismisses it.
        customDialog = new QMUITipDialog.Builder(AddStoreActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Pans the window to keep the focused field visible instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        store = (Store) getIntent().getSerializableExtra("store");
        if (store == null) {
            setTitle("新增门店");
            isnew = true;
            store = new Store();
        } else {
            setTitle("编辑门店");
            isnew = false;
        }
        setRightTitle("保存");
        // initMap assigns baiduMap, which the map-click and location callbacks draw on.
        initView();
        initData();
        initMap();
    }

    /**
     * With no coordinates it asks for location permission and locates the device. Otherwise it
     * clears the map, draws one marker at the stored point and zooms to 18. Both paths install the
     * click listener.
     */
    private void initMap() {
        baiduMap = bmapView.getMap();
        if (latitude == 0 && longitude == 0) {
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
        } else {
            // Clearing first keeps a single marker on the map.
            baiduMap.clear();
            LatLng point = new LatLng(latitude, longitude);
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_openmap_mark);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            marker = (Marker) baiduMap.addOverlay(option);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(point).zoom(18).build());
            baiduMap.setMapStatus(mapStatusUpdate);
        }
        baiduMap.setOnMapClickListener(listener);

    }

    /**
     * Each tap or POI tap replaces the marker, stores the new coordinates, and fills the address
     * text using Android's Geocoder. getFromLocation blocks the calling thread and throws
     * IOException when the lookup fails. Only the coordinates and the address change here; the
     * region codes and names on store stay as the last device location set them.
     */
    BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
        /**
         * 地图单击事件回调函数
         *
         * @param latLng 点击的地理坐标
         */
        public void onMapClick(LatLng latLng) {
            // The loading dialog stays up while the blocking geocode runs and is dismissed after
            // it finishes or fails.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    customDialog.show();
                }
            });
            baiduMap.clear();
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_openmap_mark);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            marker = (Marker) baiduMap.addOverlay(option);
            // The coordinates are saved before geocoding, so a failed lookup still leaves the
            // tapped point for commit, while the address text keeps its old value.
            latitude = latLng.latitude;
            longitude = latLng.longitude;

            Geocoder geocoder = new Geocoder(AddStoreActivity.this);
            List<Address> fromLocation;
            try {
                fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                Log.e("fromLocation", fromLocation.toString());
                // With no result, the address is left unchanged but the dialog is still dismissed.
                if (!fromLocation.isEmpty()) {
                    // The address is the admin area, then the locality, then the first address
                    // line, joined with no separator.
                    tvAddress.setText(fromLocation.get(0).getAdminArea() + fromLocation.get(0).getLocality() + fromLocation.get(0).getAddressLine(0));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                    }
                });
            } catch (IOException e) {
                customDialog.dismiss();
            }
        }

        /**
         * 地图内 Poi 单击事件回调函数
         *
         * @param mapPoi 点击的 poi 信息
         */
        public void onMapPoiClick(MapPoi mapPoi) {
            // Same steps as onMapClick, but the address ends with the POI's name rather than the
            // geocoder's address line. No dialog is shown here, and an IOException is ignored.
            Log.e("onMapPoiClick", mapPoi.getName());
            baiduMap.clear();
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_openmap_mark);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(mapPoi.getPosition())
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            marker = (Marker) baiduMap.addOverlay(option);

            latitude = mapPoi.getPosition().latitude;
            longitude = mapPoi.getPosition().longitude;

            Geocoder geocoder = new Geocoder(AddStoreActivity.this);
            List<Address> fromLocation;
            try {
                fromLocation = geocoder.getFromLocation(mapPoi.getPosition().latitude, mapPoi.getPosition().longitude, 1);
                Log.e("fromLocation", fromLocation.toString());
                if (!fromLocation.isEmpty()) {
                    tvAddress.setText(fromLocation.get(0).getAdminArea() + fromLocation.get(0).getLocality() + mapPoi.getName());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customDialog.dismiss();
                    }
                });
            } catch (IOException e) {

            }
        }
    };

    /**
     * All three image lists scroll horizontally. Location permission is requested here as well as
     * in initMap; initLocation copes with being called twice by unregistering the earlier
     * operation.
     */
    private void initView() {
        initRecycleView(rvOu);
        initRecycleView(rvIn);
        initRecycleView(rvCerti);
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

        // While a finger is on the map, the scroll view is told not to intercept, so drags pan the
        // map instead of scrolling the page. On ACTION_UP interception is allowed again. Returning
        // false lets the map still handle the event.
        bmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ll_scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    ll_scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Unregisters any earlier LocationOperation so only one listener is active, then registers a
     * new one. Only add mode starts locating at once, with the dialog shown. In edit mode the
     * operation waits for btn_location to call reLocation.
     */
    private void initLocation() {
        if (mLocationOperation != null) {
            mLocationOperation.unregister();
        }
        mLocationOperation = new LocationOperation(AddStoreActivity.this) {
            @Override
            public void onReceiveLocation(BDLocation location) {
                customDialog.dismiss();
                int proCode = 0, cityCode = 0, areaCode = 0;
                if (!TextUtils.isEmpty(location.getAdCode()) && location.getAdCode().length() == 6) {
                    // A 6-digit region code is split into three levels. The city code keeps the
                    // first four digits plus "00", and the province code keeps the first two plus
                    // "0000". For example, "123456" gives city 123400, province 120000 and area
                    // 123456. An empty code, or one of any other length, leaves all three at 0.
                    cityCode = Integer.parseInt(location.getAdCode().substring(0, 4) + "00");
                    proCode = Integer.parseInt(location.getAdCode().substring(0, 2) + "0000");
                    areaCode = Integer.parseInt(location.getAdCode());//区县编号
                }
                // Region codes and names go straight into store; commit does not touch them, so
                // they are sent as the last fix left them.
                store.setProvinceCode(proCode);
                store.setCityCode(cityCode);
                store.setAreaCode(areaCode);

                store.setProvinceName(location.getProvince());
                store.setCityName(location.getCity());
                store.setAreaName(location.getDistrict());

                // An empty province clears the address, which later makes commit refuse with the
                // no-location toast.
                if (TextUtils.isEmpty(location.getProvince())) {
                    tvAddress.setText(null);
                } else {
                    tvAddress.setText(location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet());
                }
                // The fix overwrites any coordinates chosen by tapping, then redraws the single
                // marker and centres the map at zoom 18.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                baiduMap.clear();
                LatLng point = new LatLng(latitude, longitude);
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_openmap_mark);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                marker = (Marker) baiduMap.addOverlay(option);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().target(point).zoom(18).build());
                baiduMap.setMapStatus(mapStatusUpdate);
            }

            @Override
            public void onError(int result) {
                customDialog.dismiss();
            }
        };
        mLocationOperation.register();
        if (isnew) {
            customDialog.show();
            mLocationOperation.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering releases the location listener that initLocation registered.
        if (mLocationOperation != null) {
            mLocationOperation.unregister();
        }
    }

    private void initRecycleView(RecyclerView view) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(AddStoreActivity.this);//new一个布局
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向布局
        view.setLayoutManager(mLinearLayoutManager);//设置全局的布局管理器
        // Tells the RecyclerView that adapter changes do not change its own size.
        view.setHasFixedSize(true);
    }

    /**
     * Takes merchantId and the default phone from the session user. Add mode shows the lists at
     * once, and edit mode loads the store by id first.
     */
    private void initData() {
        UserBean userBean = Session.getInstance().getUser(AddStoreActivity.this);
        if (userBean != null) {
            merchantId = userBean.getMerchantId();
            etPhone.setText(userBean.getMobile());
        }

        // Each list starts with one empty entry. Uploaded images are inserted at index 0 and loaded
        // images just before this entry, so this entry stays last in the list. getImageUrl skips it
        // because its oss value is empty.
        mOutAttachments.add(new UploadImgDataEntity());
        mInAttachments.add(new UploadImgDataEntity());
        mCertiAttachments.add(new UploadImgDataEntity());

        if (isnew) {//新增
            showPics();
        } else {//编辑获取门店信息
            // On success the fetched Store replaces store. If it has a longitude, both coordinates
            // are parsed and initMap redraws the marker. initLocation only registers here because
            // isnew is false. initEditData then fills the form. On error nothing runs, so showPics
            // is never called and the lists get no adapters.
            new WebService<Store>(this, new GetStoreInfoInterface(), new Object[]{store.getStoreId()}) {
                @Override
                public void onComplete(final Store data) {
                    if (data != null) {
                        store = data;

                        // Only the longitude is tested for emptiness; Double.parseDouble throws
                        // NumberFormatException if either string is not numeric.
                        if (!(store.getLongitude()).isEmpty()) {
                            latitude = Double.parseDouble(store.getLatitude());
                            longitude = Double.parseDouble(store.getLongitude());
                            // 更新地图显示范围
                            initMap();
                        }
                        initLocation();
                        initEditData();
                        customDialog.dismiss();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            }.getWebData();
        }
    }

    /**
     * Splits each comma-separated image string and pairs entry i with show entry i when one
     * exists. Each pair is inserted before the trailing placeholder, which keeps the order.
     * Example: inner "a,b" with show "x" gives [a(show x), b, placeholder].
     */
    private void initEditData() {
        //门内照
        if (!StringUtils.isEmpty(store.getInnerImg())) {
            String[] imgs = store.getInnerImg().split(",");
            String[] imgsshow = store.getInnerImgShow().split(",");
            for (int i = 0; i < imgs.length; i++) {
                UploadImgDataEntity data = new UploadImgDataEntity();
                data.setOss(imgs[i]);
                if (imgsshow != null && imgsshow.length > i) {
                    data.setShow(imgsshow[i]);
                }
                mInAttachments.add(mInAttachments.size() - 1, data);
            }
        }
        //门外照
        if (!StringUtils.isEmpty(store.getOuterImg())) {
            String[] imgs = store.getOuterImg().split(",");
            String[] imgsshow = store.getOuterImgShow().split(",");
            for (int i = 0; i < imgs.length; i++) {
                UploadImgDataEntity data = new UploadImgDataEntity();
                data.setOss(imgs[i]);
                if (imgsshow != null && imgsshow.length > i) {
                    data.setShow(imgsshow[i]);
                }
                mOutAttachments.add(mOutAttachments.size() - 1, data);
            }
        }
        //营业执照
        if (!StringUtils.isEmpty(store.getBusinessLicense())) {
            String[] imgs = store.getBusinessLicense().split(",");
            String[] imgsshow = store.getBusinessLicenseShow().split(",");
            for (int i = 0; i < imgs.length; i++) {
                UploadImgDataEntity data = new UploadImgDataEntity();
                if (imgsshow != null && imgsshow.length > i) {
                    data.setShow(imgsshow[i]);
                }
                data.setOss(imgs[i]);
                mCertiAttachments.add(mCertiAttachments.size() - 1, data);
            }
        }
        // These values overwrite the form, including the phone that initData took from the session
        // user.
        etName.setText(store.getName());
        etPhone.setText(store.getMobile());
        etShopName.setText(store.getTitle());
        tvAddress.setText(store.getAddress());
        showPics();
    }

    private void showPics() {
        showIn();
        showOut();
        showCerti();
    }

    private void selectAttach(int num) {
        // Opens the picker with num as the selection limit and request code 99.
        ImagePickerInstance.getInstance().photoSelect(this, num, true, 99);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result with "photos" is treated as picked images.
        // Each path is uploaded on its own, so N photos mean N uploads.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            List<String> selectPhoto = (List<String>) extras.getSerializable("photos");
            if (selectPhoto != null && selectPhoto.size() > 0) {
                for (int i = 0; i < selectPhoto.size(); i++) {
                    Map<String, String> params = new HashMap<>();
                    params.put("upfile", selectPhoto.get(i));
                    fetchUpload(params);
                }
            }
        }
    }

    /**
     * Sends one file under the key "upfile". The callback reads type when the upload returns, not
     * when it starts, and adds the returned entries to the list chosen at that moment.
     */
    private void fetchUpload(Map<String, String> param) {
        FileUploadWebInterface uploadWebInterface = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(this, uploadWebInterface, null, param) {
            @Override
            public void selectPath(List<UploadImgDataEntity> files) {
                if (files != null && files.size() > 0) {
                    if (type == 1) {//门外照
                        // addAll at index 0 puts new images first and leaves the placeholder last;
                        // with several uploads, the last to return ends up first.
                        mOutAttachments.addAll(0, files);
                        showOut();
                    } else if (type == 2) {//门内照
                        mInAttachments.addAll(0, files);
                        showIn();
                    } else {
                        mCertiAttachments.addAll(0, files);
                        showCerti();
                    }
                }
            }
        }.upload();
    }

    /**
     * showOut, showIn and showCerti share one pattern: the first call creates and attaches the
     * adapter, and later calls only refresh it.
     */
    private void showOut() {
        if (mAdapterOut == null) {
            mAdapterOut = new AttachmentAdapter(mOutAttachments, this) {
                @Override
                public void addPic() {
                    // 选择
                    type = 1;
                    // size includes the placeholder, so 5 - size + 1 is the number of images still
                    // allowed out of 5. Example: two images plus the placeholder gives size 3, so
                    // 3 more may be picked.
                    selectAttach(5 - mOutAttachments.size() + 1);
                }
            };
            rvOu.setAdapter(mAdapterOut);
        } else {
            mAdapterOut.notifyDataSetChanged();
        }
    }

    private void showIn() {
        if (mAdapterIn == null) {
            mAdapterIn = new AttachmentAdapter(mInAttachments, this) {
                @Override
                public void addPic() {
                    // 选择
                    type = 2;
                    selectAttach(5 - mInAttachments.size() + 1);
                }
            };
            rvIn.setAdapter(mAdapterIn);
        } else {
            mAdapterIn.notifyDataSetChanged();
        }
    }

    private void showCerti() {
        if (mAdapterCerti == null) {
            mAdapterCerti = new AttachmentAdapter(mCertiAttachments, this) {
                @Override
                public void addPic() {
                    // 选择
                    type = 3;
                    // Same formula with a cap of 1: an empty licence list has size 1, so one image
                    // may be picked.
                    selectAttach(1 - mCertiAttachments.size() + 1);
                }
            };
            rvCerti.setAdapter(mAdapterCerti);
        } else {
            mAdapterCerti.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Nothing happens until location permission has been granted and initLocation has
            // created the operation.
            case R.id.btn_location:// 重新定位
                if (mLocationOperation != null) {
                    customDialog.show();
                    mLocationOperation.reLocation();
                }
                break;
        }
    }

    @Override
    public void navigateRightClick() {
        // The right title set to "保存" in onCreate triggers saving.
        super.navigateRightClick();
        commit();
    }

    /**
     * Checks run in order and the first failure shows a toast and returns. A licence list of size
     * 1 holds only the placeholder, so no licence image was added.
     */
    private void commit() {
        String shopname = etShopName.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(shopname)) {
            ToastUtils.showMsg(this, "请输入门店名称");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMsg(this, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showMsg(this, "请输入联系方式");
            return;
        }
        if (mCertiAttachments.size() == 1) {
            ToastUtils.showMsg(this, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtils.showMsg(this, "未获取到位置信息");
            return;
        }
        if (latitude == 0 && longitude == 0) {
            ToastUtils.showMsg(this, "未获取到位置信息");
            return;
        }
        if (TextUtils.isEmpty(latitude + "")) {
            ToastUtils.showMsg(this, "未获取到位置信息");
            return;
        }
        if (this.merchantId == 0) {
            ToastUtils.showMsg(this, "用户不存在");
            return;
        }
        // Copies the form into store. The coordinates become strings through double concatenation,
        // for example 31.2 gives "31.2".
        store.setMerchantId(this.merchantId);
        store.setLongitude(longitude + "");
        store.setLatitude(latitude + "");
        store.setTitle(shopname);
        store.setName(name);
        store.setMobile(phone);
        store.setBusinessLicense(getImageUrl(mCertiAttachments));
        store.setOuterImg(getImageUrl(mOutAttachments));
        store.setInnerImg(getImageUrl(mInAttachments));
        store.setAddress(tvAddress.getText().toString());

        // Both requests close the activity on success; onError is empty, so on failure the
        // activity stays open with no message from this code.
        if (isnew) {//新增
            AddStoreInterface asi = new AddStoreInterface();
            new WebService<Integer>(AddStoreActivity.this, asi, new Object[]{store}) {
                @Override
                public void onComplete(Integer data) {
                    AddStoreActivity.this.showToast("添加成功");
                    AddStoreActivity.this.finish();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {

                }
            }.getWebData();
        } else {
            new WebService<Integer>(AddStoreActivity.this, new UpdateStoreInterface(), new Object[]{store}) {
                @Override
                public void onComplete(final Integer data) {
                    AddStoreActivity.this.showToast("修改成功");
                    AddStoreActivity.this.finish();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                }
            }.getWebData();
        }
    }

    /**
     * Joins every non-empty oss value with commas, which skips the placeholder, and drops the
     * trailing comma. Example: [a, b, placeholder] gives "a,b"; a list holding only the
     * placeholder gives "".
     */
    private String getImageUrl(List<UploadImgDataEntity> uploadImgDataEntities) {
        StringBuilder imageUrls = new StringBuilder();
        for (int i = 0; i < uploadImgDataEntities.size(); i++) {
            if (!TextUtils.isEmpty(uploadImgDataEntities.get(i).getOss())) {
                imageUrls.append(uploadImgDataEntities.get(i).getOss()).append(",");
            }
        }
        return TextUtils.isEmpty(imageUrls.toString()) ? "" : imageUrls.toString().substring(0, imageUrls.toString().length() - 1);
    }
}

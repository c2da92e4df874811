/*
 * Lets a merchant set a shop's position for one activity on a Baidu map and send it to the server.
 * onCreate reads the activity id and an optional serialized merchant record from the intent. A
 * saved position is marked at zoom 18. A 0,0 position instead triggers a location-permission
 * request and a device fix through initLocation. Map taps replace the marker, overwrite the shared
 * latitude and longitude fields, and reverse-geocode the point into the editable address field on
 * a worker thread. The save button sends those fields plus the address text through pushDatas,
 * which closes the screen after success.
 */
package com.prireno.mxn.activity.union.shop;

import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.widget.CustomDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionActivityMerchantListBean;
import com.prireno.mxn.tool.LocationOperation;
import com.prireno.mxn.webinterface.union.UnionActivityLocationInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.IOException;
import java.util.List;

public class UnionShopLocationActivity extends AppCompatActivity {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvAddress)
    EditText tvAddress;
    @BindView(R.id.bmapView)
    MapView bmapView;
    private String type;
    private String activityId;
    private BaiduMap baiduMap; //定义BaiduMap
    private UnionActivityMerchantListBean unionActivityMerchantListBean;
    private boolean isnew = true;
    private Marker marker;
    /**
     * Current marker coordinates. They are set from the intent record, from a device fix or from a
     * map tap, and pushDatas reads them. Both being zero means no position is known yet.
     */
    private double longitude;
    private double latitude;
    /**
     * Loading overlay used for reverse geocoding and saving. It is separate from loading, which
     * covers only the wait for a device fix.
     */
    private QMUITipDialog customDialog;
    private LocationOperation mLocationOperation;
    private CustomDialog loading;
    /**
     * This listener is registered at the end of onCreate, after customDialog is built, so the
     * dialog field is already set when a tap arrives.
     */
    BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    customDialog.show();
                }
            });
            // Clearing all overlays first keeps a single marker on the map, whichever path placed
            // the previous one.
            baiduMap.clear();
            BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
            OverlayOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor1);
            marker= (Marker) baiduMap.addOverlay(option);
            latitude = latLng.latitude;
            longitude = latLng.longitude;

            // Geocoder lookups block on I/O, so the lookup runs on a new thread and each view
            // change is posted back with runOnUiThread.
            Geocoder geocoder = new Geocoder(UnionShopLocationActivity.this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> address = null;
                    try {
                        // Asks for at most one result. When none comes back, the address field
                        // keeps its previous text and only the dialog is dismissed.
                        address = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                        if (address != null && !address.isEmpty()) {
                            Log.e("fromLocation", address.toString());
                            // Joins the administrative area, locality and feature name with no
                            // separators between them.
                            final String text = address.get(0).getAdminArea() +
                                    address.get(0).getLocality() +
                                    address.get(0).getFeatureName();
                            runOnUiThread(() -> tvAddress.setText(text));
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                            }
                        });
                    } catch (IOException e) {
                        // The IOException path also dismisses the dialog, so a failed lookup does
                        // not leave the overlay showing; the marker and coordinates from the tap
                        // are kept.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                customDialog.dismiss();
                            }
                        });
                    }
                }
            }).start();
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
            // POI taps only log the name; they neither move the marker nor change the saved
            // coordinates.
            Log.e("onMapPoiClick", mapPoi.getName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_location_mall);
        ButterKnife.bind(this);
        loading = new CustomDialog(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        activityId = getIntent().getStringExtra("activityId");
        unionActivityMerchantListBean = (UnionActivityMerchantListBean) getIntent().getSerializableExtra
                ("unionActivityMerchantListBean");
        // Without a record, the coordinates stay 0,0, which sends the flow below down the
        // device-location branch. The record holds coordinates as strings, so parseDouble throws
        // on a null or non-numeric value.
        if (unionActivityMerchantListBean != null) {
            latitude = Double.parseDouble(unionActivityMerchantListBean.latitude);
            longitude = Double.parseDouble(unionActivityMerchantListBean.longitude);
            tvAddress.setText(unionActivityMerchantListBean.address);
        }
        baiduMap = bmapView.getMap(); //获取地图对象
        init();
        // A saved position of exactly 0,0 counts as unset. Location starts only after both
        // location permissions are granted. On denial a toast is shown and the map keeps its
        // default view with no marker.
        if (latitude == 0 && longitude == 0) {
            AndPermission.with(UnionShopLocationActivity.this)
                    .runtime()
                    .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                    .onGranted(permissions -> initLocation())
                    .onDenied(permissions -> ToastUtils.showMsg(UnionShopLocationActivity.this, "请授权"))
                    .start();

        } else {
            baiduMap.clear();
            LatLng point = new LatLng(latitude, longitude);
            //构建Marker图标
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor);
            //在地图上添加Marker，并显示
            marker = (Marker) baiduMap.addOverlay(option);
            // Centres the camera on the saved point at zoom level 18, the same view initLocation
            // uses for a device fix.
            MapStatus mMapStatus = new MapStatus.Builder().target(point).zoom(18).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            baiduMap.setMapStatus(mMapStatusUpdate);
        }
        baiduMap.setOnMapClickListener(listener);

    }

    private void initLocation() {
        // The anonymous subclass receives the fix or the error. register is called before start
        // here, and the loading dialog opened before start is cancelled in both callbacks.
        mLocationOperation = new LocationOperation(this) {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                loading.cancel();
                int areaCode = -1;
                int cityCode = -1;
                int provinceCode = -1;
                // The codes are derived only from a six-character ad code; otherwise all three
                // stay -1. For 110105 the steps give 110100, 1100 and 110105.
                if (!TextUtils.isEmpty(bdLocation.getAdCode()) && bdLocation.getAdCode().length() == 6) {
                    provinceCode = Integer.parseInt(bdLocation.getAdCode().substring(0, 4) + "00");
                    cityCode = Integer.parseInt(bdLocation.getAdCode().substring(0, 2) + "00");
                    areaCode = Integer.parseInt(bdLocation.getAdCode());
                }
                // The fix overwrites any earlier coordinates, so a later save sends the device
                // position unless the user taps the map first.
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                baiduMap.clear();
                LatLng point = new LatLng(latitude, longitude);
                //构建Marker图标
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
                OverlayOptions option = new MarkerOptions().position(point).icon(bitmapDescriptor);
                //在地图上添加Marker，并显示
                marker = (Marker) baiduMap.addOverlay(option);
                MapStatus mMapStatus = new MapStatus.Builder().target(point).zoom(18).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                baiduMap.setMapStatus(mMapStatusUpdate);
                // An empty province clears the field, which makes pushDatas refuse to save until
                // the field has text again.
                if (TextUtils.isEmpty(bdLocation.getProvince())) {
                    tvAddress.setText(null);
                } else {
                    tvAddress.setText(bdLocation.getProvince() + bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet());
                }
            }

            @Override
            public void onError(int errorCode) {
                // On a location error only the spinner is dismissed. The map stays unmarked and
                // the coordinates keep their previous values.
                loading.cancel();
            }

        };
        mLocationOperation.register();
        if (isnew) {
            loading.show("定位中...");
            mLocationOperation.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is given the activity's resume, pause and destroy events here so the map
        // follows the screen's lifecycle.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy runs.
        bmapView.onDestroy();
        super.onDestroy();
    }


    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        // The image container on the right is hidden, so the text button set below is the only
        // save action.
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("商家位置设置");
        tvTitle.setTextColor(Color.BLACK);
        tvRight.setText("保存");
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setImageResource(R.drawable.add_black);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushDatas();
            }
        });


    }

    /**
     * Only the address text is validated. The coordinates are sent as they stand, whether they
     * came from the intent, a fix or a tap.
     */
    private void pushDatas() {
        customDialog.show();
        if (tvAddress.getText().toString().equals("")) {
            customDialog.dismiss();
            ToastUtils.showMsg(this, "商家地址不能为空");
            return;
        }
        UserBean user = Session.getInstance().getUser(this);
        UnionActivityLocationInterface unionActivityLocationInterface = new UnionActivityLocationInterface();
        // Parameter order is merchant id, longitude, latitude, address text, activity id;
        // longitude precedes latitude here.
        new WebService<Integer>(this, unionActivityLocationInterface,
                new Object[]{user.getMerchantId(), longitude, latitude, tvAddress.getText().toString(), activityId
                }) {
            @Override
            public void onComplete(Integer datas) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionShopLocationActivity.this, "保存成功");
                // Finishes the screen 2200 ms after the success toast appears.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        finish();
                    }
                }.sendEmptyMessageDelayed(1, 2200);
            }

            @Override
            public void onError(int errorCode, String message) {
                // On error only the dialog is dismissed. The screen stays open with its entries,
                // so the user can press save again.
                customDialog.dismiss();
            }
        }.getWebData();
    }
}

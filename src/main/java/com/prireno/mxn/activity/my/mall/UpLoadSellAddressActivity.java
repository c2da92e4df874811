/*
 * Lets the user enter or edit the shipping details of one order: a carrier name, a tracking number
 * and one photo. On create it reads "orderId" from the intent and fetches the order detail. If
 * logistics were already recorded, it pre-fills the fields and keeps the stored image key in
 * imageOss. Picking a photo compresses it with Luban, uploads it and replaces imageOss with the
 * returned key. Commit sends the fields and imageOss through one of two services, chosen by
 * whether the fetch filled logisticsName. On success it sets App.isDoSellOrder and closes a second
 * later.
 */
package com.prireno.mxn.activity.my.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.bean.tiktokorder.TiktokDetailBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.ToastUtil;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.tiktokorder.OrderLogisticsInterface;
import com.prireno.mxn.webinterface.tiktokorder.TiktokDetailInterface;
import com.prireno.mxn.webinterface.tiktokorder.TiktokOrderDealWithInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpLoadSellAddressActivity extends AppCompatActivity {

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
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_image_upload)
    ImageView iv_image_upload;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * Key of the image sent on commit; it stays empty until the fetch or an upload sets it.
     */
    String imageOss = "";
    String orderId = "";
    /**
     * Switch for submitLogistics: "" selects the create request, any other value selects the
     * logistics update request.
     */
    String logisticsName="";
    String logisticsNo="";
    String logisticsImgShow="";

    private QMUITipDialog customDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shipping_information);
        ButterKnife.bind(this);

        // Only submitLogistics shows and dismisses this dialog; fetching and uploading do not use
        // it.
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        orderId= getIntent().getStringExtra("orderId");
        // If commit is pressed before this fetch completes, logisticsName is still empty and the
        // create path in submitLogistics is used.
        getDatas(orderId);
        initBar();
    }

    /**
     * Asks the detail service with orderId, the user id and the merchant id. Success goes to
     * inits; any error closes the activity.
     */
    private void getDatas(String orderId) {
        UserBean user = Session.getInstance().getUser(this);
        TiktokDetailInterface tdi =new TiktokDetailInterface();
        WebService<TiktokDetailBean> service =new WebService<TiktokDetailBean>(
                this,
                tdi,
                orderId,user.getUserId(),user.getMerchantId()
        ) {
            @Override
            public void onComplete(TiktokDetailBean detailBean) {
                inits(detailBean);
            }

            @Override
            public void onError(int code, String msg) {
                finish();
            }
        };
        service.getWebData();

    }

    /**
     * Pre-fills only when the order already has a carrier name. For example, logisticsName "ABC"
     * fills both fields, loads the display image and makes commit take the update path. An empty
     * name leaves every field empty, so commit takes the create path.
     */
    private void inits(TiktokDetailBean tiktokDetailBean) {
        //不为空
        if(!tiktokDetailBean.order.logisticsName.equals("")){

            logisticsNo =tiktokDetailBean.order.logisticsNo;
            logisticsName=tiktokDetailBean.order.logisticsName;
            logisticsImgShow=tiktokDetailBean.order.logisticsImgShow;
            imageOss=tiktokDetailBean.order.logisticsImg;

            et_name.setText(tiktokDetailBean.order.logisticsName);
            et_phone.setText(tiktokDetailBean.order.logisticsNo);

            GlideTools.loadImg(UpLoadSellAddressActivity.this,iv_image_upload,tiktokDetailBean.order.logisticsImgShow);


        }
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("物流信息填写");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_image_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection comes back in onActivityResult, which checks only resultCode and
                // not the request code.
                ImagePickerInstance.getInstance().photoSelect(UpLoadSellAddressActivity.this, 1, true, 99);

            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imageOss is read at click time, so an upload still in progress is not included.
                // The key from the last completed upload or from the fetch is sent.
                submitLogistics(et_name.getText().toString(),et_phone.getText().toString(),imageOss);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK) {
            List<String> strs = (List<String>) data.getExtras().getSerializable("photos");
            if (strs != null && strs.size() > 0) {
                // Each picked path is compressed and uploaded on its own. Every success overwrites
                // imageOss, so the last upload to finish wins.
                for (int i = 0; i < strs.size(); i++) {
                    String picString = strs.get(i);
                    // A fresh map for each picture keeps parallel uploads from sharing the
                    // "upfile" entry.
                    Map<String, String> map = new HashMap<String, String>();
                    // Luban skips compression for files under 100 KB and for paths the filter
                    // rejects (empty, or ending in .gif).
                    Luban.with(this)
                            .load(picString)
                            .ignoreBy(100)//图片大小限制，单位kb
                            .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onSuccess(File file) {
                                    map.put("upfile", file.toString());
                                    fetchUpload(map);
                                }

                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed compression only shows a message; no upload starts
                                    // and imageOss is kept.
                                    ToastUtils.showMsg(UpLoadSellAddressActivity.this, "图片处理失败，请重新选择");
                                }
                            })
                            .launch();
                }
            }
        }
    }

    /**
     * Both branches require a non-empty carrier name; the tracking number and the image key may be
     * empty. The create path sends user id, merchant id, orderId, name, number and image. The
     * update path sends only orderId, name, number and image.
     */
    private void submitLogistics(String name,String phone, String orderImageOss) {
        if(logisticsName.equals("")){
            if (name.isEmpty()) {
                ToastUtils.showMsg(this, "快递物流名称不能为空");
                return;
            }

            customDialog.show();
            final UserBean user = Session.getInstance().getUser(UpLoadSellAddressActivity.this);
            // Without a logged-in user the dialog is closed and nothing is sent, with no message.
            if (user == null) {
                customDialog.dismiss();
                return;
            }
            WebService<OrderPayBean> service = new WebService<OrderPayBean>(this,
                    new TiktokOrderDealWithInterface(),
                    user.getUserId(), user.getMerchantId(), orderId,name,phone,orderImageOss) {
                @Override
                public void onComplete(OrderPayBean result) {
                    customDialog.dismiss();
                    ToastUtil.show(UpLoadSellAddressActivity.this, "订单处理成功！");
                    // Sets the shared flag App.isDoSellOrder, then closes the screen 1000 ms
                    // later.
                    App.isDoSellOrder = true;
                    new android.os.Handler().postDelayed(
                            () -> finish(), 1000);


                }

                @Override
                public void onError(int code, String msg) {
                    // On failure only the dialog closes; the screen stays open with the entered
                    // values.
                    customDialog.dismiss();
                }
            };
            service.getWebDataWithoutProgress();
        }else{
            if (name.isEmpty()) {
                ToastUtils.showMsg(this, "快递物流名称不能为空");
                return;
            }
            customDialog.show();
            final UserBean user = Session.getInstance().getUser(UpLoadSellAddressActivity.this);
            if (user == null) {
                customDialog.dismiss();
                return;
            }
            WebService<Integer> service = new WebService<Integer>(this,
                    new OrderLogisticsInterface(),
                    orderId, name, phone, orderImageOss) {
                @Override
                public void onComplete(Integer result) {
                    customDialog.dismiss();
                  ToastUtil.show(UpLoadSellAddressActivity.this, "订单物流信息回填成功！");
                    App.isDoSellOrder = true;
                    new android.os.Handler().postDelayed(
                            () -> finish(), 1000);


                }

                @Override
                public void onError(int code, String msg) {
                    // Same as the create path: a failure keeps the screen open for another
                    // attempt.
                    customDialog.dismiss();
                }
            };
            service.getWebDataWithoutProgress();
        }




    }


    /**
     * Uploads the file at the path under the "upfile" key. From the result, the first entity's oss
     * value becomes imageOss and its show URL is loaded into the image view. A null or empty
     * result leaves both unchanged.
     */
    private void fetchUpload(Map<String, String> map) {
        FileUploadWebInterface iface = new FileUploadWebInterface();
        UploadFile<UploadImgDataEntity> uploadFile = new UploadFile<UploadImgDataEntity>(UpLoadSellAddressActivity.this, iface, null, map) {
            @Override
            public void selectPath(List<UploadImgDataEntity> uploadImgDataEntities) {
                if (uploadImgDataEntities != null && uploadImgDataEntities.size() > 0) {
                    imageOss = uploadImgDataEntities.get(0).getOss();
                    GlideTools.loadImg(UpLoadSellAddressActivity.this, iv_image_upload, uploadImgDataEntities.get(0).getShow());
                }
            }
        };
        uploadFile.upload();
    }
}

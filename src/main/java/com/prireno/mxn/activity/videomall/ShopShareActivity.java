/*
 * Shows a share poster for the current mall and offers three actions on it. On creation it binds
 * the views, sets up the title bar, and requests the poster through a web call keyed by the
 * session's mall id. The returned image address is stored in resultImg and drawn into ivIcon.
 * resultImg is the shared state: the click handler does nothing until it is non-empty, and the two
 * share paths and the save path all work from that address. Sharing downloads the image to a local
 * .jpg, wraps it in a content Uri and sends it to a fixed external activity.
 */
package com.prireno.mxn.activity.videomall;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.ShareDetail;
import com.prireno.mxn.tool.DownloadUtil;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.ImageDownLoaderManager;
import com.prireno.mxn.webinterface.videomall.ShopmallPostersDownloadInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShopShareActivity extends AppCompatActivity {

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
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    @BindView(R.id.ll_layout3)
    LinearLayout llLayout3;

    private CircleList circleItem;
    /**
     * Image address of the poster from the last successful request. It is null until then and
     * gates all three share-row actions.
     */
    private String resultImg;
    /**
     * Loading indicator created once in onCreate and shown only while the poster request is in
     * flight.
     */
    private QMUITipDialog customDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_share);
        // Binding has to come before initBar, which reads the bound title-bar views, and the
        // dialog is built before getData because getData shows it.
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(ShopShareActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        initBar();
        getData();
    }

    private void getData() {
        // When Session has no user, no request is made, so resultImg stays null and the share rows
        // do nothing.
        if (Session.getInstance().getUser(this) == null) {
            return;
        }
        customDialog.show();
        // The mall id is the only request argument, and the customDialog shown just above is the
        // progress indicator, dismissed on both success and error.
        new WebService<ShareDetail>(this, new ShopmallPostersDownloadInterface(), new Object[]{Session.getInstance().getMallId()}) {

            @Override
            public void onComplete(ShareDetail data) {
                customDialog.dismiss();
                // Storing the address here is what enables the share rows. On error it is left
                // unchanged, so a failed request keeps them inactive.
                resultImg = data.getImgSrc();
                GlideTools.loadImg(ShopShareActivity.this, ivIcon, data.getImgSrc());
            }

            @Override
            public void onError(int errorCode, String error) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }


    /**
     * Downloads the poster to a local .jpg and, once it is saved, hands it through a chooser to
     * the external activity named in the ComponentName below.
     */
    private void shareOne() {

        DownloadUtil.get().downloadByListener(resultImg, ".jpg", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {

                File file = new File(savePath);
                Intent shareIntent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                shareIntent.setComponent(comp);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // If the download path is not a regular file, the intent is still sent, only
                // without EXTRA_STREAM.
                if (file.isFile() && file.exists()) {
                    // The authority string must match a FileProvider declared in the app manifest,
                    // or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(ShopShareActivity.this, "com.prireno.mxn.fileprovider", file);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, "sharePictureToWechatFriend"));
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }


    /**
     * 分享朋友圈
     */

    private void shareTwo() {
        // Follows the same download-and-send path as shareOne; only the target activity component
        // differs.
        DownloadUtil.get().downloadByListener(resultImg, ".jpg", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {

                File file = new File(savePath);
                Intent shareIntent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                shareIntent.setComponent(comp);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                if (file.isFile() && file.exists()) {
                    Uri uri = FileProvider.getUriForFile(ShopShareActivity.this, "com.prireno.mxn.fileprovider", file);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                }
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, "sharePictureToWechatFriend"));

            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {

            }
        });
    }




    /**
     * Copies the top-left square whose side is the smaller of the bitmap's width and height, then
     * encodes it as JPEG at quality 100. For an 800x600 bitmap, the height is not greater than the
     * width, so the side is 600 and the 600x600 region from the origin is copied. RGB_565 drops
     * any alpha. With needRecycle true the source bitmap is recycled after drawing, so the caller
     * must not use it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int bitmapWidth = bmp.getWidth();
        int bitmapHeight = bmp.getHeight();


        int width = 0;
        int height = 0;
        if (bitmapHeight > bitmapWidth) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(target);

        // Retries the draw and compression if closing the stream fails
        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height),
                    new Rect(0, 0, width, height), null);

            if (needRecycle) {
                bmp.recycle();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            target.compress(Bitmap.CompressFormat.JPEG, 100, output);
            // The square bitmap is recycled once its bytes are in the stream, so only the returned
            // array survives.
            target.recycle();
            byte[] result = output.toByteArray();
            try {
                output.close();
                return result;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }

    /**
     * Appends type to the current time in milliseconds, so a time of 1000 with "img" gives
     * "1000img".
     */
    private static String buildTransaction(final String type) {
        return System.currentTimeMillis() + type;
    }


    /**
     * 设置标题栏
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("分享星球");
        tvTitle.setTextColor(Color.BLACK);

        ivRight.setImageResource(R.drawable.ic_jia);
        // The right-hand area is hidden, so the image set on ivRight just above is not shown.
        rlRight.setVisibility(View.GONE);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3})
    public void onViewClicked(View view) {
        // Every row is ignored until the poster address has arrived, so clicks made during loading
        // or after a failed request do nothing.
        if (TextUtils.isEmpty(resultImg)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_layout1:

                shareOne();
                break;
            case R.id.ll_layout2:

                shareTwo();
                break;
            case R.id.ll_layout3:

                ImageDownLoaderManager manager = new ImageDownLoaderManager(ShopShareActivity.this);
                // The toast is shown as soon as doDwon returns, not from a completion callback.
                manager.doDwon(resultImg, ".jpg");
                Toast.makeText(ShopShareActivity.this, "已保存相册下，快去分享吧", Toast.LENGTH_LONG).show();
                break;
        }
    }
}

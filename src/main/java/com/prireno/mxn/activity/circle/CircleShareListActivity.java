/*
 * Fetches a share poster for the circle passed in the intent, shows it, and lets the user send it
 * to one of two activities of the com.tencent.mm package or save it locally. getData runs once
 * from onCreate and sets resultImg only on success. Every row handler checks resultImg first, so
 * taps before the poster arrives, or after a failed fetch, do nothing. Sharing downloads the image
 * to a file, wraps it in a content URI and starts a chooser.
 */
package com.prireno.mxn.activity.circle;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.ShareDetail;
import com.prireno.mxn.tool.DownloadUtil;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.ImageDownLoaderManager;
import com.prireno.mxn.webinterface.circle.CircleShareInterface;
import com.raldaren.emilibrary.async.WebService;

import java.io.File;

/**
 * 分享星球: shows the share poster of the circle passed as "CircleItem". The three rows send the
 * poster to a WeChat friend, to the WeChat timeline, or save it to the album.
 */
public class CircleShareListActivity extends AppCompatActivity {

    private ImageView ivIcon;
    /** The poster's URL; the rows do nothing until it has loaded. */
    private String resultImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_share);
        ivIcon = findViewById(R.id.iv_icon);
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.mipmap.back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("分享星球");
        tvTitle.setTextColor(Color.BLACK);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        findViewById(R.id.ll_left).setOnClickListener(v -> finish());
        // Both share rows run the same download path and differ only in the target activity class
        // name.
        findViewById(R.id.ll_layout1).setOnClickListener(v -> share("com.tencent.mm.ui.tools.ShareImgUI"));
        findViewById(R.id.ll_layout2).setOnClickListener(v -> share("com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        findViewById(R.id.ll_layout3).setOnClickListener(v -> {
            if (TextUtils.isEmpty(resultImg)) {
                return;
            }
            // The toast is shown right after doDwon returns, whatever that call's outcome.
            new ImageDownLoaderManager(this).doDwon(resultImg, ".jpg");
            Toast.makeText(this, "已保存相册下，快去分享吧", Toast.LENGTH_LONG).show();
        });
        getData();
    }

    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        CircleList circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");
        // Without a logged-in user or a CircleItem extra, no request is made and the poster stays
        // empty, which leaves all three rows inert.
        if (user == null || circleItem == null) {
            return;
        }
        new WebService<ShareDetail>(this, new CircleShareInterface(), user.getUserId(), circleItem.getStarId()) {
            @Override
            public void onComplete(ShareDetail data) {
                if (data != null) {
                    resultImg = data.getImgSrc();
                    GlideTools.loadImg(CircleShareListActivity.this, ivIcon, resultImg);
                }
            }

            // Errors are swallowed and no message is shown.
            @Override
            public void onError(int errorCode, String error) {
            }
        }.getWebData();
    }

    /** Downloads the poster and hands the file to the given WeChat screen. */
    private void share(final String wechatActivity) {
        if (TextUtils.isEmpty(resultImg)) {
            return;
        }
        DownloadUtil.get().downloadByListener(resultImg, ".jpg", new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {
                File file = new File(savePath);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setComponent(new ComponentName("com.tencent.mm", wechatActivity));
                shareIntent.setType("image/*");
                // If the download path is not a regular file, the intent still starts, just
                // without an EXTRA_STREAM.
                if (file.isFile()) {
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(CircleShareListActivity.this, "com.prireno.mxn.fileprovider", file);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(shareIntent, "分享星球"));
            }

            @Override
            public void onDownloading(int progress) {
            }

            // A failed download shows nothing; the user can simply tap the row again.
            @Override
            public void onDownloadFailed() {
            }
        });
    }
}

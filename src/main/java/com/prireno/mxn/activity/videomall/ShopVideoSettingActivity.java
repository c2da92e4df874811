/*
 * Loads the mall's current share for the session user and mall, fills in the title and image, then
 * saves the title with the kept image key for the same mall. shareImg links the two calls: the
 * load sets it and the save sends it back unchanged. Saving before the load finishes therefore
 * sends an empty image. Success shows a toast and closes the screen.
 */
package com.prireno.mxn.activity.videomall;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopShareMall;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.videomall.ShopMallSaveInterface;
import com.prireno.mxn.webinterface.videomall.ShopShareInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * 分享设置: the title (required) and image the video mall is shared with. The current share is
 * loaded first; the image already set is kept.
 */
public class ShopVideoSettingActivity extends NavigateBaseActivity {

    private EditText etTitle;
    private ImageView ivImage;
    /**
     * Empty until a loaded share has an image, and never null, because a null image is skipped.
     */
    private String shareImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_setting);
        setTitle("分享设置");
        etTitle = findViewById(R.id.et_title);
        ivImage = findViewById(R.id.iv_image);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Called only once, from onCreate, so the form is filled only when the screen opens.
        getData();
    }

    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // The load sends the user id, merchant id and mall id, while the save sends only the user
        // id and mall id.
        new WebService<ShopShareMall>(this, new ShopShareInterface(), user.getUserId(), user.getMerchantId(),
                Session.getInstance().getMallId()) {
            @Override
            public void onComplete(ShopShareMall result) {
                if (result != null && result.getMallShare() != null) {
                    etTitle.setText(result.getMallShare().getTitle());
                    // A null image leaves shareImg as it was, which is empty on first load, and
                    // that empty string is what the image loader then gets.
                    if (result.getMallShare().getImg() != null) {
                        shareImg = result.getMallShare().getImg();
                    }
                    GlideTools.loadImg(ShopVideoSettingActivity.this, ivImage, shareImg);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebDataWithoutProgress();
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMsg(this, "标题不能为空");
            return;
        }
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // shareImg is the value fetched by getData, possibly empty, since this screen never
        // changes it.
        new WebService<Integer>(this, new ShopMallSaveInterface(), user.getUserId(), Session.getInstance().getMallId(),
                title, shareImg) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(ShopVideoSettingActivity.this, "操作成功");
                finish();
            }

            // On failure the screen stays open with the typed title.
            @Override
            public void onError(int code, String msg) {
            }
        }.getWebData();
    }
}

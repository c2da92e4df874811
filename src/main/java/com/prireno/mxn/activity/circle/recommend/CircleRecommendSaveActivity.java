/*
 * Edits one recommendation, its title, image, promoted circle and start and end times, and saves
 * them in one request. The caller passes "CircleItem" for the owning circle and, when editing,
 * "RecommendBean", whose values prefill the form and whose id becomes recommendId; without it
 * recommendId stays empty. The image is picked, compressed with Luban and uploaded, and the
 * returned OSS path is kept in videoImg; the promoted circle comes back from
 * CircleSearchListActivity into starId. saveData checks the fields before sending and closes the
 * screen on success, so a list screen below it resumes and fetches again.
 */
package com.prireno.mxn.activity.circle.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import butterknife.OnClick;

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.circle.join.CircleSearchListActivity;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.recommend.RecommendListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendSaveInterface;
import com.prireno.mxn.widget.datepicker.CustomDatePicker;
import com.prireno.mxn.widget.datepicker.DateFormatUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CircleRecommendSaveActivity extends AppCompatActivity {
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


    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.item_label_content)
    TextView itemLabelContent;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.item_start_time)
    TextView itemStartTime;

    private QMUITipDialog customDialog;
    private String liveId;
    private CustomDatePicker mTimerPicker, mTimerEndPicker;
    /**
     * OSS path of the image, from the upload or the prefill; empty means no image yet, which
     * saveData rejects.
     */
    String videoImg = "";
    /**
     * -1 means no promoted circle chosen yet; saveData refuses to send while it stays -1.
     */
    private int starId = -1;
    private String starName;
    private CircleList circleItem;
    private RecommendListBean recommendListBean;
    /**
     * Empty for a new entry; in edit mode it holds the entry's id and is the last save argument.
     */
    private String recommendId = "";
    @BindView(R.id.item_end_time)
    TextView itemEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_recommend_save);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");
        recommendListBean = (RecommendListBean) getIntent().getSerializableExtra("RecommendBean");
        // The pickers set both time labels to the current time, and the prefill below then
        // overwrites them, so this order keeps the stored times in edit mode.
        init();
        initTimerPicker();
        initTimerEndPicker();
        if (recommendListBean != null) {
            recommendId = recommendListBean.getRecommendId() + "";
            etTitle.setText(recommendListBean.getTitle());
            // The view shows getTitleImg, while videoImg keeps getTitleImgOss, the path sent on
            // save.
            GlideTools.loadImg(this, ivImage, recommendListBean.getTitleImg());
            itemStartTime.setText(recommendListBean.getStartTime());
            itemEndTime.setText(recommendListBean.getEndTime());
            itemLabelContent.setText(recommendListBean.getRecommendStarTitle());
            starId = recommendListBean.getRecommendStarId();
            videoImg = recommendListBean.getTitleImgOss();
        }
    }

    private void init() {

        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("广告编辑");
        tvTitle.setTextColor(Color.BLACK);
        tvRight.setText("保存");

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.iv_edit, R.id.item_label_content, R.id.item_start_time, R.id.item_end_time})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_right:
                // The owning circle id goes as a string, or empty when no circle was passed;
                // saveData does not check this value.
                if (circleItem != null) {
                    saveData(circleItem.getStarId() + "");
                } else {
                    saveData("");
                }

                break;
            case R.id.iv_edit://选择广告图片
                // The chosen photos come back in onActivityResult's RESULT_OK branch.
                ImagePickerInstance.getInstance().photoSelect(this, 1, true, 99);
                break;
            case R.id.item_label_content://选择推广星球
                intent = new Intent(this, CircleSearchListActivity.class);
                intent.putExtra("flag", 99);
                // onActivityResult tells this result apart by resultCode, not by the request code.
                startActivityForResult(intent, 99);
                break;
            case R.id.item_start_time:
                showStartTime();
                break;
            case R.id.item_end_time:
                showEndTime();
                break;
        }
    }

    /**
     * 广告开始时间
     */
    private void showStartTime() {
        // The picker opens at the shown text, so it starts at the prefilled or last chosen time.
        mTimerPicker.show(itemStartTime.getText().toString());
    }

    private void showEndTime() {
        mTimerEndPicker.show(itemEndTime.getText().toString());
    }

    private void initTimerPicker() {
        // The label starts at the current time, formatted the same way the picker callback formats
        // a choice.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);

        itemStartTime.setText(beginTime);

        // The callback writes the chosen timestamp back into the label, which saveData later sends
        // as text; the two strings bound the choosable range.
        mTimerPicker = new CustomDatePicker(this, timestamp -> itemStartTime.setText(DateFormatUtils.long2Str(timestamp, true)), "2020-01-01 08:00", "2050-10-17 08:00");
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }

    private void initTimerEndPicker() {
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        itemEndTime.setText(endTime);

        // Same setup as the start picker, writing into the end label.
        mTimerEndPicker = new CustomDatePicker(this, timestamp -> itemEndTime.setText(DateFormatUtils.long2Str(timestamp, true)), "2020-01-01 08:00", "2050-10-17 08:00");
        mTimerEndPicker.setCancelable(true);
        mTimerEndPicker.setCanShowPreciseTime(true);
        mTimerEndPicker.setScrollLoop(true);
        mTimerEndPicker.setCanShowAnim(true);
    }

    /**
     * 保存广告
     */
    private void saveData(String circleStarId) {
        // Checks run in order (title, image, circle); the first one that fails shows a toast and
        // returns before the dialog opens.
        if (TextUtils.isEmpty(etTitle.getText())) {
            ToastUtils.showMsg(this, "广告语不能为空");
            return;
        }
        if (videoImg.equals("")) {
            ToastUtils.showMsg(this, "广告面不能为空");
            return;
        }
        if (starId == -1) {
            ToastUtils.showMsg(this, "请去选择推广星球");
            return;
        }
        // Shown only after validation passes; the no-user path below dismisses it again.
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // The arguments are positional: user id, owning circle id (circleStarId, empty without a
        // circleItem), title, image OSS path, promoted circle id, start, end, recommendId.
        // Times are sent exactly as they are shown.
        new WebService<Integer>(this, new CircleRecommendSaveInterface(), new Object[]{
                user.getUserId(),
                circleStarId,
                etTitle.getText().toString(),
                videoImg,
                starId,
                itemStartTime.getText().toString(),
                itemEndTime.getText().toString(),
                recommendId
        }) {
            @Override
            public void onComplete(Integer response) {
                customDialog.dismiss();
                // Closing only on success leaves the form and its input in place after an error.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // starId falls back to -1 when the extra is missing, which saveData then rejects.
        if (resultCode == CircleSearchListActivity.RESULT_PICKED) {
            starId = data.getIntExtra("starId", -1);
            starName = data.getStringExtra("starName");
            itemLabelContent.setText(starName);
            return;
        } else if (resultCode == RESULT_OK) {
            List<String> photoPaths = (List<String>) data.getExtras().getSerializable("photos");
            Log.e("resultCode", String.valueOf(photoPaths));
            if (photoPaths != null && photoPaths.size() > 0) {
                for (int i = 0; i < photoPaths.size(); i++) {
                    // Each photo gets its own map and upload, and each upload overwrites videoImg,
                    // so the last one to finish decides the saved image.
                    Map<String, String> fileMap = new HashMap<>();
                    Luban.with(this)
                            .load(photoPaths.get(i))
                            .ignoreBy(100)
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Returns false for empty paths and .gif files, so Luban does
                                    // not compress them.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file's path is sent under the form key
                                    // "upfile".
                                    fileMap.put("upfile", file.toString());
                                    fetchUpload(fileMap);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showMsg(CircleRecommendSaveActivity.this, "图片压缩失败");
                                }
                            }).launch();
                }
            }
        }
    }

    private void fetchUpload(Map<String, String> fileMap) {
        FileUploadWebInterface webInterface = new FileUploadWebInterface();
        // selectPath gets the upload results; only the first entry is used, its OSS path kept for
        // saving and its show URL loaded into the preview.
        new UploadFile<UploadImgDataEntity>(this, webInterface, null, fileMap) {
            @Override
            public void selectPath(List<UploadImgDataEntity> ds) {
                if (ds != null && ds.size() > 0) {
                    videoImg = ds.get(0).getOss();
                    GlideTools.loadImg(CircleRecommendSaveActivity.this, ivImage, ds.get(0).getShow());
                }
            }
        }.upload();
    }
}

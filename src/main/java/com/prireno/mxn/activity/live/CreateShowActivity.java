/*
 * Runs a form that creates or edits a live broadcast. Bound switches show or hide their optional
 * inputs, two horizontal attachment lists gather a cover image and a watch cover through an image
 * picker and upload, and a date picker sets the expected open time. If the activity starts with an
 * "id" extra, the existing broadcast is fetched and setData fills the form. The right title action
 * checks the form, copies it into a LiveCreateBean, submits it and opens the preview screen for a
 * result. liveId, which that result can update, decides whether going back reports RESULT_OK.
 */
package com.prireno.mxn.activity.live;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.AttachmentAdapter;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.LiveCreateBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.response.LiveData;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.CreateLiveInterface;
import com.prireno.mxn.webinterface.EditLiveInfoInterface;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.widget.CountEditText;
import com.prireno.mxn.widget.SwitchButton;
import com.prireno.mxn.widget.datepicker.CustomDatePicker;
import com.prireno.mxn.widget.datepicker.DateFormatUtils;
import com.prireno.mxn.widget.live.BottomWaitGoodsPop;
import com.prireno.mxn.widget.workstation.GoodInfoItemView;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateShowActivity extends NavigateBaseActivity {

    @BindView(R.id.title)
    GoodInfoItemView title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(com.prireno.mxn.R.id.et_share_count)
    CountEditText etShareCount;
    @BindView(R.id.rv_cover)
    RecyclerView rvCover;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.switch_notify)
    SwitchButton switchNotify;
    @BindView(R.id.switch_open_out)
    SwitchButton switchOpenOut;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.switch_watch_cover)
    SwitchButton switchWatchCover;
    @BindView(R.id.switch_public)
    SwitchButton switchPublic;
    @BindView(R.id.rv_watch_cover)
    RecyclerView rvWatchCover;
    @BindView(R.id.et_desc_count)
    CountEditText etDescCount;
    @BindView(R.id.rb_heng)
    RadioButton rbHeng;
    @BindView(R.id.rb_shu)
    RadioButton rbShu;
    @BindView(R.id.rg_container)
    RadioGroup rgContainer;
    @BindView(R.id.ll_public_container)
    LinearLayout llPublicContainer;
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    private BottomWaitGoodsPop mProductPop;

    @BindView(R.id.switch_cover)
    SwitchButton switchCover;
    @BindView(R.id.switch_pwd)
    SwitchButton switchPwd;
    @BindView(R.id.switch_share)
    SwitchButton switchShare;

    /**
     * Each case reveals or hides the input that belongs to one switch. switch_public is listed in
     * the annotation but has no case, so toggling it changes no visibility. Hidden inputs keep
     * their values, and navigateRightClick reads each one only while its switch is on.
     */
    @OnCheckedChanged({R.id.switch_cover, R.id.switch_pwd, R.id.switch_share, R.id.switch_public, R.id.switch_watch_cover, R.id.switch_open_out})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_cover:
                rvCover.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.switch_pwd:
                etPwd.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.switch_share:
                etShareCount.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.switch_watch_cover:
                rvWatchCover.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.switch_open_out:
                rgContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private AttachmentAdapter mAdapter, mAdapter1;
    /**
     * Each list starts with one blank entry from initData. Uploaded and loaded images are inserted
     * at index 0, so real images come before the blank entry, and a size of 1 means no image yet.
     */
    private List<UploadImgDataEntity> mAttachments = new ArrayList<>();
    private List<UploadImgDataEntity> mCoverAttachments = new ArrayList<>();
    private List<ProductBean> mProductBeans = new ArrayList<>();
    /**
     * 0 routes the next upload to mAttachments and any other value routes it to mCoverAttachments;
     * addPic sets it and fetchUpload reads it.
     */
    private int pictureType;
    private CustomDatePicker mTimerPicker;
    /**
     * Non-empty when editing: it comes from the "id" extra or from the preview screen's result.
     */
    private String liveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning keeps the focused field visible above the keyboard instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_show);
        // Binding must come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        setTitle("直播新增");
        setRightTitle("保存");
        initView();
        initData();
        initTimerPicker();
    }

    private void initTimerPicker() {
        // Shows the current time until the user picks one or loaded data replaces it.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        tvTime.setText(beginTime);
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(this, timestamp ->
                tvTime.setText(DateFormatUtils.long2Str(timestamp, true)), "2020-01-01 08:00", "2050-10-17 08:00");
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    private void showDatePickerDialogNormal() {
        // Passing the shown text opens the picker at the time on display, such as a loaded
        // expectOpenTime.
        mTimerPicker.show(tvTime.getText().toString());
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvCover.setLayoutManager(manager);
        rvCover.addItemDecoration(ItemDecorationTool.getDecoration(this));
        rvCover.setHasFixedSize(true);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        rvWatchCover.setLayoutManager(manager1);
        // Adds a 10dp right gap to every watch-cover item, converted to pixels for the device
        // density.
        rvWatchCover.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = new ScreenUtils(CreateShowActivity.this).dp2Px(10);
            }
        });
        UserBean user = Session.getInstance().getUser(this);
        // Users whose type is "1" never see the public section.
        if (user.getType().equals("1")) {
            llPublicContainer.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The blank entries are added before show() and showWatcher(), so each adapter is created
        // over a list that already holds its blank entry.
        mAttachments.add(new UploadImgDataEntity());
        mCoverAttachments.add(new UploadImgDataEntity());
        Intent intent = getIntent();
        liveId = intent.getStringExtra("id");
        show();
        showWatcher();
        // Only an "id" extra loads an existing broadcast; without one the form stays a blank
        // create form.
        if (!TextUtils.isEmpty(liveId)) {
            fetchData();
        }
    }

    private void fetchData() {
        EditLiveInfoInterface elii = new EditLiveInfoInterface();
        new WebService<LiveCreateBean>(this, elii, new Object[]{liveId}) {
            @Override
            public void onComplete(LiveCreateBean liveCreateBean) {
                // A null result leaves the form as it is.
                if (liveCreateBean != null) {
                    setData(liveCreateBean);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }

    private void show() {
        // The first call creates the adapter over mAttachments. Later calls only refresh it,
        // because the adapter holds the same list that uploads and setData change in place.
        if (mAdapter == null) {
            mAdapter = new AttachmentAdapter(mAttachments, this) {
                @Override
                public void addPic() {
                    pictureType = 0;
                    // The count is 2 - size. With only the blank entry (size 1) one image may be
                    // picked; after one upload (size 2) the count is 0.
                    ImagePickerInstance.getInstance().photoSelect(CreateShowActivity.this, 1 - mAttachments.size() + 1, true, 60);
                }
            };
            rvCover.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showWatcher() {
        if (mAdapter1 == null) {
            mAdapter1 = new AttachmentAdapter(mCoverAttachments, this) {
                @Override
                public void addPic() {
                    // pictureType is a shared field read when an upload starts, so it decides
                    // which list receives the image.
                    pictureType = 1;
                    // Same 2 - size count as the cover list, under the same request code 60.
                    ImagePickerInstance.getInstance().photoSelect(CreateShowActivity.this, 1 - mCoverAttachments.size() + 1, true, 60);
                }
            };
            rvWatchCover.setAdapter(mAdapter1);
        } else {
            mAdapter1.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Each returned path is uploaded on its own, so two photos mean two uploads, each
            // inserted at index 0 of the chosen list.
            if (requestCode == 60 || requestCode == 50) {
                @SuppressWarnings("unchecked")
                List<String> mList = (List<String>) data.getExtras().getSerializable("photos");
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        Map<String, String> params = new HashMap<>();
                        params.put("upfile", mList.get(i));
                        fetchUpload(params);
                    }
                }
            } else if (requestCode == 1) {
                // Request code 1 is the preview screen that starts after a successful submit. Its
                // id lets later saves carry liveId and makes going back report RESULT_OK.
                liveId = data.getStringExtra("id");
            }
        }

    }

    private void fetchUpload(Map<String, String> params) {
        // Captured now, because the upload callback runs later and pictureType may change if the
        // other list's picker is opened in the meantime.
        final int type = pictureType;
        FileUploadWebInterface fuwi = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(this, fuwi, null, params) {
            @Override
            public void selectPath(List<UploadImgDataEntity> list) {
                if (list != null && list.size() > 0) {
                    if (type == 0) {
                        // Inserting at 0 keeps the blank entry last and makes the newest image
                        // get(0), which navigateRightClick submits.
                        mAttachments.addAll(0, list);
                        show();
                    } else {
                        mCoverAttachments.addAll(0, list);
                        showWatcher();
                    }
                }
            }
        }.upload();
    }


    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        showDatePickerDialogNormal();
    }

    @Override
    public void navigateRightClick() {
        // The checks run in order and stop at the first failure: title, then a cover image (a size
        // of 1 means only the blank entry), then the description.
        if (title.getValue().length() == 0) {
            ToastUtils.showMsg(this, "请输入直播标题");
            return;
        }
        if (mAttachments.size() == 1) {
            ToastUtils.showMsg(this, "请上传封面图");
            return;
        }
        if (etDescCount.getValue().length() == 0) {
            ToastUtils.showMsg(this, "请输入描述");
            return;
        }
        UserBean user = Session.getInstance().getUser(this);
        LiveCreateBean liveCreateBean = new LiveCreateBean();
        // liveId is sent only when it is known, so a first save leaves it out.
        if (!TextUtils.isEmpty(liveId)) {
            liveCreateBean.setLiveId(liveId);
        }
        liveCreateBean.setUserId(user.getUserId());
        liveCreateBean.setMerchantId(user.getMerchantId());

        liveCreateBean.setTitle(title.getValue());
        liveCreateBean.setImg(mAttachments.get(0).getOss());
        liveCreateBean.setContent(etDescCount.getValue());
        liveCreateBean.setExpectOpenTime(tvTime.getText().toString());

        // Every flag is sent as 1 or 0; the matching value (password, share rule, product ids) is
        // set only when the flag is 1.
        if (switchNotify.isChecked()) {
            liveCreateBean.setIsSms(1);
        } else {
            liveCreateBean.setIsSms(0);
        }
        if (switchPwd.isChecked()) {
            liveCreateBean.setIsPass(1);
            liveCreateBean.setPass(etPwd.getText().toString());
        } else {
            liveCreateBean.setIsPass(0);
        }
        if (switchShare.isChecked()) {
            liveCreateBean.setIsShare(1);
            liveCreateBean.setShareRule(etShareCount.getValue());
        } else {
            liveCreateBean.setIsShare(0);
        }
        if (switchPublic.isChecked()) {
            liveCreateBean.setIsPublic(1);
            // mProductBeans is filled only by setData, so a new broadcast sends "".
            liveCreateBean.setProductIds(getProduct(mProductBeans));
        } else {
            liveCreateBean.setIsPublic(0);
        }
        if (switchWatchCover.isChecked()) {
            liveCreateBean.setIsCover(1);
            // A size above 1 means a real image comes before the blank entry; otherwise isCover is
            // 1 with no coverSrc.
            if (mCoverAttachments.size() > 1) {
                liveCreateBean.setCoverSrc(mCoverAttachments.get(0).getOss());
            }
        } else {
            liveCreateBean.setIsCover(0);
        }
        // When this switch is off, neither isMode nor streamMode is set on the bean.
        if (switchOpenOut.isChecked()) {
            liveCreateBean.setIsMode(1);
            // rbHeng maps to 0 and any other choice to 1, the same encoding setData reads back.
            if (rbHeng.isChecked()) {
                liveCreateBean.setStreamMode(0);
            } else {
                liveCreateBean.setStreamMode(1);
            }
        }


        CreateLiveInterface cli = new CreateLiveInterface();
        new WebService<LiveData>(this, cli, new Object[]{liveCreateBean}) {
            @Override
            public void onComplete(LiveData liveData) {
                // Starts the preview with the returned id under request code 1; its result is
                // handled in onActivityResult.
                Intent intent = new Intent();
                intent.putExtra("id", liveData.getLiveId());
                intent.setClass(CreateShowActivity.this, CreateShowPreviewActivity.class);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();

    }


    private void setData(LiveCreateBean liveBean) {
        title.setValue(liveBean.getTitle());
        // A watch cover is added only when the server has one. The title image is always inserted,
        // even if its fields are empty.
        if (!TextUtils.isEmpty(liveBean.getCoverSrc())) {
            UploadImgDataEntity imgDataEntity = new UploadImgDataEntity();
            imgDataEntity.setOss(liveBean.getCoverSrc());
            imgDataEntity.setShow(liveBean.getCoverSrcShow());
            mCoverAttachments.add(0, imgDataEntity);
        }

        UploadImgDataEntity entity = new UploadImgDataEntity();
        entity.setOss(liveBean.getTitleImg());
        entity.setShow(liveBean.getTitleImgShow());
        // These inserts go into lists that already hold the blank entry, which gives for example
        // [loaded image, blank].
        mAttachments.add(0, entity);
        etDescCount.setValue(liveBean.getContent());

        tvTime.setText(liveBean.getExpectOpenTime());

        etShareCount.setValue(liveBean.getShareRule());

        switchNotify.setChecked(liveBean.getIsSms() == 1);
        switchPwd.setChecked(liveBean.getIsPass() == 1);
        switchShare.setChecked(liveBean.getIsShare() == 1);
        switchPublic.setChecked(liveBean.getIsPublic() == 1);
        switchWatchCover.setChecked(liveBean.getIsCover() == 1);
        switchOpenOut.setChecked(liveBean.getIsMode() == 1);
        if (liveBean.getIsMode() == 1) {
            if (liveBean.getStreamMode() == null) {
                //默认竖屏
                rbShu.setChecked(true);
            } else {
                // 0 selects rbHeng and any other non-null value selects rbShu, which matches the
                // encoding in navigateRightClick.
                if (liveBean.getStreamMode() == 0) {
                    rbHeng.setChecked(true);
                } else {
                    rbShu.setChecked(true);

                }

            }
        }

        // Asks each switch to redraw after its checked state was set in code.
        switchNotify.invalidate();
        switchPwd.invalidate();
        switchShare.invalidate();
        switchPublic.invalidate();
        switchWatchCover.invalidate();
        switchOpenOut.invalidate();

        // The only place product data enters the form, so getProduct sees an empty list unless a
        // broadcast was loaded.
        mProductBeans.addAll(liveBean.getProductData());

        // Refreshes both adapters so the inserted images appear.
        show();
        showWatcher();
    }

    /**
     * Joins the product ids with commas and drops the trailing one: ids 3 and 7 give "3,7," and
     * then "3,7". An empty list gives "".
     */
    private String getProduct(List<ProductBean> mProductBeans) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mProductBeans.size(); i++) {
            sb.append(mProductBeans.get(i).getProductId()).append(",");
        }
        if (TextUtils.isEmpty(sb.toString())) {
            return "";
        } else {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
    }

    @Override
    public void navigateLeftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is reported only when a broadcast id is known, from the start extra or from
        // the preview's result.
        if (!TextUtils.isEmpty(liveId)) {
            setResult(RESULT_OK);
        }
        finish();

    }
}

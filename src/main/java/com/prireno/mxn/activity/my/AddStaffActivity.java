/*
 * Lets a user add a new staff member or edit an existing one, depending on the "id" extra, where 0
 * means add. onCreate binds the views and asks for camera and storage permissions. It then starts
 * two requests: one loads roles and, when editing, goes on to load the staff record; the other
 * loads the store list. Roles must load before the staff record, because the record's
 * comma-separated permissions are matched against the loaded roles to pre-check them. The
 * head-photo list starts with one empty placeholder, and photos are inserted in front of it. The
 * right title button checks the name and phone, then posts all fields.
 */
package com.prireno.mxn.activity.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.AttachmentAdapter;
import com.prireno.mxn.adapter.my.RoleAdapter;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.Role;
import com.prireno.mxn.bean.my.StaffInfo;
import com.prireno.mxn.bean.my.StaffList;
import com.prireno.mxn.bean.my.Store;
import com.prireno.mxn.tool.PermissionUtil;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.mine.GetRoleInterface;
import com.prireno.mxn.webinterface.mine.StaffAddListInterface;
import com.prireno.mxn.webinterface.mine.StaffInfoInterface;
import com.prireno.mxn.webinterface.mine.StoreListInterface;
import com.prireno.mxn.widget.CountEditText;
import com.suke.widget.SwitchButton;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddStaffActivity extends NavigateBaseActivity implements PermissionUtil.PermissionInterface {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.sb_pwd)
    SwitchButton sbPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.et_desc_count)
    CountEditText etDescCount;
    @BindView(R.id.ll_store)
    LinearLayout mLlStore;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_head)
    RecyclerView mRvHead;
    /**
     * Set to true in permissionSucceed when request 31 is granted.
     */
    private boolean hasPermission;
    /**
     * Stays 0 when adding; in the save request, 0 is sent as null.
     */
    private int id;//员工id
    private RoleAdapter mAdapter;
    private AttachmentAdapter mHeadAdapter;
    /**
     * Stays null until a store is picked or the staff record loads; in the second case only its
     * store id is filled.
     */
    private Store mStore;
    /**
     * Parallel to mStoreStrs: title i belongs to store i, so a picker index chosen from the titles
     * maps back to a Store here.
     */
    private List<Store> mStores = new ArrayList<>();
    private List<String> mStoreStrs = new ArrayList<>();
    private PermissionUtil permissionUtil = new PermissionUtil();
    /**
     * fetchRole replaces this list with the loaded roles; RoleAdapter is built on it in show(),
     * and the save step reads the checked flags back from it.
     */
    private List<Role> mRoleList = new ArrayList<>();
    /**
     * Backs the head-photo row; index 0 holds the real photo whenever the list has more than one
     * entry.
     */
    private List<UploadImgDataEntity> mAttachments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_staff);
        ButterKnife.bind(this);
        setTitle("员工设置");
        setRightTitle("保存");
        UserBean userBean = Session.getInstance().getUser(this);
        // The store row is hidden for users of type "2".
        if (userBean != null && "2".equals(userBean.getType())) {
            mLlStore.setVisibility(View.GONE);
        }
        permissionUtil.setCallBack(this);
        // Request code 31 is the one permissionSucceed checks for.
        permissionUtil.applyMultiPermission(this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 31);
        // When checked, the password is shown as visible text; otherwise it is masked.
        // TYPE_CLASS_TEXT is combined with each variation so the field stays a text input.
        sbPwd.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }else {
                etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            }
        });
        // initView runs first, so mRvHead already has its horizontal layout manager when
        // initData's showHead attaches the adapter.
        initView();
        initData();
        // fetchRole chains getStaffInfo in its callback, so roles are in place before the staff's
        // permissions are applied; getStores runs on its own.
        fetchRole();
        getStores();
    }

    private void initData() {
        // Read before fetchRole, whose callback uses it to choose between the add and edit paths.
        id = getIntent().getIntExtra("id", 0);
        // Empty placeholder entry, which the adapter presumably shows as the add-photo slot.
        mAttachments.add(new UploadImgDataEntity());
        showHead();
    }

    private void getStaffInfo() {
        StaffInfoInterface info = new StaffInfoInterface();
        new WebService<StaffInfo>(this, info, new Object[]{id}) {
            @Override
            public void onComplete(StaffInfo staffInfo) {
                if (staffInfo != null) {
                    et_name.setText(staffInfo.getName());
                    et_phone.setText(staffInfo.getMobile());
                    etDescCount.setValue(staffInfo.getRemark());
                    // A stored head image goes to index 0, in front of the placeholder, giving
                    // [photo, placeholder].
                    if (!TextUtils.isEmpty(staffInfo.getHeadImg())) {
                        imgDataEntity = new UploadImgDataEntity();
                        imgDataEntity.setShow(staffInfo.getHeadImg());
                        imgDataEntity.setOss(staffInfo.getHeadImgOss());
                        mAttachments.add(0, imgDataEntity);
                        showHead();
                    }
                    // Only the store id is filled; the label comes straight from the record's
                    // store name.
                    mStore = new Store();
                    mStore.setStoreId(staffInfo.getStoreId());
                    tvStore.setText(staffInfo.getStoreName());
                    String permissions = staffInfo.getPermissions();
                    if (!TextUtils.isEmpty(permissions)) {
                        // For example, "3,7" checks the roles with ids 3 and 7. Each entry must
                        // parse as an integer, or Integer.valueOf throws; " 7" with a space would
                        // fail.
                        String[] split = permissions.split(",");
                        for (Role role : mRoleList) {
                            for (String s : split) {
                                if (role.getId() == Integer.valueOf(s)) {
                                    role.setChecked(true);
                                    // Stops at the first matching id for this role.
                                    break;
                                }
                            }
                        }
                    }
                    // The role grid is built or refreshed half a second later on the UI thread, so
                    // it shows the checked flags.
                    new Handler().postDelayed(() -> runOnUiThread(() -> show()), 500);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebData();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        // Roles are shown two per row.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(manager);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvHead.setLayoutManager(linearLayoutManager);
        mRvHead.setHasFixedSize(true);
        mRvHead.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap to the right of each head-photo item.
                outRect.right = new ScreenUtils(AddStaffActivity.this).dp2Px(10);
            }
        });
    }

    private void showHead() {
        if (mHeadAdapter == null) {
            mHeadAdapter = new AttachmentAdapter(mAttachments, this) {
                @Override
                public void addPic() {
                    // Asks for 2 minus the list size: with only the placeholder (size 1) one photo
                    // may be picked, and with a photo plus the placeholder (size 2) none.
                    selectAttach(1 - mAttachments.size() + 1);
                }
            };
            mRvHead.setAdapter(mHeadAdapter);
        } else {
            mHeadAdapter.notifyDataSetChanged();
        }
    }

    private void selectAttach(int count) {
        // The picker's result comes back through onActivityResult.
        ImagePickerInstance.getInstance().photoSelect(this, count, true, 99);
    }

    /**
     * 获取角色
     */
    private void fetchRole() {
        UserBean userBean = Session.getInstance().getUser(this);
        // With no logged-in user, neither the roles nor the staff record are loaded.
        if (userBean == null) {
            return;
        }
        GetRoleInterface roleInterface = new GetRoleInterface();
        new WebService<List<Role>>(this, roleInterface, new Object[]{userBean.getUserId()}) {
            @Override
            public void onComplete(List<Role> roles) {
                if (roles != null) {
                    mRoleList = roles;
                    // A positive id means edit, so the staff record loads next. Otherwise the
                    // empty role grid is shown at once.
                    if (id > 0){
                        getStaffInfo();
                    }else {
                        show();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebData();
    }

    private void show() {
        // The adapter is created on the first call only; later calls just refresh it against the
        // list it was given.
        if (mAdapter == null) {
            mAdapter = new RoleAdapter(mRoleList, this);
            rv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        // Saving is triggered by the "保存" right title.
        fetchStaffAdd();
    }

    @Override
    public void permissionSucceed(int requestCode) {
        // Only request 31 changes state; other codes are ignored.
        switch (requestCode) {
            case 31:
                hasPermission = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void permissionFailed(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results on to permissionUtil, which was given this activity as its callback in
        // onCreate.
        permissionUtil.attachRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data and its extras are used without a null check, and only
        // the first photo is uploaded.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            List<String> photos = (List<String>) extras.getSerializable("photos");
            if (photos != null && photos.size() > 0) {
                Map<String, String> files = new HashMap<>();
                // Only the first picked path is sent, under the "upfile" key.
                files.put("upfile", photos.get(0));
                fetchUpload(files);
            }
        }
    }
    /**
     * Filled by getStaffInfo when the loaded record has a head image.
     */
    UploadImgDataEntity imgDataEntity;
    private void fetchUpload(Map<String, String> stringStringMap) {
        FileUploadWebInterface interf = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(this, interf, null, stringStringMap) {
            @Override
            public void selectPath(List<UploadImgDataEntity> ossDataEntityList) {
                if (ossDataEntityList != null && ossDataEntityList.size() > 0) {
                    // Uploaded entries go to the front, so the placeholder stays last and
                    // fetchStaffAdd reads the photo from index 0.
                    mAttachments.addAll(0, ossDataEntityList);
                    showHead();
                }
            }
        }.upload();
    }

    /**
     * 员工新增
     */
    private void fetchStaffAdd() {
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            return;
        }
        String userId = userBean.getUserId();
        Integer merchantId = userBean.getMerchantId();
        // 姓名
        String name = et_name.getText().toString();
        // 手机号
        String phone = et_phone.getText().toString();
        // 密码
        String pwd = etPwd.getText().toString();
        // 头像
        String oss = null;
        // Size 1 means only the placeholder is present, so oss stays null and no head image is
        // sent.
        if (mAttachments.size() > 1) {
            oss = mAttachments.get(0).getOss();
        }
        //校验
        if (StringUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // The note is optional and is not validated.
        String desc = etDescCount.getValue();
        // 权限
        String permissions = "";
        // Builds a comma list of checked role ids; for example, checked ids 3 and 7 give "3,7",
        // and no checked roles give "".
        for (int i = 0; i < mRoleList.size(); i++) {
            if (mRoleList.get(i).isChecked()) {
                if (!permissions.isEmpty()) {
                    permissions += ",";
                }
                permissions += mRoleList.get(i).getId();
            }
        }
        StaffAddListInterface interf = new StaffAddListInterface();
        // The store id is sent as null when no store was chosen, and the staff id as null when
        // adding. The password is read from etPwd again here.
        new WebService<StaffList>(this, interf, new Object[]{userId, merchantId, name, phone, oss, mStore == null ? null : mStore.getStoreId(),
                desc,
                permissions, id == 0 ? null : id,etPwd.getText().toString()}) {
            @Override
            public void onComplete(StaffList s) {
                // The activity closes on any completion; onError does nothing, so the form stays
                // open after a failure.
                if (id == 0) {
                    showToast("添加成功");
                } else {
                    showToast("编辑成功");
                }
                AddStaffActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebData();
    }

    @OnClick({R.id.tv_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_store:
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // If stores have not loaded, the picker list is empty and a selection
                        // changes nothing; otherwise options1 indexes mStores.
                        if (!mStoreStrs.isEmpty()) {
                            mStore = mStores.get(options1);
                            tvStore.setText(mStore.getTitle());
                        }
                    }
                }).build();
                // The picker opens on the first store.
                pvOptions.setSelectOptions(0);
                pvOptions.setTitleText("门店");
                pvOptions.setPicker(mStoreStrs);
                pvOptions.show();
                break;
        }
    }

    /**
     * 获取门店
     */
    private void getStores() {
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            return;
        }
        StoreListInterface storeListInterface = new StoreListInterface();
        // Loads the stores of the current user's merchant.
        new WebService<List<Store>>(this, storeListInterface, new Object[]{userBean.getMerchantId()}) {
            @Override
            public void onComplete(List<Store> stores) {
                if (stores != null) {
                    // Both lists are cleared before refilling, so a repeated load does not
                    // duplicate entries and the two lists stay aligned.
                    mStores.clear();
                    mStores.addAll(stores);
                    mStoreStrs.clear();
                    for (Store store : mStores) {
                        mStoreStrs.add(store.getTitle());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebDataWithoutProgress();
    }


}

/*
 * Screen for creating or editing one work entry. launch passes a WorkBean as the "work" extra, and
 * onCreate reads it: a missing extra switches to create mode with a fresh bean, while a present
 * one switches to edit mode and pre-fills the text box. Tapping the right-hand save action runs
 * commit, which validates the text, fills the bean and posts user id, content and job id through
 * JobSaveInterface, closing the screen on success.
 */
package com.prireno.mxn.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.WorkBean;
import com.prireno.mxn.webinterface.mine.JobSaveInterface;
import com.prireno.mxn.widget.CountEditText;

/**
 * 新增工作内容
 */
public class AddWorkActivity extends NavigateBaseActivity {
    @BindView(R.id.et_desc_count)
    CountEditText countEditText;
    private WorkBean workBean;
    /**
     * True for a new entry; decides whether the text box is pre-filled and whether commit sends
     * job id 0.
     */
    private boolean isnew = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work);
        butterknife.ButterKnife.bind(this);
        // 虚拟键盘弹出时 布局跟着向上移动
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        workBean = (WorkBean) getIntent().getSerializableExtra("work");
        if (workBean == null) {
            setTitle("新增工作");
            isnew = true;
            workBean = new WorkBean();
        }else{
            setTitle("编辑工作");
            isnew = false;
        }

        setRightTitle("保存");
        initView();
        initData();
    }


    /**
     * Passing null as workBean opens the screen in create mode.
     */
    public static void launch(Activity activity,WorkBean workBean){
        Intent intent=new Intent (activity,AddWorkActivity.class);
        intent.putExtra("work",workBean);
        activity.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private void initData(){
        if (!isnew) {
            initEditData();
        }
    }

    private void initEditData() {
        countEditText.setValue(workBean.getContent());
    }


    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        commit();
    }

    /**
     * Returns without any prompt when no user is logged in; an empty description shows a prompt
     * and sends nothing.
     */
    private void commit() {
        UserBean user = Session.getInstance().getUser(this);
        if(user == null) return;

        String desc = countEditText.getValue();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showMsg(this, "请输入工作内容");
            return;
        }
        workBean.setStaffName(user.getName());
        workBean.setContent(desc);
        // A new entry is sent with job id 0, while an edited entry keeps the id it arrived with.
        if (isnew) {
            workBean.setJobId(0);
        }else{
            workBean.setJobId(workBean.getJobId());
        }
       JobSaveInterface jsi  = new JobSaveInterface();
        new WebService<Integer>(AddWorkActivity.this, jsi, new  Object[]{user.getUserId(), workBean.getContent(),workBean.getJobId()}){

            @Override
            public void onComplete(Integer integer) {
                // The screen closes only after the server reports success, so the caller sees the
                // saved entry on return.
                AddWorkActivity.this.showToast("操作成功");
                AddWorkActivity.this.finish();
            }

            @Override
            public void onError(int code, String error) {

            }
        }.getWebData();

    }

    private void initView() {

    }
}

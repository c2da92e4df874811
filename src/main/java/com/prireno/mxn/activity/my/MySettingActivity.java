/*
 * Settings screen where each row opens another screen, plus an exit button that logs the user out.
 */
package com.prireno.mxn.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.LoginActivity;
import com.prireno.mxn.activity.my.setting.SettingMerchantActivity;
import com.prireno.mxn.activity.my.setting.SettingWarehouseActivity;
import com.prireno.mxn.activity.my.setting.SettingWordActivity;
import com.prireno.mxn.activity.workstation.GoodsLabelActivity;
import com.prireno.mxn.tool.SPHelper;

public class MySettingActivity extends NavigateBaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);
        setTitle("我的设置");
    }

    /**
     * One handler serves all seven ids, and the switch on the clicked view's id picks the branch.
     */
    @OnClick({R.id.rl_gg, R.id.rl_sj, R.id.rl_md, R.id.rl_yg, R.id.rl_ck, R.id.rl_sp, R.id.btn_exit})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_gg://通知公告
                nextActivity(SettingWordActivity.class);
                break;
            case R.id.rl_sj://商家信息
                nextActivity(SettingMerchantActivity.class);
                break;
            case R.id.rl_md://门店列表
                nextActivity(StoreListActivity.class);
                break;
            case R.id.rl_yg://员工管理
                nextActivity(ManageStaffActivity.class);
                break;
            case R.id.rl_ck://仓库管理
                nextActivity(SettingWarehouseActivity.class);
                break;
            case R.id.rl_sp://商品标签
                // Unlike the other rows, this one builds its own Intent so that it can pass a
                // "tag" extra of "tags".
                intent = new Intent(this, GoodsLabelActivity.class);
                intent.putExtra("tag","tags");
                startActivity(intent);
                break;
            case R.id.btn_exit://退出
                // Deletes the stored user, clears the preferences and nulls the session user
                // before starting LoginActivity; finish then closes this screen so Back cannot
                // return to it.
                SPHelper.deleteUser(this);
                SPHelper.clear(this);
                Session.getInstance().setUser(null);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

}

/*
 * Shows a screen titled "系统通知" from the activity_message layout. It binds its RecyclerView and
 * SmartRefreshLayout fields through ButterKnife after setContentView, which must run first so the
 * bound views exist.
 */
package com.prireno.mxn.activity.my.msg;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity extends NavigateBaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        setTitle("系统通知");

    }
}

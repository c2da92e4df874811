package com.prireno.mxn.activity;

import android.os.Bundle;
import android.view.View;

import com.prireno.mxn.R;
import com.raldaren.emilibrary.base.NavigateBaseActivity;

/**
 * Shown once the shop details are submitted (CompleteShopActivity): the shop now waits for review.
 * The button, like back, closes the screen.
 */
public class WaitCheckActivity extends NavigateBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_check);
        setTitle("等待审核");
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

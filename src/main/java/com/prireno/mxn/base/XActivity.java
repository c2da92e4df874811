/*
 * Activity base that only hands creation to the library BaseActivity and adds no behaviour of its
 * own.
 */
package com.prireno.mxn.base;

import android.os.Bundle;

import com.raldaren.emilibrary.base.BaseActivity;

public class XActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}

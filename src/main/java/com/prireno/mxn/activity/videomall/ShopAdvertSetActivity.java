/*
 * Shows the activity_shop_advert_set layout and nothing more; no views are bound and no listeners
 * or requests are set up.
 */
package com.prireno.mxn.activity.videomall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prireno.mxn.R;

public class ShopAdvertSetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_advert_set);
    }
}

/*
 * Screen that only inflates activity_shop_category_save as its content, with no logic, state or
 * input handling.
 */
package com.prireno.mxn.activity.videomall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prireno.mxn.R;

public class ShopCategorySaveActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category_save);
    }
}

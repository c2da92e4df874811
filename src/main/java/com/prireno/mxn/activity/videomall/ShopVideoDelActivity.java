/*
 * Shows the activity_shop_video_del layout and has no bound views, state or actions of its own.
 */
package com.prireno.mxn.activity.videomall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prireno.mxn.R;

public class ShopVideoDelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_del);
    }
}

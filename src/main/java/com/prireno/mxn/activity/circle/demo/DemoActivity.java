/*
 * Activity that only inflates the activity_demo layout when created; it holds no state and handles
 * no input.
 */
package com.prireno.mxn.activity.circle.demo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prireno.mxn.R;

public class DemoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
    }

}

/*
 * Shows WorkStationFragment full-screen in a plain container layout, adding it once when the
 * activity is first created.
 */
package com.prireno.mxn.fragment.workstate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prireno.mxn.R;
import com.prireno.mxn.fragment.WorkStationFragment;

/**
 * 工作台: the merchant's tool grid (WorkStationFragment) as a screen of its own.
 */
public class WorkStateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, WorkStationFragment.newInstance())
                    .commit();
        }
    }
}

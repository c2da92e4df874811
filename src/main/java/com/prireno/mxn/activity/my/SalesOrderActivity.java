package com.prireno.mxn.activity.my;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prireno.mxn.R;
import com.prireno.mxn.fragment.OrderFragment;

/**
 * 销售订单: the merchant's order tabs (OrderFragment, which also sets its toolbar as this screen's
 * action bar).
 */
public class SalesOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, OrderFragment.newInstance())
                    .commit();
        }
    }
}

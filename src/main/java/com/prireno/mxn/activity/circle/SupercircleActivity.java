/*
 * Screen listing circles in two tabs, each backed by a fragment inside a NoScrollViewPager, with
 * dividers between the tabs. The toolbar back button closes the screen. When the session's
 * operationInfo contains "9018", a right-hand icon and a floating button appear: the icon opens
 * CreateSuperCircleActivity and the button opens CircleSearchListActivity.
 */
package com.prireno.mxn.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.circle.join.CircleSearchListActivity;
import com.prireno.mxn.fragment.circle.Circle01Fragment;
import com.prireno.mxn.fragment.circle.Circle02Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupercircleActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    /**
     * Order matters: entry i is shown under the title at index i built in initView.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation);
        ButterKnife.bind(this);
        initBar();
        initView();
    }

    private void initView() {

        // The pager is linked before it has an adapter; TabLayout watches for adapter changes, so
        // the tabs fill in once setAdapter runs below.
        tabLayout.setupWithViewPager(vpContent);
        // Child 0 of TabLayout is the strip holding the tab views; dividers are drawn only between
        // tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // Index 0 is Circle02Fragment with argument 3 and index 1 is Circle01Fragment with
        // argument 0, paired with the two titles below.
        fragments.add(Circle02Fragment.newInstance(3));
        fragments.add(Circle01Fragment.newInstance(0));
        List<String> title = new ArrayList<>();
        title.add("我加入的星球");
        title.add("我的星球");
        vpContent.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments, title));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Circle01Fragment.newInstance(0).onResume();
        Circle02Fragment.newInstance(3).onResume();
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("赢利星球");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Without "9018", ivRight and fab keep their layout defaults and get no listeners here.
        if (Session.getInstance().operationInfo.contains("9018")){
            ivRight.setImageResource(R.drawable.ic_jia);
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(SupercircleActivity.this, CircleSearchListActivity.class));
                }
            });
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(SupercircleActivity.this, CreateSuperCircleActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    private static String buildTransaction(final String type) {
        return System.currentTimeMillis() + type;
    }
}

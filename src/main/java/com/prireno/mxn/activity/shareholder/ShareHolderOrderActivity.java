/*
 * Shows a three-tab pager of order lists for the card id passed in the "hotId" extra and sends
 * search and tab changes to the list on the current tab. init builds the three list fragments and
 * the adapter, and initBar wires the search box, search icon and back button. The listeners share
 * position, the current tab index, and flag, which turns on reloading when tabs change. The
 * fragments are assigned only in init, so the listeners depend on init having run before the user
 * can press Enter, tap search or change tabs.
 */
package com.prireno.mxn.activity.shareholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShareHolderOrderActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    View ivSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * One list fragment per tab, assigned in init; the listeners pick one by position 0, 1 or 2.
     */
    ShareHolderOrderListFragment01 freecaListFragment01;
    ShareHolderOrderListFragment02 freecaListFragment02;
    ShareHolderOrderListFragment03 freecaListFragment03;

    List<Fragment> list;
    /**
     * Initial search text given to every fragment; it starts empty, so each list first loads
     * unfiltered.
     */
    String text = "";

    private String cardId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order2);
        // Binding must come after setContentView, because the generated binding looks the views up
        // in the window's decor view.
        ButterKnife.bind(this);
        // May be null if the extra is missing; it is passed unchanged to each fragment under the
        // "cardId" argument.
        cardId = getIntent().getStringExtra("hotId");
        initBar();
        init();
    }

    private void initBar() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press (down then up) searches once;
                // with empty text the method returns false and the key is not consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    if(!TextUtils.isEmpty(etSearch.getText().toString())){
                        // The query is sent only when Utils.isFastClick() returns true, but the
                        // Enter event is consumed either way.
                        if(Utils.isFastClick()){
                            if(position==0){
                                freecaListFragment01.setFreeca("2",etSearch.getText().toString());
                            }else if(position==1){
                                freecaListFragment02.setFreeca("2",etSearch.getText().toString());
                            }else if(position==2){
                                freecaListFragment03.setFreeca("2",etSearch.getText().toString());
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Unlike the Enter key, the icon does not check for empty text; an empty box sends
        // setFreeca("2", ""), which sets the fragment's filter to "" and reloads.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastClick()){
                    if(position==0){
                        freecaListFragment01.setFreeca("2",etSearch.getText().toString());
                    }else if(position==1){
                        freecaListFragment02.setFreeca("2",etSearch.getText().toString());
                    }else if(position==2){
                        freecaListFragment03.setFreeca("2",etSearch.getText().toString());
                    }
                }
            }
        });
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("活动订单核销");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void init() {
        // Reaches into the TabLayout's first child as a LinearLayout to draw the divider drawable
        // between the tab views.
        LinearLayout linearLayout= (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this,R.drawable.divider));

        tabLayout.setupWithViewPager(vpContent);
        List<String> title = new ArrayList<>();
        title.add("未核销");
        title.add("已核销");
        title.add("已退货");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored so the search listeners know which fragment to query.
                position=tab.getPosition();
                // Reloads only after flag is 1, which is set only once tab 2 has been selected;
                // e.g. 0→1 and 1→2 do not reload (flag is checked before it is set), but a later
                // 2→0 clears the box and calls setFreeca("1", "") on fragment 01.
                if(flag==1){
                    etSearch.setText("");
                    if(position==0){
                        freecaListFragment01.setFreeca("1","");
                    }else if(position==1){
                        freecaListFragment02.setFreeca("1","");
                    }else if(position==2){
                        freecaListFragment03.setFreeca("1","");
                    }
                }
                if(position==2){
                    flag=1;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

        // List order fixes the tab order: index 0 is fragment 01 with "1", index 1 is fragment 02
        // with "2", index 2 is fragment 03 with "9", and each also receives "4"; for fragment 01
        // these land in its "states" and "type" arguments.
        list = new ArrayList<>();
        String std ="1";
        String states ="4";
        freecaListFragment01 = ShareHolderOrderListFragment01.newInstance(cardId,text,std,states);
        list.add(freecaListFragment01);

        freecaListFragment02 = ShareHolderOrderListFragment02.newInstance(cardId,text,"2",states);
        list.add(freecaListFragment02);
        freecaListFragment03 = ShareHolderOrderListFragment03.newInstance(cardId,text,"9",states);
        list.add(freecaListFragment03);

        // The pager gets its pages only here, after the tab listener is registered, and the three
        // titles line up with the list by index.
        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager(),list,title);
        vpContent.setAdapter(adapter);
    }

    /**
     * Index of the selected tab; it starts at 0 to match the pager's first page before any tab
     * event fires.
     */
    int position=0;
    // Set to 1 once the third tab has been shown; from then on switching tabs clears the search and reloads
    int flag=0;
}

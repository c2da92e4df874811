/*
 * Settings screen for one star, which arrives as the serializable "CircleItem" extra. onCreate
 * binds the views and wires two direct actions: opening the member upgrade page and deleting the
 * star after a confirmation dialog. Each onResume fetches StarDetail through StarDetailInterface
 * and rebuilds the title bar and the settings list from the counts it returns. The latest
 * StarDetail is kept in results, and the upgrade action reads it to pass member counts and price
 * to CircleAddNumberActivity. Every list item opens a further settings screen and forwards the
 * same CircleItem extra.
 */
package com.prireno.mxn.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.circle.recommend.CircleRecommendListActivity;
import com.prireno.mxn.activity.circle.setting.CircleManagerActivity;
import com.prireno.mxn.activity.circle.setting.EditCircleActivity;
import com.prireno.mxn.activity.circle.setting.LabelManagementActivity;
import com.prireno.mxn.activity.circle.setting.MemberReviewActivity;
import com.prireno.mxn.activity.circle.setting.MembersManagerActivity;
import com.prireno.mxn.adapter.AttachmentAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.StarDetail;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.circle.StarDetailInterface;
import com.prireno.mxn.webinterface.circle.setting.CircleDelInterface;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class CircleSettingActivity extends AppCompatActivity {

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
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_head_img)
    ImageView tvHeadImg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.groupListView)
    QMUIGroupListView mGroupListView;
    private QMUITipDialog customDialog;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    private CircleList circleItem;
    private AttachmentAdapter mAdapterOut;
    /**
     * The last StarDetail from getData; it stays null until the first response arrives.
     */
    StarDetail results;
    @BindView(R.id.tv_add_num)
    TextView tv_add_num;
    @BindView(R.id.iv_del)
    ImageView iv_del;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_setting);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        // Read once here; every later star id sent to the server comes from this object.
        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");

        tv_name.setText(circleItem.getTitle());
        tv_add_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the counts and price from the latest detail response;
                // CircleAddNumberActivity treats any missing extra as 0.
                Intent intents = new Intent(CircleSettingActivity.this,CircleAddNumberActivity.class);
                intents.putExtra("starId",circleItem.getStarId());
                intents.putExtra("staffNum",results.getStaffNum());//原有成员数量
                intents.putExtra("ceilingNum",results.getCeilingNum());//可加入的最大成员数量
                intents.putExtra("starMemberPrice",results.getStarMemberPrice());//每人费用
                startActivity(intents);
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.show(CircleSettingActivity.this, "温馨提示", "你确定要删除此星球吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Deletion is requested only from the OK button of the
                                // confirmation dialog.
                                delCircle(circleItem.getStarId());
                                return false;
                            }
                        })
                .setButtonOrientation(LinearLayout.HORIZONTAL);
            }
        });

    }

    /**
     * Needs a logged-in user; on success it opens SupercircleActivity, and on either outcome it
     * hides the loading dialog.
     */
    private void delCircle(int starId){
        customDialog.show();
        UserBean user = Session.getInstance().getUser(CircleSettingActivity.this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<Integer>(this, new CircleDelInterface(),new Object[]{user.getUserId(),starId}) {
            @Override
            public void onComplete(Integer results) {
                customDialog.dismiss();
                Intent intent = new Intent(CircleSettingActivity.this, SupercircleActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                // Errors only hide the dialog, and no message is shown.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means the counts are re-read every time this screen returns to the
        // front, including after coming back from a sub-screen.
        getData();
    }

    private void getData() {
        // Errors are ignored, so the list keeps whatever it last showed, or stays empty on the
        // first load.
        new WebService<StarDetail>(this, new StarDetailInterface(), new Object[]{Session.getInstance().getUser(CircleSettingActivity.this).getUserId(), circleItem.getStarId()}) {
            @Override
            public void onComplete(StarDetail results) {
                CircleSettingActivity.this.results = results;
                initBar(results.getStaffNum(), results.getAdminStaffNum(), results.getApplyStaffNum());

                // The upgrade entry is visible only for type 2 stars, but its text is set either
                // way, e.g. ceilingNum 50 puts 50 into the message.
                if (results.getType() == 2){
                    tv_add_num.setVisibility(View.VISIBLE);
                }else {
                    tv_add_num.setVisibility(View.GONE);
                }
                tv_add_num.setText("此星球最多可加入"+results.getCeilingNum()+"人，点击申请升级");

            }
            @Override
            public void onError(int i, String errorMsg) {
            }
        }.getWebData();
    }

    /**
     * Runs on every successful detail response and rebuilds the bar and the whole list from the
     * three counts passed in.
     */
    private void initBar(int staffNum, int adminStaffNum, int applyStaffNum) {
        ivLeft.setImageResource(R.mipmap.back);

        rlRight.setVisibility(View.GONE);
        tvTitle.setText("星球设置");
        tvTitle.setTextColor(Color.BLACK);

        // The head image comes from the Intent's circleItem, not from the fetched StarDetail.
        GlideTools.loadRoundImg(this, tvHeadImg, circleItem.getMasterHeadImg());

        // Used as the item height for the three items that show counts.
        int normalSize = QMUIResHelper.getAttrDimen(this, R.attr.qmui_list_item_height);

        QMUICommonListItemView itemWithChevron1 = mGroupListView.createItemView("编辑资料");
        itemWithChevron1.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        // The counts appear as detail text, e.g. staffNum 12 shows as 12 followed by the person
        // suffix.
        QMUICommonListItemView itemWithChevron2 = mGroupListView.createItemView(null, "星球成员", staffNum + "人", 1, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, normalSize);
        QMUICommonListItemView itemWithChevron11 = mGroupListView.createItemView(null, "管理员", adminStaffNum + "人", 1, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, normalSize);

        QMUICommonListItemView itemWithChevron3 = mGroupListView.createItemView(null, "成员审核", applyStaffNum + "人", 1, QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON, normalSize);

        QMUICommonListItemView itemWithChevron4 = mGroupListView.createItemView("标签管理");
        itemWithChevron4.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView itemWithChevron5 = mGroupListView.createItemView("广告设置");
        itemWithChevron5.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        // Items are told apart by their displayed text
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One new Intent per click; because items are matched by title, renaming a title
                // in createItemView also needs the matching string below.
                Intent intent = new Intent() ;
                if (v instanceof QMUICommonListItemView) {
                    CharSequence text = ((QMUICommonListItemView) v).getText();
                    if ("编辑资料".equals(text)) {
                        // Editing refetches StarDetail instead of reusing results, then forwards
                        // its isDataShow flag along with CircleItem.
                        new WebService<StarDetail>(CircleSettingActivity.this,new StarDetailInterface(),new Object[]{Session.getInstance().getUser(CircleSettingActivity.this).getUserId(), circleItem.getStarId()}) {
                            @Override
                            public void onComplete(StarDetail results) {
                                intent.setClass(CircleSettingActivity.this, EditCircleActivity.class);
                                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                                intent.putExtra("isDataShow", results.isDataShow);
                                startActivity(intent);
                            }
                            @Override
                            public void onError(int i, String errorMsg) {
                            }
                        }.getWebData();

                    } else if ("星球成员".equals(text)) {
                        intent.setClass(CircleSettingActivity.this, MembersManagerActivity.class);
                        intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                        startActivity(intent);
                    } else if ("成员审核".equals(text)) {
                        intent.setClass(CircleSettingActivity.this, MemberReviewActivity.class);
                        intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                        startActivity(intent);
                    } else if ("标签管理".equals(text)) {
                        intent.setClass(CircleSettingActivity.this, LabelManagementActivity.class);
                        intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                        startActivity(intent);
                    } else if ("管理员".equals(text)) {
                        intent.setClass(CircleSettingActivity.this, CircleManagerActivity.class);
                        intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                        startActivity(intent);
                    } else if ("广告设置".equals(text)) {
                        intent.setClass(CircleSettingActivity.this, CircleRecommendListActivity.class);
                        intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                        startActivity(intent);
                    }
                }
            }
        };


        // Cleared first because initBar runs on every onResume, and without this each visit would
        // stack another copy of the section.
        mGroupListView.removeAllViews();

        QMUIGroupListView.newSection(this).addItemView(itemWithChevron1, listener)
                .addItemView(itemWithChevron2, listener)
                .addItemView(itemWithChevron11, listener)
                .addItemView(itemWithChevron3, listener)
                .addItemView(itemWithChevron4, listener)
                .addItemView(itemWithChevron5, listener)
                .setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0)
                .addTo(mGroupListView);

    }

    /**
     * The back area closes the screen, and tv_publish opens CircleShareListActivity with the same
     * CircleItem extra.
     */
    @OnClick({R.id.ll_left, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_publish:
                Intent intent = new Intent(CircleSettingActivity.this, CircleShareListActivity.class);
                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                startActivity(intent);
                break;
        }
    }


}

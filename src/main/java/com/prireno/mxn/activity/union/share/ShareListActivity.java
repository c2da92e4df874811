/*
 * Shows three sections for the activity id passed in the intent: cards, bags and the products of
 * one promo, each in its own list. onCreate binds the views, builds a loading dialog and wires the
 * lists to their adapters in init. Every onResume empties the three backing lists and calls
 * getDatas, so the screen reloads each time it returns to the foreground. getDatas asks the web
 * service for the current user's data. Its callback refills the lists and shows or hides each
 * section, and the promo section also gets a title, a status tag and a share button that only
 * works while the promo has not ended.
 */
package com.prireno.mxn.activity.union.share;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.union.UnionShareListAdapter;
import com.prireno.mxn.adapter.union.UnionShareListAdapter3;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionShareBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.union.UnionShareListInterface;
import com.prireno.mxn.widget.DividerItemDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends AppCompatActivity {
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
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    SwipeMenuRecyclerView recyclerView2;
    @BindView(R.id.rv3)
    SwipeMenuRecyclerView recyclerView3;
    @BindView(R.id.tv_titlep)
    TextView tvTitlep;
    @BindView(R.id.tv_sub_titlep)
    TextView tvSubTitlep;
    @BindView(R.id.tv_sharep)
    TextView tvSharep;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.ll_bag)
    LinearLayout llBag;
    @BindView(R.id.ll_promo)
    LinearLayout llPromo;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * The three lists below are handed to the adapters by reference and are only refilled in place
     * with clear and addAll, so each adapter keeps seeing the same list object; assigning a new
     * list would leave the adapter showing the old one.
     */
    private UnionShareListAdapter mAdapter;
    /**
     * Despite the numbering, this adapter drives recyclerView2 with mPromos, while mAdapter3
     * drives recyclerView3 with mBags.
     */
    private CommonAdapter mAdapter2;
    private UnionShareListAdapter3 mAdapter3;
    private List<UnionShareBean.CardDTO> mCards = new ArrayList<>();
    private List<UnionShareBean.BagDTO> mBags = new ArrayList<>();
    private List<UnionShareBean.ShareProductBean> mPromos = new ArrayList<>();
    /**
     * Read from the "activityId" extra; it is null when the extra is missing and is passed to the
     * web service as it is.
     */
    private String activityId;

    /**
     * Shown at the start of each fetch and dismissed on every way out: no user, a result, or an
     * error.
     */
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_share_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        activityId = getIntent().getStringExtra("activityId");
        // The adapters are created here, before onResume first runs, because onResume calls
        // notifyDataSetChanged on them.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing and notifying before the fetch removes stale rows, so a failed or skipped fetch
        // leaves the lists empty rather than outdated.
        mCards.clear();
        mBags.clear();
        mPromos.clear();
        mAdapter.notifyDataSetChanged();
        mAdapter2.notifyDataSetChanged();
        mAdapter3.notifyDataSetChanged();
        getDatas();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("商品分享");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.add_black);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.setHasFixedSize(true);
        recyclerView2.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        recyclerView3.setHasFixedSize(true);
        recyclerView3.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView3.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new UnionShareListAdapter(mCards, this);
        // Each promo row shows the product image, its name and a line built from two prices; for
        // example a commissionPrice of 5 and a sharePrice of 2 gives "商家提点 5 / 分享提点 2". The head
        // image is hidden on every row.
        mAdapter2 = new CommonAdapter<UnionShareBean.ShareProductBean>(this, R.layout.item_share_promo_list, mPromos) {
            @Override
            protected void convert(ViewHolder holder, UnionShareBean.ShareProductBean o, int position) {
                GlideTools.loadImg(ShareListActivity.this, (ImageView) holder.getView(R.id.iv_title), o.productTitleImg);
                holder.setText(R.id.tv_name, o.productTitle);
                holder.setText(R.id.tv_p, "商家提点 " + o.commissionPrice + " / 分享提点 " + o.sharePrice);
                ((ImageView)holder.getView(R.id.iv_head)).setVisibility(View.GONE);
            }
        };
        mAdapter3 = new UnionShareListAdapter3(mBags, this);
        recyclerView.setAdapter(mAdapter);
        recyclerView2.setAdapter(mAdapter2);
        recyclerView3.setAdapter(mAdapter3);
    }

    private void getDatas() {
        customDialog.show();
        // Without a logged-in user nothing is fetched, and the lists stay empty from the clear in
        // onResume.
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        // The service arguments go in this order: user id first, then activity id.
        new WebService<UnionShareBean>(this, new UnionShareListInterface(), new Object[]{userBean.getUserId(), activityId}) {
            @Override
            public void onComplete(UnionShareBean result) {
                customDialog.dismiss();
                // Each section is handled on its own: a non-empty list shows its container and
                // replaces the rows, while an empty one hides the container and leaves the old
                // rows untouched.
                if (!result.card.isEmpty()) {
                    llCard.setVisibility(View.VISIBLE);
                    mCards.clear();
                    mCards.addAll(result.card);
                    mAdapter.notifyDataSetChanged();
                } else {
                    llCard.setVisibility(View.GONE);
                }
                if (!result.bag.isEmpty()) {
                    llBag.setVisibility(View.VISIBLE);
                    mBags.clear();
                    mBags.addAll(result.bag);
                    mAdapter3.notifyDataSetChanged();
                } else {
                    llBag.setVisibility(View.GONE);
                }
                if (!result.promo.isEmpty()) {
                    llPromo.setVisibility(View.VISIBLE);
                    mPromos.clear();
                    // Only the first promo entry is used; its productInfo becomes the rows, and
                    // its title, state, text and share data fill the header.
                    mPromos.addAll(result.promo.get(0).productInfo);
                    mAdapter2.notifyDataSetChanged();
                    tvTitlep.setText(result.promo.get(0).title);
                    // Only an isEnd of 1 counts as ended, and any other value takes the ongoing
                    // branch. The value is turned into a string for statusForTips, so 1 becomes
                    // "1".
                    if (result.promo.get(0).isEnd == 1) {
                        tvSharep.setBackgroundResource(R.drawable.btn_gray_bg);
                        // Removing the listener makes the grayed share button do nothing when
                        // tapped.
                        tvSharep.setOnClickListener(null);
                        tvTips.setBackgroundResource(UnionUtil.statusForTips(result.promo.get(0).isEnd + ""));
                        tvTips.setText("已结束");
                    } else {
                        tvSharep.setBackgroundResource(R.drawable.btn_bg);
                        tvTips.setBackgroundResource(UnionUtil.statusForTips(result.promo.get(0).isEnd + ""));
                        tvTips.setText("进行中");
                        tvSubTitlep.setText(result.promo.get(0).describe);
                        tvSharep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap starts a new background thread, so the share call does
                                // not run on the main thread.
                                new Thread(() -> WxShareUtils.shareWeb(ShareListActivity.this, "YOUR_WX_APP_ID", result.promo.get(0).shareUrl, result.promo.get(0).title, result.promo.get(0).describe, result.promo.get(0).titleImg)).start();
                            }
                        });
                    }
                } else {
                    llPromo.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(int code, String msg) {
                // On failure only the dialog is closed; the lists stay empty from onResume and
                // each section keeps whatever visibility it had before.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }
}

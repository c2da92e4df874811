/*
 * Shows a bottom sheet where quantities are chosen per size entry of one product in a video, and
 * then confirmed. onCreateView binds the views and starts a request for the product's spec list.
 * The reply fills the header, the limit and minimum labels, and the shared App.specs list that
 * backs the row adapter. Each quantity change is written back into App.specs, and JiSuan
 * recomputes the total count and price. onStart sizes and expands the sheet and wires the confirm,
 * detail and close buttons. Confirm does nothing until the reply has arrived, and it blocks totals
 * under the minimum before passing the merchant id and isSpell flag to the caller.
 */
package com.prireno.mxn.activity.bottomfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.mall.TiktokDetailMainActivity;
import com.prireno.mxn.adapter.mall.ShowSpecSheetChildAdapter;
import com.prireno.mxn.adapter.union.UnionAcitivityMusicAdapter;
import com.prireno.mxn.bean.mall.SpecificaData;
import com.prireno.mxn.bean.union.UnionActivityMusicBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.mall.MerchantVideoProductGetSizeListInterface;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShowSpecSheetFragment extends BottomSheetDialogFragment {

    private List<UnionActivityMusicBean.ListDTO> mStores = new ArrayList<>();
    private View view;
    private Context mContext;
    private UnionAcitivityMusicAdapter mAdapter;
    private BottomSheetBehavior<FrameLayout> behavior;
    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;
    private ImageView iv_head;
    private TextView tv_total_price, tv_title, tv_min_number, tv_minNumber, tv_sub_title, tv_total_price2;
    private ImageView iv_close;
    private TextView tv_num, tv_confirm, tv_detail;
    private SwipeMenuRecyclerView recyclerView;
    ShowSpecSheetChildAdapter adapter;
    private ViewPager view_pager;
    private TextView tv_limitBuyNumber, tv_sales;
    private String isPackage;
    /**
     * Totals from the latest JiSuan run. totalCount matches the number shown in tv_num.
     */
    Float totalPrice = 0.0f;
    Integer totalCount = 0;
    private String videoId, productId;

    private String packageNumber;
    /**
     * When true, initViews hides the detail link; when false, it shows it.
     */
    private boolean showDetail;
    private String minNumber;
    /**
     * Stays null until the spec request succeeds. Confirm returns early while it is null, so a
     * skipped or failed request leaves confirm doing nothing.
     */
    SpecificaData specData;
    private ImageView iv_zhibao;

    /**
     * Shows the detail link when passed true and hides it otherwise, then returns the sheet for
     * chaining. tv_detail is bound in initViews, so this must run after the view is created. It
     * overrides the visibility chosen from showDetail.
     */
    public ShowSpecSheetFragment hideDetail(boolean show) {
        tv_detail.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public ShowSpecSheetFragment() {
    }

    /**
     * videoId and productId feed both the spec request and the detail screen. showDetail sets the
     * detail link's first visibility.
     */
    public ShowSpecSheetFragment(boolean showDetail, String videoId, String productId, BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.videoId = videoId;
        this.showDetail = showDetail;
        this.productId = productId;
        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the framework re-creates lacks its video's product and its caller's listener, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }


    /**
     * flag is "222222" when sent from confirm. merchantId and isSpell are copied from the loaded
     * spec data.
     */
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String flag, String merchantId, boolean isSpell); //flag区分不同事件
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        //底部弹窗容器背景设为透明
        dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            //初始为展开状态
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Listeners are attached only when the sheet container is found, and after behavior is
            // set, because they use behavior. Each onStart replaces them.
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //数据尚未加载完成
                    if (specData == null) {
                        return;
                    }
                    // tv_num shows the count JiSuan summed, so this compares the server minimum
                    // with the current total. For example, with minNumber "10" and 6 items picked,
                    // the toast appears and the sheet stays open.
                    if (specData.isMin.equals("1") && Integer.parseInt(specData.minNumber) > Integer.parseInt(tv_num.getText().toString())) {
                        ToastUtils.showMsg(mContext, "您还没有达到起订数量");
                        return;
                    }
                    // The caller is told before the sheet is hidden.
                    baseFullBottomSheetFragmentClick.onClick("222222",specData.merchantId,specData.isSpell);
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, TiktokDetailMainActivity.class).putExtra("videoId", videoId).putExtra("productId", productId));
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                }
            });
        }
    }

    /**
     * Two-thirds of the screen height, with the removed third rounded down. For example, 2340 px
     * gives 2340 - 780 = 1560.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        view = inflater.inflate(R.layout.layout_specification_bottomsheet, container, false);
        // initViews ends by starting the request, so the reply can arrive before or after onStart
        // wires the buttons. The reply handler sets views only, never listeners.
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        iv_head = view.findViewById(R.id.iv_head);
        tv_title = view.findViewById(R.id.tv_title);
        iv_close = view.findViewById(R.id.iv_close);
        iv_zhibao = view.findViewById(R.id.iv_zhibao);
        tv_total_price = view.findViewById(R.id.tv_total_price);
        tv_num = view.findViewById(R.id.tv_num);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_min_number = view.findViewById(R.id.tv_min_number);
        tv_detail = view.findViewById(R.id.tv_detail);
        tv_limitBuyNumber = view.findViewById(R.id.tv_limitBuyNumber);
        tv_minNumber = view.findViewById(R.id.tv_minNumber);
        tv_sales = view.findViewById(R.id.tv_sales);
        if (showDetail) {
            tv_detail.setVisibility(View.GONE);
        } else {
            tv_detail.setVisibility(View.VISIBLE);
        }
        tv_total_price2 = view.findViewById(R.id.tv_total_price2);
        recyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        view_pager = view.findViewById(R.id.view_pager);
        getDatas();

    }

    /**
     * Sums number and number × retailPrice over every entry in App.specs, parsing both from
     * strings, so a non-numeric entry throws. For example, entries (2, "9.99") and (1, "5.5") give
     * count 3 and price 25.48. The BigDecimal step rounds the float sum half up to two places
     * before display.
     */
    private void JiSuan() {
        Integer number = 0;
        Float price = 0.0f;
        for (int i = 0; i < App.specs.size(); i++) {
            number = number + Integer.parseInt(App.specs.get(i).number);
            price = price + Integer.parseInt(App.specs.get(i).number) * Float.parseFloat(App.specs.get(i).retailPrice);
        }
        totalCount = number;
        totalPrice = price;
        tv_num.setText(number.toString());
        Float subtotal = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_total_price2.setText(subtotal.toString());
    }

    private void getDatas() {
        // Without a signed-in user no request is made, so the sheet shows only its layout and
        // confirm stays inert.
        if (Session.getInstance().getUser(getActivity()) == null) {
            return;
        }
        MerchantVideoProductGetSizeListInterface webInterface = new MerchantVideoProductGetSizeListInterface();
        WebService<SpecificaData> webService = new WebService<SpecificaData>(getActivity(), webInterface, productId, videoId) {
            @Override
            public void onComplete(SpecificaData result) {
                // A reply that lands after the sheet has gone (closed or rotated away) is dropped.
                if (result != null && isAdded()) {
                    specData = result;
                    // The flags arrive as strings, and only "1" shows the limit and minimum
                    // labels.
                    if (specData.isLimitBuy.equals("1")) {
                        tv_limitBuyNumber.setVisibility(View.VISIBLE);
                        tv_limitBuyNumber.setText("限购数量:" + result.limitBuyNumber);
                    } else {
                        tv_limitBuyNumber.setVisibility(View.GONE);
                    }
                    if (specData.isMin.equals("1")) {
                        tv_minNumber.setVisibility(View.VISIBLE);
                        tv_minNumber.setText("起订数量:" + result.minNumber);
                    } else {
                        tv_minNumber.setVisibility(View.GONE);
                    }
                    if (result.isMargin) {
                        iv_zhibao.setVisibility(View.VISIBLE);
                    } else {
                        iv_zhibao.setVisibility(View.GONE);
                    }

                    // App.specs is cleared and refilled with this reply's entries in sizeList
                    // order. An adapter position therefore indexes the same entry in both lists.
                    App.specs.clear();
                    App.specs.addAll(result.sizeList);
                    minNumber = result.minPrice;
                    GlideTools.loadImg(getContext(), iv_head, result.titleImg);
                    tv_title.setText(result.title);
                    tv_sales.setText("销量：" + result.sales);
                    // Shows a single price when min and max match, otherwise a range such as
                    // "9.9~19.9".
                    if (result.minPrice.equals(result.maxPrice)) {
                        tv_total_price.setText(result.maxPrice);
                    } else {
                        tv_total_price.setText(result.minPrice + "~" + result.maxPrice);
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                    adapter = new ShowSpecSheetChildAdapter(result.sizeList, mContext) {
                        @Override
                        public void onClicks(int num, int position) {
                            // Writes the new quantity as a string into the shared entry and
                            // recomputes the totals at once, so tv_num and the subtotal follow
                            // every change.
                            App.specs.get(position).number = num + "";
                            JiSuan();
                        }
                    };

                    recyclerView.setAdapter(adapter);
                    if (result.isSpell) {
                        tv_confirm.setText("立即拼单");
                    }
                    // Checked after isSpell, so for an off-shelf product this label replaces the
                    // isSpell one and the button is greyed and disabled.
                    if (result.isShelf) {
                        tv_confirm.setText("商品已下架");
                        tv_confirm.setBackgroundColor(0xffaeaeae);
                        tv_confirm.setEnabled(false);
                    }

                }


            }


            // A failed request changes nothing on screen. specData stays null, so confirm keeps
            // returning early.
            @Override
            public void onError(int code, String msg) {

            }
        };
        webService.getWebDataWithoutProgress();

    }

}

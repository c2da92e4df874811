/*
 * Lists a product's size entries in a bottom sheet. When save is tapped, it tells the caller and
 * hides itself without sending any request. The product and the listener come from the
 * constructor, and a re-created instance, which lacks both, dismisses itself in onCreate.
 * onCreateView builds the list. onStart runs later; it sizes and expands the sheet and sets the
 * behavior that the save path uses to hide it.
 */
package com.prireno.mxn.activity.bottomfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.adapter.circle.shop.ShopCircleMallListItemSheetFragmentAdapter;
import com.prireno.mxn.adapter.videomall.ShopCategoryAdapter;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.videomall.ShopCategoryList;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopCircleMallSheetFragment extends BottomSheetDialogFragment {

    private Context mContext;
    private View view;
    private BottomSheetBehavior<FrameLayout> behavior;
    private ShopCategoryAdapter mAdapter;
    private List<ShopCategoryList> mStores = new ArrayList<>();
    /**
     * Invoked on every save tap, so it must be non-null by then.
     */
    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;
    public ProductBean shopVideoMallBean;

    private QMUITipDialog customDialog;

    public ShopCircleMallSheetFragment() {
    }

    /**
     * Only the product and the listener are kept from these arguments.
     */
    public ShopCircleMallSheetFragment(String liveId, ProductBean dto, BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.shopVideoMallBean = dto;
        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the framework re-creates lacks its product and its caller's listener, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        Log.e("TAG", "onStart: ");
        super.onStart();
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Clears the frame background so only the inflated layout's own background shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The sheet is fixed at the peek height, for example 1920 - 640 = 1280 pixels on a
            // 1920-pixel screen.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // Two thirds of the screen height
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        view = inflater.inflate(R.layout.layout_shop_mall_bottomsheet, container, false);
        customDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // initViews reads the product, so the constructor must have set it before the view is
        // built.
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        TextView saveView = view.findViewById(R.id.tv_save);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Rows are the product's own size entries; nothing is fetched.
        ShopCircleMallListItemSheetFragmentAdapter adapter = new ShopCircleMallListItemSheetFragmentAdapter(shopVideoMallBean.getSizeInfo(), mContext);
        mRecyclerView.setAdapter(adapter);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size list is handed over at tap time, though pushDatas sends nothing to a
                // server.
                pushDatas(shopVideoMallBean.getSizeInfo());
            }
        });
    }

    private void pushDatas(List<ProductBean.SizeInfoBean> sizeInfo) {
        customDialog.dismiss();
        // The caller learns of the tap only through this callback, with the fixed values "ss" and
        // 1.
        baseFullBottomSheetFragmentClick.onClick("ss",1);
        // behavior is set in onStart, so this relies on the sheet having been started; hiding the
        // sheet makes BottomSheetDialog dismiss itself.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Implemented by the caller to learn that save was tapped.
     */
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String msg,Integer type);
    }
}

/*
 * Shows a list of items fetched for the session user and mall in a bottom sheet and reports the
 * tapped one to the caller. onCreateView builds the list, then requests the items with the session
 * user's ids and mall id and passes the reply to the adapter. Tapping an item hands its tag and
 * position to the callback, if there is one, and hides the sheet; the back image also hides it.
 * onStart runs after the view exists; it fixes the height, expands the sheet and sets the behavior
 * that both paths use.
 */
package com.prireno.mxn.activity.bottomfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.async.WebService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.videomall.ShopCategoryAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopCategoryList;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.videomall.ShopCategoryListInterface;

import java.util.ArrayList;
import java.util.List;

public class ShopVideoLabelSheetFragment extends BottomSheetDialogFragment {

    private Context mContext;
    private View view;
    private BottomSheetBehavior<FrameLayout> behavior;
    private ShopCategoryAdapter mAdapter;
    private List<ShopCategoryList> mStores = new ArrayList<>();
    /**
     * May be null, as with the no-argument constructor; the item click checks it before use.
     */
    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;

    /**
     * Every item tap calls the callback; a re-created sheet has none.
     */
    public ShopVideoLabelSheetFragment(BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick;
    }

    /**
     * Leaves the callback null; taps then only hide the sheet.
     */
    public ShopVideoLabelSheetFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Clears the frame background so only the inflated layout's own background is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Height and peek height are one value, for example 2400 - 800 = 1600 pixels on a
            // 2400-pixel screen, so the expanded sheet stops there.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // view was set in onCreateView, which runs before onStart.
            ImageView imageView = view.findViewById(R.id.re_back_img);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the sheet makes BottomSheetDialog dismiss itself.
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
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
        view = inflater.inflate(R.layout.layout_shop_video_bottomsheet, container, false);
        initViews(view);
        // The request starts after initViews so that mAdapter exists when onComplete calls
        // addData.
        getDatas();

        return view;
    }

    private void initViews(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(ItemDecorationTool.getDecoration(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ShopCategoryAdapter(mStores, getActivity(), new ShopCategoryAdapter.LabelAdapterOnClickListener() {
            @Override
            public void onClick(String tag, Integer position) {
                if (baseFullBottomSheetFragmentClick != null) {
                    // The caller hears the tag and position first, and the sheet hides after.
                    baseFullBottomSheetFragmentClick.onClick(tag,position);
                }
                // Hiding runs even with no callback, so a tap always closes the sheet.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getDatas() {
        UserBean user = Session.getInstance().getUser(getActivity());
        // With no logged-in user nothing is requested and the list stays empty.
        if (user == null) {
            return;
        }
        // The request is keyed by the session user's ids and the session mall id; nothing from the
        // caller goes into it.
        WebService<List<ShopCategoryList>> mShareListService = new WebService<List<ShopCategoryList>>(getActivity(), new ShopCategoryListInterface(), new Object[]{user.getUserId(), user.getMerchantId(), Session.getInstance().getMallId()}) {
            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void onComplete(List<ShopCategoryList> data) {
                if (data != null) {
                    // Items reach the adapter through addData; a null reply is ignored.
                    mAdapter.addData(data);
                }
            }
        };
        mShareListService.getWebDataWithoutProgress();
    }

    /**
     * Implemented by the caller to receive the tapped item's tag and its list position.
     */
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String msg,Integer position);
    }
}

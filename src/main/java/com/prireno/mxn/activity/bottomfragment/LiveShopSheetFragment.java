/*
 * Lets the user save a product's size entries for a live session from a bottom sheet. The product,
 * the live id and the listener all come from the constructor. onCreateView builds a loading dialog
 * and a list over the product's size entries. onStart runs later and sizes the sheet, expands it
 * and sets behavior. Tapping save posts the entries with the session user, mall, product and live
 * ids; on success the listener is called and the sheet hides, and on failure the sheet stays open.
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

import com.raldaren.emilibrary.async.WebService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.videomall.ShopCategoryAdapter;
import com.prireno.mxn.adapter.videomall.ShopMallListItemSheetFragmentAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopCategoryList;
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import com.prireno.mxn.bean.videomall.up.ShopVideoMallUpBean;
import com.prireno.mxn.webinterface.live.shop.LiveGoodSaveInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveShopSheetFragment extends BottomSheetDialogFragment {

    private Context mContext;
    private View view;
    private BottomSheetBehavior<FrameLayout> behavior;
    private ShopCategoryAdapter mAdapter;
    private List<ShopCategoryList> mStores = new ArrayList<>();
    /**
     * Called only after the server accepts a save; a re-created instance, which has none,
     * dismisses itself in onCreate first.
     */
    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;
    public ShopVideoMallBean shopVideoMallBean;

    /**
     * Sent with each save as the pojo's live id.
     */
    public String liveId;

    /**
     * Built in onCreateView and shown while the save runs; the no-user, success and failure paths
     * each dismiss it.
     */
    private QMUITipDialog customDialog;

    public LiveShopSheetFragment() {
    }

    public LiveShopSheetFragment(String liveId, ShopVideoMallBean dto, BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.shopVideoMallBean = dto;
        this.liveId = liveId;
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
        // Clears the frame background so only the inflated layout's own background is drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // Fixing the height to the peek height keeps the expanded sheet at that size: a
            // 2400-pixel screen gives 2400 - 800 = 1600.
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
        // The loading dialog is only created here; pushDatas shows it.
        customDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        TextView saveView = view.findViewById(R.id.tv_save);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Rows come straight from the product passed in, so no request fills this list, and the
        // product must be set before the view is built.
        ShopMallListItemSheetFragmentAdapter adapter = new ShopMallListItemSheetFragmentAdapter(shopVideoMallBean.getSizeInfo(), mContext);
        mRecyclerView.setAdapter(adapter);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size entries are read at tap time and sent as they stand.
                pushDatas(shopVideoMallBean.getSizeInfo());
            }
        });
    }

    private void pushDatas(List<ShopVideoMallBean.SizeInfoBean> sizeInfo) {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(getActivity());
        // With no logged-in user nothing is sent and the sheet stays open.
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        ShopVideoMallUpBean pojo = new ShopVideoMallUpBean();
        pojo.setSizeInfo(sizeInfo);
        pojo.setUserId(user.getUserId());
        pojo.setMerchantId(user.getMerchantId());
        // The mall id comes from the session, while the product and live ids come from the
        // constructor.
        pojo.setMallId(Session.getInstance().getMallId());
        pojo.setProductId(shopVideoMallBean.getProductId());
        pojo.setLiveId(liveId);
        WebService<Integer> mWebService = new WebService<Integer>(mContext, new LiveGoodSaveInterface(),new Object[]{pojo}) {

            @Override
            public void onComplete(Integer data) {
                customDialog.dismiss();
                // The reply value is not read; success alone makes the caller's callback fire with
                // "ss" and 1 before the sheet hides.
                baseFullBottomSheetFragmentClick.onClick("ss",1);
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On failure only the loading dialog closes, so the sheet stays open and save can
                // be tapped again.
                customDialog.dismiss();
            }
        };
        mWebService.getWebData();
    }

    /**
     * Implemented by the caller to learn of a completed save.
     */
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String msg,Integer type);
    }
}

/*
 * Shows a bottom sheet that lists the size entries of one product in a mall video and uploads them
 * when the save button is tapped. The caller passes the video id, the product bean and a listener
 * through the constructor. onCreateView inflates the list and builds a loading tip. onStart sizes
 * and expands the sheet and keeps its behavior. pushDatas sends the sizes along with the signed-in
 * user's ids, and after a successful save it tells the listener and uses the stored behavior to
 * hide the sheet.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.prireno.mxn.webinterface.videomall.ShopVideoMallSaveInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopVideoMallSheetFragment extends BottomSheetDialogFragment {

    /**
     * Sent as the mall video id of the upload. Only the three-argument constructor sets it.
     */
    public String mallVideoId;
    private List<ShopCategoryList> mStores = new ArrayList<>();
    private View view;
    private Context mContext;
    private ShopCategoryAdapter mAdapter;
    private QMUITipDialog customDialog;
    /**
     * Supplies both the rows shown in the list and the product id sent on save.
     */
    public ShopVideoMallBean shopVideoMallBean ;
    /**
     * Stored in onStart and used after a successful save to hide the sheet.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;

    public ShopVideoMallSheetFragment() {
    }

    /**
     * initViews reads the product bean. A sheet built with the empty constructor therefore needs
     * these fields set before its view is created.
     */
    public ShopVideoMallSheetFragment(String mallVideoId,ShopVideoMallBean shopVideoMallBean, BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.shopVideoMallBean=shopVideoMallBean;
        this.mallVideoId = mallVideoId;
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


    /**
     * After a successful save this is called with flag "ss" and size 1, whatever number the server
     * returned.
     */
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String flag, Integer size); //flag区分不同事件
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        Log.e("TAG", "onStart: " );
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        //底部弹窗容器背景设为透明
        dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The container height and the peek height get the same two-thirds value, so the
            // expanded sheet and its peek are the same size.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            //初始为展开状态
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Returns two-thirds of the screen height, with the removed third rounded down. For example,
     * 1920 px gives 1920 - 640 = 1280, and 1000 px gives 1000 - 333 = 667.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight-peekHeight/3;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        view = inflater.inflate(R.layout.layout_shop_mall_bottomsheet, container, false);
        // Built before initViews so that the save handler always finds a loading tip to show.
        customDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        RecyclerView mRecyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        TextView tvSave = view.findViewById(R.id.tv_save);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //将曾改变大小的recycleview进行固定
        mRecyclerView.setHasFixedSize(true);
        //设置添加和删除是的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter and the save handler both use getSizeInfo() of the same bean. Whatever that
        // list holds when save is tapped is what gets uploaded.
        ShopMallListItemSheetFragmentAdapter mAdapter = new ShopMallListItemSheetFragmentAdapter(shopVideoMallBean.getSizeInfo(),mContext);
        mRecyclerView.setAdapter(mAdapter);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushDatas(shopVideoMallBean.getSizeInfo());
            }
        });


    }


    private void pushDatas(List<ShopVideoMallBean.SizeInfoBean> sizeInfo) {
        // The tip is shown first, and each exit path below dismisses it: the missing-user return,
        // onComplete and onError.
        customDialog.show();
        UserBean user = Session.getInstance().getUser(getActivity());
        // With no signed-in user nothing is sent and the sheet stays open.
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        ShopVideoMallUpBean shopVideoMallUpBean = new ShopVideoMallUpBean();
        shopVideoMallUpBean.setSizeInfo(sizeInfo);
        shopVideoMallUpBean.setUserId(user.getUserId());
        shopVideoMallUpBean.setMerchantId(user.getMerchantId());
        // The mall id comes from the session, not from the bean or the constructor.
        shopVideoMallUpBean.setMallId(Session.getInstance().getMallId());
        shopVideoMallUpBean.setProductId(shopVideoMallBean.getProductId());
        shopVideoMallUpBean.setMallVideoId(mallVideoId);
        ShopVideoMallSaveInterface service = new ShopVideoMallSaveInterface();
        WebService<Integer> webService = new WebService<Integer>(mContext, service, shopVideoMallUpBean) {
            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();
                baseFullBottomSheetFragmentClick.onClick("ss",1);

                // The sheet closes only after the listener has been told about the save.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only the tip is closed. The sheet keeps its rows, so save can be
                // tapped again.
                customDialog.dismiss();

            }
        };
        webService.getWebData();

    }



}

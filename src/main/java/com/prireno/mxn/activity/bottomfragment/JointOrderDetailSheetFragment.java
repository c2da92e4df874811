/*
 * Shows the detail rows of a joint order in a bottom sheet. The member, tool and type given to the
 * three-argument constructor are combined with the session user's merchant id to make one request.
 * onCreateView starts that request once initViews has built the list and its adapter. Reply rows
 * are appended to mStores, the list the adapter reads, and the adapter is told to redraw. onStart
 * runs after the view exists; it fixes the sheet's height, expands the sheet and makes the back
 * image hide it.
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
import com.prireno.mxn.adapter.joint.JointShareOrderDetailInfoAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.joint.order.JointShareOrderDetailBean;
import com.prireno.mxn.bean.joint.order.JointShareOrderDetailInfoBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.joint.OrderDetailShareOrderInterface;
import com.prireno.mxn.weight.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class JointOrderDetailSheetFragment extends BottomSheetDialogFragment {
    private Context mContext;
    private View view;
    private BottomSheetBehavior<FrameLayout> behavior;
    private JointShareOrderDetailInfoAdapter mAdapter;
    /**
     * Shared with mAdapter, which initViews builds on this same list; getDatas appends reply rows
     * here and then notifies the adapter, so rows add to whatever the list already holds.
     */
    private List<JointShareOrderDetailInfoBean> mStores = new ArrayList<>();
    /**
     * Set only by the three-argument constructor and sent with the merchant id in getDatas; the
     * no-argument constructor leaves all three null.
     */
    private String memberId, toolId, type;

    public JointOrderDetailSheetFragment() {
    }

    public JointOrderDetailSheetFragment(String memberId, String toolId, String type) {
        this.memberId = memberId;
        this.toolId = toolId;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the framework re-creates lacks its member, tool and type, so it closes.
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
        super.onStart();
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Clears the frame's own background so only the inflated layout's background shows behind
        // the content.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The sheet's height and its peek height are set to one value, so expanded and
            // collapsed show the same amount; a 1920-pixel screen gives 1920 - 640 = 1280.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // view is the field set in onCreateView, which runs before onStart, so it is already
            // inflated here.
            ImageView imageView = view.findViewById(R.id.re_back_img);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // BottomSheetDialog dismisses itself once its sheet reaches the hidden state,
                    // so this closes the dialog.
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
    }

    // Two thirds of the screen height
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        // Integer division floors the third before it is subtracted, so the result rounds up: 1000
        // pixels gives 1000 - 333 = 667.
        return peekHeight - peekHeight / 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        view = inflater.inflate(R.layout.layout_jonit_detail_bottomsheet, container, false);
        initViews(view);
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
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));//绘制分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.press)));//绘制分割线
        mAdapter = new JointShareOrderDetailInfoAdapter(mStores, getActivity()) {
            @Override
            public void onClicks(String tag) {
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getDatas() {
        UserBean user = Session.getInstance().getUser(getActivity());
        // Without a logged-in user no request is made and the list stays empty.
        if (user == null) {
            return;
        }
        WebService<JointShareOrderDetailBean> mOrderDetailService = new WebService<JointShareOrderDetailBean>(getActivity(), new OrderDetailShareOrderInterface(), new Object[]{toolId, user.getMerchantId(), memberId, type}) {
            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void onComplete(JointShareOrderDetailBean data) {
                if (data != null) {
                    // Appends to the list the adapter shares, then notifyDataSetChanged redraws
                    // all rows; a null reply leaves the list as it was.
                    mStores.addAll(data.list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
        mOrderDetailService.getWebDataWithoutProgress();
    }
}

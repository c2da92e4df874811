/*
 * Shows a bottom sheet listing staff fetched from a web service, and passes the value of a tapped
 * row to an optional listener before hiding itself. onCreateView inflates the layout, starts the
 * staff request and sets up the list. onStart runs after it, sizes the sheet to two thirds of the
 * screen height, opens it expanded and wires the back image, using the view that onCreateView
 * stored. The behavior field is set in onStart and read by both the back image and row taps to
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
import com.prireno.mxn.adapter.my.StaffListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.StaffList;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.StaffListInterface;

import java.util.List;

public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    private View view;
    private BottomSheetBehavior<FrameLayout> behavior;
    private Context mContext;
    private StaffListAdapter mAdapter;
    /**
     * Callback for a tapped staff row; val is whatever StaffListAdapter passes to its own click.
     */
    public interface BaseFullBottomSheetFragmentClick {
        void click(int val);
    }
    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;

    public BaseFullBottomSheetFragment() {
    }

    /**
     * The listener may be null; row taps then only hide the sheet.
     */
    public BaseFullBottomSheetFragment(BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.e( "TAG", "onCreateDialog: " );
        return new BottomSheetDialog(getContext());

    }


    @Override
    public void onStart() {
        Log.e( "TAG", "onStart: " );
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();

        // The framework's sheet container gets a transparent background so only the inflated
        // layout's own background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        FrameLayout bottomSheetLayout =  bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);


        if (bottomSheetLayout != null) {
            // Giving the container the same height as the peek height, then expanding it, opens
            // the sheet at that fixed height rather than full screen.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetLayout.getLayoutParams();
            layoutParams.height = getPeekHeight();

            bottomSheetLayout.setLayoutParams(layoutParams);

            behavior = BottomSheetBehavior.from(bottomSheetLayout);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // view must already hold the inflated layout, which onCreateView assigns before
            // onStart runs.
            ImageView back_img = view.findViewById(R.id.re_back_img);
            back_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });




        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        Log.e( "TAG", "onCreateView: " );
        view = inflater.inflate(R.layout.layout_bottomsheet, container, false);
        getData();
        initViews(view);
        return view;
    }

    /**
     * Two thirds of the screen height, using integer division: 1920 px gives 1920 - 640 = 1280.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;

        return peekHeight - peekHeight/3;
    }

    private void initViews(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(

                mContext, 3));
        //添加分割线
        mRecyclerView.addItemDecoration(ItemDecorationTool.getDecoration(getActivity()));


        // This linear manager replaces the grid manager set above, so rows are laid out in one
        // column while the divider decoration stays.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new StaffListAdapter(getActivity(), new StaffListAdapter.StaffListAdapterClick() {
            @Override
            public void click(int val) {
                // The listener hears the value first, then the sheet is hidden, which closes the
                // BottomSheetDialog.
                if (baseFullBottomSheetFragmentClick != null) {
                    baseFullBottomSheetFragmentClick.click(val);
                }

                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        // Without a logged-in user no request is sent and the list stays empty.
        UserBean userBean = Session.getInstance().getUser(getActivity());
        if(userBean==null)
            return;
        // The request sends user id, merchant id and a third, empty argument; a null result adds
        // nothing and errors are ignored.
        new WebService<List<StaffList>>(getActivity(),
                new StaffListInterface(), new Object[]{userBean.getUserId(),
                userBean.getMerchantId(),""}
        ) {
            @Override
            public void onComplete(List<StaffList> staffLists) {
                if (staffLists != null) {
                    mAdapter.addData(staffLists);


                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebDataWithoutProgress();
    }

}

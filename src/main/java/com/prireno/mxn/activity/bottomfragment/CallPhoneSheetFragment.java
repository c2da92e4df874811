/*
 * Shows a short bottom sheet with a phone number, a button that opens the dialer with that number,
 * and save and cancel buttons that report back to an optional listener and hide the sheet. The
 * number and listener come only through the two-argument constructor, so the sheet closes itself
 * if the framework re-creates it. onCreateView inflates the layout, builds a loading tip dialog
 * and wires the buttons. onStart then sizes the sheet to about a third of the screen, opens it
 * expanded and sets the behavior the buttons use to hide it.
 */
package com.prireno.mxn.activity.bottomfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.videomall.ShopCategoryList;
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneSheetFragment extends BottomSheetDialogFragment {

    private View view;
    private BottomSheetBehavior<FrameLayout> behavior;
    private Context mContext;
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String s, Integer val);
    }
    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;
    /**
     * Loading tip built in onCreateView; in this class the buttons only dismiss it, and nothing
     * shows it.
     */
    private QMUITipDialog customDialog;
    private List<ShopCategoryList> mStores = new ArrayList<>();
    public ShopVideoMallBean shopVideoMallBean ;
    public String phone;

    public CallPhoneSheetFragment() {
    }

    /**
     * phone is shown as given and also used in the tel: URI; a null listener only skips the
     * callbacks.
     */
    public CallPhoneSheetFragment(String phone, BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.phone = phone;

        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the framework re-creates lacks its phone number and its caller's listener, so it closes.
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
        Log.e( "TAG", "onStart: " );
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();

        // Transparent framework container, so only the layout's own background shows.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        FrameLayout bottomSheetLayout =  bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);


        if (bottomSheetLayout != null) {
            // Making the layout height equal to the peek height and then expanding fixes the sheet
            // at that height.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetLayout.getLayoutParams();
            layoutParams.height = getPeekHeight();

            bottomSheetLayout.setLayoutParams(layoutParams);

            behavior = BottomSheetBehavior.from(bottomSheetLayout);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);




        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();

        view = inflater.inflate(R.layout.layout_cal_phone_bottomsheet, container, false);
        customDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();

        initViews(view);
        return view;
    }

    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;

        // Integer division runs before the multiply, so the result is a bit over a third: for 2000
        // px, 2000/3 = 666, times 2 is 1332, and 2000 - 1332 = 668.
        return peekHeight - peekHeight/3*2;
    }

    private void initViews(View view) {
        ImageView save = view.findViewById(R.id.tv_save);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_call = view.findViewById(R.id.tv_call);
        tv_phone.setText(phone);
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" +phone);
                // ACTION_DIAL opens the dialer with the number filled in; the user still starts
                // the call there.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save and cancel act the same way: both send ("ss", 1) to the listener and hide
                // the sheet, so these arguments do not tell the listener which button was pressed.
                customDialog.dismiss();
                if (baseFullBottomSheetFragmentClick != null) {
                    baseFullBottomSheetFragmentClick.onClick("ss",1);
                }

                // behavior comes from onStart, which has run by the time a button can be tapped.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                if (baseFullBottomSheetFragmentClick != null) {
                    baseFullBottomSheetFragmentClick.onClick("ss",1);
                }
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });



    }

}

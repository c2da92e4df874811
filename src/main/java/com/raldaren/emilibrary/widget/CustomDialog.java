/*
 * A loading indicator that shows a Dialog built from the loading_dialog layout, with the message
 * in its title view, a transparent window background and no dimming behind it. The user cannot
 * dismiss it; the owner calls cancel.
 */
package com.raldaren.emilibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raldaren.emilibrary.R;

/**
 * <pre>
 *     desc   : Loading
 * </pre>
 */
public class CustomDialog {

    private Context mContext;
    /**
     * Most recent dialog; null until the first show.
     */
    private Dialog mDialog;

    public CustomDialog(Context mContext) {
        this.mContext = mContext;
    }

    public void show(String message) {
        // Every show builds a new Dialog, closing one still showing first, so cancel closes all.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog, null);
        mDialog.setContentView(view);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(message);
        // The back key and outside touches do not close it, so only cancel does.
        mDialog.setCancelable(false);
        mDialog.show();
        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mDialog.getWindow().setDimAmount(0);  //设置背后View背景的透明度
    }

    public void cancel() {
        // show must have run first, otherwise mDialog is null.
        mDialog.dismiss();
    }
}

/*
 * Stand-in for Kongzue DialogV3's FullScreenDialog, not the library itself.
 * Opens a screen-filling dialog showing the given layout under a bar with a cancel button, a title
 * and an OK button; onBind gets the inflated layout. A button's listener runs on tap and the dialog
 * closes unless it returns true.
 */
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Builds the whole view tree, runs onBind on the inflated layout and shows the full-screen window,
 * all inside show(), so the setters called afterwards change an already open dialog. Each button
 * stays invisible, keeping its place in the bar, until its setter runs and supplies its text and
 * listener.
 */
public class FullScreenDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View rootView);
    }

    private final TextView titleView;
    private final TextView okButton;
    private final TextView cancelButton;
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;

    private FullScreenDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        super(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton = newButton("", CANCEL_COLOR);
        cancelButton.setVisibility(View.INVISIBLE);
        cancelButton.setOnClickListener(v -> onButton(cancelListener, v));
        bar.addView(cancelButton);
        titleView = newText("", 17, TITLE_COLOR);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        okButton = newButton("", OK_COLOR);
        okButton.setVisibility(View.INVISIBLE);
        okButton.setOnClickListener(v -> onButton(okListener, v));
        bar.addView(okButton);
        root.addView(bar);

        FrameLayout body = new FrameLayout(activity);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        View content = LayoutInflater.from(activity).inflate(layoutResId, body, false);
        body.addView(content);
        if (onBindView != null) {
            onBindView.onBind(this, content);
        }
        showContent(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static FullScreenDialog show(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return new FullScreenDialog(activity, layoutResId, onBindView);
    }

    public FullScreenDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public FullScreenDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public FullScreenDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        okButton.setText(text);
        okButton.setVisibility(View.VISIBLE);
        okListener = listener;
        return this;
    }

    public FullScreenDialog setCancelButton(String text, OnDialogButtonClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        cancelListener = listener;
        return this;
    }
}

/*
 * Stand-in for Kongzue DialogV3's InputDialog, not the library itself.
 * build() prepares a dialog with a title, a message and a text field; show() opens it. The OK
 * listener gets the typed text and the dialog closes unless it returns true; the cancel button
 * just closes it.
 */
package com.kongzue.dialog.v3;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.InputInfo;

/**
 * The constructor only builds the views; nothing appears until show(), which reads
 * DialogSettings.autoShowInputKeyboard at that moment and focuses the field before the dialog
 * opens. The cancel button stays gone until setCancelButton is called and closes the dialog
 * without any listener; the OK button is always present and hands its listener the field's current
 * text.
 */
public class InputDialog extends BaseDialog {

    private final LinearLayout root;
    private final TextView titleView;
    private final TextView messageView;
    private final EditText input;
    private final TextView okButton;
    private final TextView cancelButton;
    private OnInputDialogButtonClickListener okListener;

    private InputDialog(AppCompatActivity activity) {
        super(activity, 0);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(20);
        root.setPadding(padding, padding, padding, dp(8));
        titleView = newText("", 18, TITLE_COLOR);
        titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
        root.addView(titleView);
        messageView = newText("", 15, TEXT_COLOR);
        messageView.setPadding(0, dp(8), 0, dp(8));
        root.addView(messageView);
        input = new EditText(activity);
        input.setSingleLine(true);
        root.addView(input);

        LinearLayout buttonBar = new LinearLayout(activity);
        cancelButton = newButton("", CANCEL_COLOR);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> dismiss());
        buttonBar.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        okButton = newButton("", OK_COLOR);
        okButton.setOnClickListener(v -> {
            if (okListener == null || !okListener.onClick(this, v, input.getText().toString())) {
                dismiss();
            }
        });
        buttonBar.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttonBar);
    }

    public static InputDialog build(AppCompatActivity activity) {
        return new InputDialog(activity);
    }

    public InputDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public InputDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public InputDialog setInputText(String text) {
        input.setText(text);
        input.setSelection(input.getText().length());
        return this;
    }

    public InputDialog setHintText(String hint) {
        input.setHint(hint);
        return this;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        input.setInputType(inputInfo.getInputType());
        return this;
    }

    public InputDialog setOkButton(String text, OnInputDialogButtonClickListener listener) {
        okButton.setText(text);
        okListener = listener;
        return this;
    }

    public InputDialog setCancelButton(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public InputDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        if (DialogSettings.autoShowInputKeyboard) {
            input.requestFocus();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        showContent(root);
    }
}

/*
 * Stand-in for Kongzue DialogV3's MessageDialog, not the library itself.
 * Shows a title, a message and an OK button (and a cancel button when given) at once; the
 * listeners set afterwards run when their button is tapped, and the dialog closes unless the
 * listener returns true. The buttons sit side by side or stacked, as setButtonOrientation says.
 */
package com.kongzue.dialog.v3;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {

    private final LinearLayout buttonBar;
    private final TextView okButton;
    private final TextView cancelButton;
    private OnDialogButtonClickListener okListener;
    private OnDialogButtonClickListener cancelListener;
    private int buttonOrientation = LinearLayout.VERTICAL;

    private MessageDialog(AppCompatActivity activity, String title, String message, String okText,
                          String cancelText) {
        super(activity, 0);
        // Builds one fixed plain layout in code and reads no global style, while the library draws
        // MessageDialog in the look chosen by its global DialogSettings style.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(20);
        root.setPadding(padding, padding, padding, dp(8));
        TextView titleView = newText(title, 18, TITLE_COLOR);
        titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
        root.addView(titleView);
        TextView messageView = newText(message, 15, TEXT_COLOR);
        messageView.setPadding(0, dp(12), 0, dp(12));
        root.addView(messageView);

        okButton = newButton(okText, OK_COLOR);
        okButton.setOnClickListener(v -> onButton(okListener, v));
        if (cancelText != null) {
            cancelButton = newButton(cancelText, CANCEL_COLOR);
            cancelButton.setOnClickListener(v -> onButton(cancelListener, v));
        } else {
            cancelButton = null;
        }
        buttonBar = new LinearLayout(activity);
        arrangeButtons();
        root.addView(buttonBar);
        showContent(root);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton) {
        return new MessageDialog(activity, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton,
                                     String cancelButton) {
        return new MessageDialog(activity, title, message, okButton, cancelButton);
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public int getButtonOrientation() {
        return buttonOrientation;
    }

    /** LinearLayout.HORIZONTAL puts cancel and OK side by side; VERTICAL stacks OK over cancel. */
    public MessageDialog setButtonOrientation(int orientation) {
        buttonOrientation = orientation;
        arrangeButtons();
        return this;
    }

    private void arrangeButtons() {
        buttonBar.removeAllViews();
        buttonBar.setOrientation(buttonOrientation);
        if (buttonOrientation == LinearLayout.HORIZONTAL) {
            if (cancelButton != null) {
                buttonBar.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            buttonBar.addView(okButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        } else {
            buttonBar.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            if (cancelButton != null) {
                buttonBar.addView(cancelButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}

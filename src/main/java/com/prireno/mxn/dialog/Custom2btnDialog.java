package com.prireno.mxn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prireno.mxn.R;

/**
 * Confirm dialog with a message and two buttons; callers set what each button does through
 * getOkButton() and getCancelButton().
 */
public class Custom2btnDialog extends Dialog {
    private final TextView content;
    private final Button okButton;
    private final Button cancelButton;

    public Custom2btnDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_2btn);
        content = findViewById(R.id.tv_dialog_content);
        okButton = findViewById(R.id.btn_dialog_ok);
        cancelButton = findViewById(R.id.btn_dialog_cancel);
    }

    /**
     * 显示: the message and the two button texts.
     */
    public void showInfo(String msg, String okText, String cancelText) {
        content.setText(msg);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        show();
    }

    public Button getOkButton() {
        return okButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}

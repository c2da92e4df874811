/*
 * An abstract AlertDialog subclass that only stores a title, a message and a hint, then builds and
 * shows a separate dialog with a single-line input when create(Context) is called. Tapping 确定
 * passes the typed text to the subclass through getEditText. The setters must be called before
 * create, because create reads the fields only once.
 */
package com.raldaren.emilibrary.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * <pre>
 *     desc   : 输入框弹框回显
 * </pre>
 */
public abstract class EditTextAlertDialog extends AlertDialog {

    /**
     * Any field left null is skipped when the dialog is built.
     */
    private String title;
    private String message;
    private String hintText;

    public EditTextAlertDialog(Context context) {
        this(context, 0);
    }

    public EditTextAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * This String overload only stores the value; it does not change this dialog's own title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }


    /**
     * Each call shows a new Builder dialog with a fresh EditText; this instance is never shown
     * itself.
     */
    public void create(Context context) {
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(editText);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (hintText != null) {
            editText.setHint(hintText);
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text may be empty; the callback runs only on the positive button.
                getEditText(editText.getText().toString());
            }
        }).setNegativeButton("取消", null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public abstract void getEditText(String text);


}

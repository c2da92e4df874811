/*
 * Presents a dialog with two text lines and ok and cancel buttons, where each line can be copied
 * to the system clipboard by tapping its copy control. The ok and cancel buttons are exposed
 * through getters. Constructing the dialog inflates the layout and binds the annotated views, so
 * showInfo can fill both text views and call show.
 */
package com.prireno.mxn.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;

public class Custom3btnDialog extends Dialog {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.content1)
    TextView content1;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.copy_code)
    TextView copyCode;
    @BindView(R.id.copy_address)
    TextView copyAddress;

    public Custom3btnDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public Custom3btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Inflates the layout before binding, because ButterKnife.bind looks the annotated ids up in
     * the dialog's content; reversing the order would leave no views to find.
     */
    private void init() {
        setContentView(R.layout.dialog_custom2);
        ButterKnife.bind(this);
    }

    /**
     * 显示
     */
    public void showInfo(String content, String content1) {
        this.content.setText(content);
        this.content1.setText(content1);
        show();
    }


    /**
     * 复制文字
     */
    private void copy(String text) {
        ClipboardManager clipboard;
        // getSystemService can return null; in that case nothing is copied and no toast appears.
        if (null != (clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE))) {
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
            ToastUtils.showMsg(getContext(), "复制成功");
        }
    }

    @OnClick({R.id.copy_address, R.id.copy_code, R.id.ok, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // copy_address copies the second line (content1) and copy_code copies the first line
            // (content).
            case R.id.copy_address:
                copy(content1.getText().toString());
                break;
            case R.id.copy_code:
                copy(content.getText().toString());
                break;
            // ok and cancel do nothing here; a listener set through getOkButton or getCancelButton
            // replaces this click handling, since a View holds one click listener.
            case R.id.ok:
                break;
            case R.id.cancel:
                break;
        }
    }

    public Button getOkButton() {
        return ok;
    }

    public Button getCancelButton() {
        return cancel;
    }
}

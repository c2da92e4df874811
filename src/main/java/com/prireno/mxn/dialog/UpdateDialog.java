/*
 * Abstract notice dialog that shows a message and calls the subclass's update when its button is
 * pressed; the back key and outside taps do not close it.
 */
package com.prireno.mxn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prireno.mxn.R;

public abstract class UpdateDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    public UpdateDialog(Context context) {
        // A theme id of 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        setCancelable(false);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
    }


    /**
     * 显示
     */
    public void showInfo(String message) {
        tvContent.setText(message);
        show();
    }

    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        // The dialog is not dismissed here, so it stays open unless update closes it.
        update();
    }

    public abstract void update();
}

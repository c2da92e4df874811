/*
 * Abstract input dialog whose commit button hands the entered text to the subclass's onCommit and
 * closes the dialog, refusing empty input with a toast. show widens the window to 70 percent of
 * the screen width.
 */
package com.prireno.mxn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.widget.CountEditText;

public abstract class PublicApplyDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.edit_input)
    CountEditText editInput;
    @BindView(R.id.btn_commit)
    Button btnCommit;


    public PublicApplyDialog(Context context){
        this(context, R.style.DialogTheme);
    }

    public PublicApplyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        setContentView(R.layout.dialog_apply_public);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

        // When StringUtils.isEmpty reports the value empty, the dialog stays open and onCommit is
        // not called.
        if(StringUtils.isEmpty(editInput.getValue())){
            ToastUtils.showMsg(mContext, "请输入内容");
            return;
        }
        // onCommit runs before dismiss, so a subclass still sees the dialog open while it handles
        // the text.
        onCommit(editInput.getValue());
        dismiss();
    }

    public abstract void onCommit(String content);

    @Override
    public void show() {
        super.show();
        //设置窗口宽度
        Window window = getWindow();
        ScreenUtils screenUtils = new ScreenUtils(mContext);
        // Applied after super.show(). For a reported width of 1080 pixels, 1080 * 0.7f truncates
        // to 756, and the height follows the content.
        window.setLayout((int)(screenUtils.getWidth()*0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

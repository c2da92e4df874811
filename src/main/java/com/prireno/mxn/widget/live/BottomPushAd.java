/*
 * Shows a bottom popup with two text fields whose contents are handed to the subclass's
 * saveAnnounce when the save button is tapped. The popup does no saving itself and does not close
 * on its own; the subclass decides what to do with the text and when to dismiss. The context must
 * be an Activity, since showing and dismissing dim and restore its window.
 */
package com.prireno.mxn.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;

public abstract class BottomPushAd extends PopupWindow {
    @BindView(R.id.et_ad)
    EditText etAd;
    @BindView(R.id.et_important)
    EditText etImportant;

    private Context context;
    public BottomPushAd(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bottom_ad, null);
        this.setContentView(view);//将视图加入到此富裕控件中

        ButterKnife.bind(this, view);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Two thirds of the screen height, truncated to an int.
        this.setHeight((int) (new ScreenUtils(context).getHeight() * 0.66));
        this.setFocusable(true);//获取焦点


        this.setOutsideTouchable(false);//点击外部不会关闭
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.pop_anim_style);//添加弹出窗的动画效果
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        saveAnnounce(etAd.getText().toString(), etImportant.getText().toString());
    }

    /**
     * Receives the first field's text as content and the second field's text as important.
     */
    public abstract void saveAnnounce(String content, String important);

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the activity to half opacity until dismiss sets it back to 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}

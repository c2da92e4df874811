package com.raldaren.emilibrary.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.raldaren.emilibrary.R;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * 带标题栏的 Activity 基类: setContentView puts the given layout under a title bar with a back
 * button on the left, the title in the middle and an optional text or image button on the right.
 */
public class NavigateBaseActivity extends BaseActivity {

    private TextView mTitleView;
    private TextView mRightTitleView;
    private ImageView mRightImageView;
    private View mRightView;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(R.layout.emi_navigate_base);
        FrameLayout content = findViewById(R.id.emi_navigate_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);

        mTitleView = findViewById(R.id.emi_navigate_title);
        mRightTitleView = findViewById(R.id.emi_navigate_right_title);
        mRightImageView = findViewById(R.id.emi_navigate_right_image);
        mRightView = findViewById(R.id.emi_navigate_right);

        findViewById(R.id.emi_navigate_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateLeftClick();
            }
        });
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateRightClick();
            }
        });
        // Any title set before the layout is shown now.
        mTitleView.setText(getTitle());
    }

    /** 设置标题 */
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /** 右侧文字按钮; the right image is hidden */
    public void setRightTitle(String title) {
        mRightImageView.setVisibility(View.GONE);
        mRightTitleView.setText(title);
        mRightTitleView.setVisibility(View.VISIBLE);
        mRightView.setVisibility(View.VISIBLE);
    }

    /** 右侧图片按钮; the right text is hidden */
    public void setRightImage(@DrawableRes int resId) {
        mRightTitleView.setVisibility(View.GONE);
        mRightImageView.setImageResource(resId);
        mRightImageView.setVisibility(View.VISIBLE);
        mRightView.setVisibility(View.VISIBLE);
    }

    /** 右侧按钮是否可点击 */
    public void setRightEnabled(boolean enabled) {
        mRightView.setEnabled(enabled);
        mRightTitleView.setEnabled(enabled);
        mRightImageView.setEnabled(enabled);
    }

    /** 左侧返回按钮点击, 默认关闭页面 */
    public void navigateLeftClick() {
        finish();
    }

    /** 右侧按钮点击, 子类覆写 */
    public void navigateRightClick() {
    }

    public void showToast(String msg) {
        ToastUtils.showMsg(this, msg);
    }

    public void nextActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}

/*
 * Compound text box with a live character counter. It inflates count_input into itself and binds
 * et_desc and tv_total from that inflated child. Initial text, hint, limit and text size come from
 * the CountEditText styleable. Every text change runs editTextDetailChange through the binding's
 * after-text watcher, which updates the counter and cuts text beyond the limit.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.prireno.mxn.R;

/**
 * 功能：文本输入框（带文本实时统计）
 */

public class CountEditText extends LinearLayout {
    Context mContext;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    // Java代码中new一个CountEditText对象时，会用到下面构造函数，但初始化最大字数时默认是300字
    private final Integer number;

    public void setEtDescEnable(boolean b) {
        etDesc.setEnabled(b);
    }

    public void setEtDescColor(int color) {
        etDesc.setTextColor(color);
    }

    public CountEditText(final Context context) {
        this(context,null);
    }

    public CountEditText(final Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.count_input,this);
        // This runs after inflate so the views exist. It also attaches the after-text watcher,
        // which then fires for the setText below. The views are looked up in the inflated box, as
        // this view itself may carry et_desc in its screen's layout.
        ButterKnife.bind(this, getChildAt(0));
        mContext = context;
        // With null attrs from the one-argument constructor, each lookup below falls back to its
        // default.
        TypedArray ta = context.obtainStyledAttributes( attrs , R.styleable.CountEditText);
        // 获取attr中的值(value也有可能是default value)
        String defaultText = ta.getString(2);
        String defaultHint = ta.getString(0);
        number = ta.getInteger(1, 300);
        // The value 15 also means "not set": a real dimension of exactly 15 px is ignored, and the
        // layout's size stays.
        float defaultTvSize = ta.getDimension(3, 15);//15为默认值
        ta.recycle();
        // The watcher is already attached and number is set, so this setText fills the counter
        // right away. A default text over the limit would be cut here.
        etDesc.setText(defaultText);
        etDesc.setHint(defaultHint);
        if(defaultTvSize!=15){
            etDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX,defaultTvSize);
        }
        if (TextUtils.isEmpty(defaultHint)) {
            etDesc.setHint("点击输入文本");
        }
    }

    @OnTextChanged(value = R.id.et_desc, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable s) {
        // With number 300, pasting up to 305 characters shows 已输入305/300, shows a toast and keeps
        // the first 300. That setText re-enters this method, which then shows 300/300.
        int unm = s.length();
        tvTotal.setText("已输入" + unm + "/" + number);
        if (unm > number) {
            Toast.makeText(mContext, "您已超过输入字数！", Toast.LENGTH_SHORT).show();
            etDesc.setText(etDesc.getText().toString().substring(0, number));
        }
    }

    /**
     * 功能：获取EditText输入文本
     */
    public String getValue() {
        return etDesc.getText().toString();
    }

    /**
     * 功能：设置EditText中的文本
     */
    public void setValue(String value) {
        etDesc.setText(value);
    }
}

/*
 * Required-field marker that inflates must_star_view into itself from every constructor, so
 * tv_xinghao is always set before setBg can change its background.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prireno.mxn.R;

/**
 * 必填项星号标记
 */
public class MustStarSvgView extends RelativeLayout {


    private TextView tv_xinghao;

    public void setBg(int resId){
        tv_xinghao.setBackgroundResource(resId);
    }

    public MustStarSvgView(Context context) {
        super(context);
        init(context);
    }

    public MustStarSvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public MustStarSvgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public MustStarSvgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);

    }

    private void init(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns it, so the
        // lookup searches this widget's children.
        View view = LayoutInflater.from(context).inflate(R.layout.must_star_view, this);
        tv_xinghao = view.findViewById(R.id.tv_xinghao);
    }

}

/*
 * Shows a full-width bottom popup with three sliders and three tab icons; tapping an icon
 * highlights it and leaves only its slider visible. Each slider's listener records its latest
 * value in progress1, progress2 or progress3. When the finger lifts, it calls the abstract
 * seekChanged with the slider's index (0 retouch, 1 white, 2 red) and all three stored values. A
 * subclass therefore always gets the full set of values and must implement seekChanged.
 * ButterKnife binds the views in the constructor before the listeners are attached.
 */
package com.prireno.mxn.widget.live;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prireno.mxn.R;

public abstract class BeautyBottomPop extends PopupWindow {
    private Context context;

    @BindView(R.id.seek_retouch)
    AppCompatSeekBar seekRetouch;
    @BindView(R.id.seek_white)
    AppCompatSeekBar seekWhite;
    @BindView(R.id.seek_red)
    AppCompatSeekBar seekRed;
    @BindView(R.id.iv_beauty)
    ImageView ivBeauty;
    @BindView(R.id.tv_beauty)
    TextView tvBeauty;
    @BindView(R.id.iv_white)
    ImageView ivWhite;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.iv_red)
    ImageView ivRed;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;

    /**
     * Normal icons indexed by child position in llOperation, so clearStatus needs the children in
     * beauty, white, red order and no more than three of them.
     */
    private int[] icon = {R.drawable.skin_beauty, R.drawable.skin_white, R.drawable.skin_red};
    private int[] icon_h = {R.drawable.skin_beauty_h, R.drawable.skin_white_h, R.drawable.skin_red_h};

    public BeautyBottomPop(Context context) {
        super(context);
        this.context = context;
        // Inflated with no parent, so width and height are set below instead of coming from the
        // layout root.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_beauty, null);
        setContentView(view);
        // Must run before initListener, which attaches listeners to the bound seek bars; the other
        // order throws NullPointerException.
        ButterKnife.bind(this, view);
        initListener();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.pop_anim_style);
    }

    /**
     * Each starts at 0. A slider that has never moved reports 0 here even if the layout gives it
     * another starting position, because the listener is attached after inflation.
     */
    private int progress1, progress2, progress3;

    private void initListener() {
        seekRetouch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stores every change, whether it came from the user or from code, since fromUser
                // is ignored; nothing is reported until the touch ends.
                progress1 = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // For example, with retouch at 30 and red never moved, releasing the white slider
                // at 70 calls seekChanged(1, 30, 70, 0).
                seekChanged(0, progress1, progress2, progress3);
            }
        });
        seekWhite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress2 = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekChanged(1, progress1, progress2, progress3);
            }
        });
        seekRed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress3 = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekChanged(2, progress1, progress2, progress3);
            }
        });
    }

    /**
     * type is 0, 1 or 2 for the slider just released; the other three arguments are always the
     * current values of all sliders.
     */
    abstract public void seekChanged(int type, int progress1, int progress2, int progress3);

    @OnClick({R.id.iv_beauty, R.id.iv_white, R.id.iv_red})
    public void onViewClicked(View view) {
        // Resets every tab to its normal icon and white text, so only the tapped tab is
        // highlighted after the switch.
        clearStatus();
        switch (view.getId()) {
            case R.id.iv_beauty:
                ivBeauty.setBackgroundResource(R.drawable.skin_beauty_h);
                tvBeauty.setTextColor(context.getResources().getColor(R.color.beauty_text_yellow));
                seekRetouch.setVisibility(View.VISIBLE);
                seekRed.setVisibility(View.GONE);
                seekWhite.setVisibility(View.GONE);
                break;
            case R.id.iv_white:
                ivWhite.setBackgroundResource(R.drawable.skin_white_h);
                tvWhite.setTextColor(context.getResources().getColor(R.color.beauty_text_yellow));
                seekWhite.setVisibility(View.VISIBLE);
                seekRed.setVisibility(View.GONE);
                seekRetouch.setVisibility(View.GONE);
                break;
            case R.id.iv_red:
                ivRed.setBackgroundResource(R.drawable.skin_red_h);
                tvRed.setTextColor(context.getResources().getColor(R.color.beauty_text_yellow));
                seekRed.setVisibility(View.VISIBLE);
                seekWhite.setVisibility(View.GONE);
                seekRetouch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Expects each child of llOperation to be a LinearLayout with an ImageView at index 0 and a
     * TextView at index 1; any other structure throws ClassCastException, and a fourth child
     * overruns icon.
     */
    private void clearStatus() {
        for (int i = 0; i < llOperation.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) llOperation.getChildAt(i);
            ImageView imageView = (ImageView) linearLayout.getChildAt(0);
            TextView textView = (TextView) linearLayout.getChildAt(1);
            imageView.setBackgroundResource(icon[i]);
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }


}

/*
 * Draws a stack of pill-shaped bands from the lists passed to setData. onMeasure asks for enough
 * height for one fixed-height band per value plus the gaps between them. onDraw lays the bands top
 * to bottom in the left 60% of the content width and puts the labels in the space to their right.
 * The lists are stored as given, and each per-stage list is read by index, with a fallback when it
 * is shorter than values.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆形漏斗: one rounded band per stage, top to bottom, each as wide as its share of the total (with
 * a floor so small stages stay visible), in the stage's colour with its count inside, and the
 * stage title and percentage to its right.
 */
public class FunnelTwoView2 extends View {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF band = new RectF();
    private final float bandHeight = dp(28);
    private final float gap = dp(6);

    private List<Integer> values = new ArrayList<>();
    private int sum;
    private List<String> colors = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> percents = new ArrayList<>();

    public FunnelTwoView2(Context context) {
        super(context);
        init();
    }

    public FunnelTwoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FunnelTwoView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(sp(12));
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(sp(12));
    }

    /**
     * Stage i is drawn from values[i], colors[i] ("#RRGGBB"), titles[i] and percents[i]; sum is the
     * total the band widths are shares of.
     */
    public void setData(List<Integer> values, int sum, List<String> colors, List<String> titles, List<String> percents) {
        this.values = values;
        this.sum = sum;
        this.colors = colors;
        this.titles = titles;
        this.percents = percents;
        // The number of bands decides the height, so new data needs a new measure as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = values.size();
        // With three stages this gives 3 × 28dp + 2 × 6dp = 96dp plus vertical padding; with none
        // it gives the padding alone. resolveSize then applies the parent's spec.
        int wanted = (int) (count * bandHeight + Math.max(0, count - 1) * gap) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float areaWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) * 0.6f;
        float centreX = left + areaWidth / 2f;
        // The narrowest band is a quarter of the band area, so a zero or tiny value still has room
        // for its number.
        float minWidth = areaWidth * 0.25f;
        float y = getPaddingTop();
        Paint.FontMetrics metrics = valuePaint.getFontMetrics();
        // Moves the baseline so the middle of the text sits on the band's centre line. The ascent
        // is negative, so the offset is positive.
        float textOffset = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < values.size(); i++) {
            int value = values.get(i);
            // The share is held to 0..1 and is zero when sum is not positive, which gives every
            // band the minimum width. For an area of 300px with a 75px minimum and a value of 30
            // out of 100: 75 + 225 × 0.3 = 142.5px.
            float share = sum > 0 ? Math.min(1f, Math.max(0f, (float) value / sum)) : 0f;
            float width = minWidth + (areaWidth - minWidth) * share;
            band.set(centreX - width / 2f, y, centreX + width / 2f, y + bandHeight);
            // Color.parseColor throws on text it cannot read. Stages without a colour entry are
            // grey.
            bandPaint.setColor(i < colors.size() ? Color.parseColor(colors.get(i)) : Color.GRAY);
            canvas.drawRoundRect(band, bandHeight / 2f, bandHeight / 2f, bandPaint);
            float middle = y + bandHeight / 2f + textOffset;
            canvas.drawText(String.valueOf(value), centreX, middle, valuePaint);
            String title = i < titles.size() && titles.get(i) != null ? titles.get(i) : "";
            String percent = i < percents.size() && percents.get(i) != null ? percents.get(i) : "";
            // The label starts 12dp right of the band area, on the same baseline as the count.
            canvas.drawText(title + "  " + percent, left + areaWidth + dp(12), middle, labelPaint);
            y += bandHeight + gap;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}

/*
 * Stand-in for BannerViewPager (zhpan), not the library itself.
 * A ViewPager2 banner: create() puts the adapter's pages in, addData adds items, startLoop turns
 * to the next page every few seconds (sliding over the scroll duration, back to the first after
 * the last) until stopLoop, pausing while the given lifecycle is paused. A row of rounded bars
 * at the bottom shows the current page, with the set sizes, gap, colours and gravity
 * (0 centre, 1 start, 2 end).
 */
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /**
     * The turn interval is fixed here, while the library lets setInterval change it.
     */
    private static final long INTERVAL_MILLIS = 3000;

    private final ViewPager2 pager;
    private final Indicator indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int scrollDuration;
    private boolean looping;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            turnPage();
            postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        indicatorParams.bottomMargin = BannerUtils.dp2px(10);
        addView(indicator, indicatorParams);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.current = position;
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_PAUSE) {
                removeCallbacks(nextPage);
            } else if (event == Lifecycle.Event.ON_RESUME && looping) {
                removeCallbacks(nextPage);
                postDelayed(nextPage, INTERVAL_MILLIS);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicator.gravity = gravity;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    /** The stand-in draws every style as rounded bars, the look of the style the app sets (2). */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.barHeight = height;
        indicator.requestLayout();
        return this;
    }

    /** The stand-in's bars jump to the new page when it is selected, the mode the app sets (0). */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
        return this;
    }

    public void create() {
        pager.setAdapter(adapter);
    }

    public void addData(List<T> list) {
        int start = adapter.data.size();
        adapter.data.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
        indicator.invalidate();
    }

    public void startLoop() {
        looping = true;
        removeCallbacks(nextPage);
        postDelayed(nextPage, INTERVAL_MILLIS);
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(nextPage);
    }

    private void turnPage() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2 || pager.isFakeDragging()) {
            return;
        }
        // At the last page this wraps to index 0 by scrolling back across every page, whereas the
        // library's looping banner keeps moving forward over a wide virtual page range. For
        // example, with 4 pages on page 3, next is (3 + 1) % 4 = 0.
        int next = (pager.getCurrentItem() + 1) % count;
        int width = pager.getWidth();
        if (next == 0 || scrollDuration <= 0 || width == 0) {
            pager.setCurrentItem(next, true);
            return;
        }
        // Here the slide is timed by fake-dragging the pager one page width over scrollDuration,
        // where the library changes the speed of ViewPager2's own smooth scroll instead. The wrap
        // to the first page, a duration of zero or less and a pager not yet laid out all skip this
        // and use plain setCurrentItem.
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(scrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            pager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                pager.endFakeDrag();
            }
        });
        pager.beginFakeDrag();
        animator.start();
    }

    private final class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bar = new RectF();
        int current;
        int gap = BannerUtils.dp2px(6);
        int barHeight = BannerUtils.dp2px(6);
        int normalWidth = BannerUtils.dp2px(6);
        int checkedWidth = BannerUtils.dp2px(6);
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        int gravity;

        Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), barHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count < 2) {
                return;
            }
            int total = checkedWidth + (count - 1) * normalWidth + (count - 1) * gap;
            float x = gravity == 1 ? BannerUtils.dp2px(12)
                    : gravity == 2 ? getWidth() - total - BannerUtils.dp2px(12)
                    : (getWidth() - total) / 2f;
            float radius = barHeight / 2f;
            for (int i = 0; i < count; i++) {
                int width = i == current ? checkedWidth : normalWidth;
                bar.set(x, 0, x + width, barHeight);
                paint.setColor(i == current ? checkedColor : normalColor);
                canvas.drawRoundRect(bar, radius, radius, paint);
                x += width + gap;
            }
        }
    }
}

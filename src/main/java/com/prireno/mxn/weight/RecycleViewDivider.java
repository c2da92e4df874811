/*
 * Draws separator lines between RecyclerView items in vertical or horizontal lists. Each
 * constructor fixes the orientation and the look: the theme's listDivider drawable, a drawable
 * resource, or a solid-colour Paint. getItemOffsets reserves mDividerHeight pixels after each
 * item, and onDraw fills that gap using whichever of the drawable and the paint is non-null.
 */
package com.prireno.mxn.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于绘制列表之间的分割线，支持横向和纵向布局
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * 方向的取值
     * 只用到了参数分类中的两个参数
     */
    @IntDef({LinearLayoutManager.HORIZONTAL, LinearLayoutManager.VERTICAL})
    public @interface OrientationMode {}
    /**
     * 定义系统默认的属性
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * 定义变量
     */
    private Drawable mDivider;//分割线图片
    /**
     * Non-null only after the colour constructor. It is drawn after mDivider, so when both are set
     * the painted rectangle covers the drawable.
     */
    private Paint mPaint;//画笔
    @OrientationMode
    private int mOrientation;//方向标识
    /**
     * Thickness in pixels of both the reserved gap and the drawn line; it stays 1 unless a
     * resource or an explicit size replaces it.
     */
    private int mDividerHeight = 1;//分割线尺寸
    /**
     * 创建默认分割线
     * Note:
     * 1：至少传递一个参数（方向）
     * 2：默认的分割线图片需要style支持
     * @param context
     * @param orientation
     */
    public RecycleViewDivider(Context context, @OrientationMode int orientation) {
        // Only the two LinearLayoutManager constants pass. Lint alone enforces @IntDef, so this
        // runtime check is what rejects other ints.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }

        mOrientation = orientation;//方向标识
        //读取了系统默认属性listDivider作为Divider的属性
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // getDrawable returns null when the theme defines no listDivider; both draw methods skip a
        // null drawable.
        mDivider = a.getDrawable(0);//获取分割线图片
        a.recycle();//回收TypedArray
    }
    /**
     * 创建自定义图片分割线
     * Note:
     * 1：分割线图片的尺寸，会影像到间距
     * @param context
     * @param orientation
     * @param dividerId
     */
    public RecycleViewDivider(Context context, @OrientationMode int orientation, @DrawableRes int dividerId) {
        // Runs the base constructor first, for validation and the theme drawable, then replaces
        // that drawable.
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, dividerId);//获取设置的分割线图片
        // getIntrinsicHeight returns -1 for drawables without a fixed size, such as a plain
        // colour.
        mDividerHeight = mDivider.getIntrinsicHeight();//获取图片高度
    }
    /**
     * 创建自定义颜色分割线
     * Note:
     * 1：传递四个参数（上下文、方向、间距、颜色）
     * @param context
     * @param orientation
     * @param dividerHeight
     * @param dividerColor
     */
    public RecycleViewDivider(Context context, @OrientationMode int orientation, int dividerHeight, @ColorInt int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;//设置分割线尺寸
        // The theme drawable loaded by this(...) stays set, so onDraw draws it and then paints
        // this colour over the same bounds.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//创建画笔
        mPaint.setColor(dividerColor);//设置画笔颜色
        mPaint.setStyle(Paint.Style.FILL);//设置画笔风格
    }

    /**
     * 为每项预留分割线的位置
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //判断分割线显示位置（垂直还是水平）
        if (mOrientation == LinearLayoutManager.VERTICAL) {//垂直分割线，从底部偏移
            // The gap follows every item, including the last; for example, 10 items with height 1
            // add 10 px to the content.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {//水平分割线
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }
    /**
     * 描绘工作
     * @param c
     * @param parent
     * @param state
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // onDraw runs before the children are drawn, so item views paint over any part of the line
        // they overlap.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);//垂直分割线
        } else {
            drawHorizontal(c, parent);//水平分割线
        }
    }
    /**
     * 绘制垂直分割线
     * @param c
     * @param parent
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        //获取左右内边距
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();//获取宽度给出右内边距
        //获取条目总数
        final int childSize = parent.getChildCount();
        //遍历绘制
        for (int i = 0; i < childSize; i++) {
            //获取当前条目
            final View child = parent.getChildAt(i);
            //获取边距
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //获取下外边距
            final int top = child.getBottom() + layoutParams.bottomMargin;
            // top sits just below the child's bottom margin; for example, a child bottom of 300,
            // margin 0 and height 2 give the band 300 to 302.
            final int bottom = top + mDividerHeight;
            //绘制图片
            if (mDivider != null) {
                //内边距偏移
                mDivider.setBounds(left+50, top, right-50, bottom);
                // The bounds are inset by 50 raw pixels, not dp, on each side; with width 1080 and
                // no padding, the line spans x 50 to 1030.
                mDivider.draw(c);
            }
            //绘制矩形
            if (mPaint != null){
                c.drawRect(left+50,top,right-50,bottom,mPaint);
            }
        }
    }
    /**
     * 绘制水平分割线
     * @param c
     * @param parent
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        //获取上下内边距
        final int top = parent.getPaddingTop();
        // Unlike vertical lines, horizontal lines have no inset and span the full padded height.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        //获取条目总数
        final int childSize = parent.getChildCount();

        //遍历绘制
        for (int i = 0; i < childSize; i++) {
            //获取子视图
            final View child = parent.getChildAt(i);
            //获取边距
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Only attached children are visited, so only laid-out items get lines; left starts
            // just past the child's right margin.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;

            //绘制
            if(mDivider != null){
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            //绘制矩形
            if (mPaint != null){
                c.drawRect(left,top,right,bottom,mPaint);
            }
        }
    }
}

/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), not the library itself.
 * An ImageView that pinches, double-taps and drags to zoom, handed on to the served
 * io.getstream:photoview's PhotoViewAttacher (its own PhotoView class is final); click and long
 * click go through the attacher, which tells taps from zoom gestures.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import io.getstream.photoview.PhotoViewAttacher;

public class PhotoView extends AppCompatImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        attacher.setOnClickListener(listener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        attacher.setOnLongClickListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the ImageView constructor, before the attacher exists.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = super.setFrame(left, top, right, bottom);
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }
}

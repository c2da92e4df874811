/*
 * Thin helpers around Glide that load a URL into an image view plainly, as a circle, with rounded
 * corners or sized to the image's ratio, plus one that saves an image to the gallery. The last two
 * receive the decoded bitmap in a custom target instead of a view, so they can act on its size or
 * store it.
 */
package com.prireno.mxn.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载: loads network images into views through Glide.
 */
public class GlideTools {

    public static void loadImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Cropped to a circle (head images). */
    public static void loadRoundImg(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Centre-cropped with corners rounded by radiusDp. */
    public static void LoadCornerImg(Context context, ImageView imageView, String url, int radiusDp) {
        // Converts dp to pixels and keeps at least 1, since RoundedCorners rejects a radius of 0.
        // For example, 8 dp at density 3.0 gives 24 px.
        int radius = Math.max(1, Math.round(radiusDp * context.getResources().getDisplayMetrics().density));
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /** Shown width pixels wide and as high as the image's own width-to-height ratio asks. */
    public static void LoadImgWithRate(Activity activity, String url, final ImageView imageView, final int width) {
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = width;
                // The height follows the bitmap's ratio: a width of 600 for a 1200 by 800 image
                // gives 600 * 800 / 1200 = 400. Multiplying before dividing keeps integer division
                // from truncating the ratio. The view must already have layout params.
                params.height = width * resource.getHeight() / resource.getWidth();
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(resource);
            }

            // Glide may reuse the bitmap after clearing, so the view must stop showing it here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }
        });
    }

    /** Downloads the image and adds it to the system gallery. */
    public static void saveImgToAlbum(final Activity activity, String url) {
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The bitmap is stored under a name built from the current time; the returned
                // location is not used, and no result reaches the caller.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), resource,
                        "poster_" + System.currentTimeMillis(), null);
            }

            // Nothing holds the bitmap after it is stored, so there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}

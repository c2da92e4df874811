/*
 * Loads the image picker's thumbnails with Glide, centre-cropped to fill each image view, from the
 * path the picker gives.
 */
package com.prireno.mxn.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's thumbnails, loaded through Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }
}

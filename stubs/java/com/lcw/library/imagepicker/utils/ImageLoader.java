/*
 * Stand-in for lcw ImagePicker's ImageLoader, not the library itself.
 * What the app plugs into ImagePicker to draw a picked-from file (image, or a video's frame) into a
 * grid tile.
 */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}

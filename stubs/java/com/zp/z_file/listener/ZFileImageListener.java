/*
 * Stand-in for ZFileManager's ZFileImageListener, not the library itself.
 * What the app plugs in to draw an image file's thumbnail in the file chooser.
 */
package com.zp.z_file.listener;

import android.widget.ImageView;

import java.io.File;

public abstract class ZFileImageListener {
    public abstract void loadImage(ImageView imageView, File file);
}

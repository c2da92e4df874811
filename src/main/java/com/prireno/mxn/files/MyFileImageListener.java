/*
 * Supplies the file picker with an image loader: Glide decodes each file into the given ImageView,
 * showing one generic drawable both while loading and when loading fails.
 */
package com.prireno.mxn.files;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prireno.mxn.R;
import com.zp.z_file.listener.ZFileImageListener;

import java.io.File;

public class MyFileImageListener extends ZFileImageListener {
    @Override
    public void loadImage(ImageView imageView, File path) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_zfile_other).error(R.drawable.ic_zfile_other);
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);
    }
}

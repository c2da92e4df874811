/*
 * Shows the image named by showImage in a dialog that closes on a tap outside, and saves the
 * displayed bitmap to the device image store on a long press. The image is loaded in onCreate, so
 * loading starts when the dialog is first shown rather than at construction.
 */
package com.prireno.mxn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.prireno.mxn.R;
import com.prireno.mxn.tool.GlideTools;

public class ShowCircleDialog extends Dialog {
    private ImageView imageView;
    private String showImage;

    public ShowCircleDialog(Context context, String showImage) {
        super(context, R.style.ShowImageDialog);
        this.showImage = showImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_img);
        imageView = findViewById(R.id.imageView);
        GlideTools.loadImg(getContext(), imageView, showImage);
        setCanceledOnTouchOutside(true);

        // Sets a 40 pixel vertical offset on the window's own attributes object and applies it
        // through onWindowAttributesChanged.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.x = 0;
        wl.y = 40;
        this.onWindowAttributesChanged(wl);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                doImg();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

    }

    public void doImg() {
        // 保存二维码到相册
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "title", "description");
        Toast.makeText(getContext(), "二维码保存到相册", Toast.LENGTH_LONG).show();
    }
}

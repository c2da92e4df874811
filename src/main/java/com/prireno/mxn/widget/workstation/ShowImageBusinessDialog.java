/*
 * A dialog that shows one image, given as a string, through GlideTools in the
 * dialog_show_business_img layout. onCreate sets the content view before it looks up the
 * ImageView, then starts the load. A touch outside the dialog cancels it. A long press on the
 * image calls doImg, which copies whatever bitmap the view shows at that moment into the device's
 * image store and then shows a toast.
 */
package com.prireno.mxn.widget.workstation;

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

public class ShowImageBusinessDialog extends Dialog {
    private ImageView imageView;
    private String showImage;

    public ShowImageBusinessDialog(Context context, String showImage) {
        super(context, R.style.ShowImageDialog);
        this.showImage = showImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_business_img);
        imageView = findViewById(R.id.imageView);

        GlideTools.loadImg(getContext(), imageView, showImage);

        setCanceledOnTouchOutside(true);

        // Editing the returned attributes changes nothing until they are passed to
        // onWindowAttributesChanged below, which applies the fixed x and y offsets to the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 40;
        onWindowAttributesChanged(params);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                doImg();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

    }

    public void doImg() {


        // instanceof is false for null, so nothing is saved before any drawable is set, or while
        // the drawable is not a bitmap.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        // Stores a copy of the displayed bitmap under fixed title and description strings.
        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "title", "description");

        Toast.makeText(getContext(), "分享图已保存到相册，快去分享吧！", Toast.LENGTH_LONG).show();

    }


}

/*
 * Shows one image, given as a string, through GlideTools inside the dialog_show_img layout.
 * onCreate sets the content view first, because the ImageView lookup and the load depend on it. A
 * touch outside the dialog cancels it. A long press calls doImg, which saves the bitmap currently
 * on screen to the device's image store and shows a toast.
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

public class ShowImageDialog extends Dialog {
    private ImageView imageView;
    private String showImage;

    public ShowImageDialog(Context context, String showImage) {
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

        // The changed offsets take effect only once the attributes are passed to
        // onWindowAttributesChanged.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 40;
        onWindowAttributesChanged(params);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                doImg();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

    }

    public void doImg() {


        // This check also catches a null drawable, since instanceof is false for null. If no
        // bitmap is displayed yet, nothing is written.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        // Inserts the bitmap with fixed title and description strings, whatever image is shown.
        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "title", "description");

        Toast.makeText(getContext(), "分享图已保存到相册，快去分享吧！", Toast.LENGTH_LONG).show();

    }


}

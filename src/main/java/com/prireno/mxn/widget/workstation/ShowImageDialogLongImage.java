/*
 * A dialog for a long image, given as a string and loaded through GlideTools into
 * dialog_show_img_long. It adds an iv_del button that dismisses the dialog, besides cancelling on
 * a touch outside. onCreate must set the content view before it looks up imageView and iv_del. A
 * long press on the image calls doImg, which saves the displayed bitmap to the device's image
 * store and shows its own fixed toast message.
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

public class ShowImageDialogLongImage extends Dialog {
    private ImageView imageView;
    private String showImage;
    private ImageView iv_del;


    public ShowImageDialogLongImage(Context context, String showImage) {
        super(context, R.style.ShowImageDialog);
        this.showImage = showImage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_img_long);
        imageView = findViewById(R.id.imageView);
        iv_del = findViewById(R.id.iv_del);

        GlideTools.loadImg(getContext(), imageView, showImage);

        setCanceledOnTouchOutside(true);

        // The x and y offsets are applied only when the attributes are passed to
        // onWindowAttributesChanged below.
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

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog directly, so the same teardown runs as for an outside touch.
                dismiss ();
            }
        });

    }

    public void doImg() {


        // A null drawable fails instanceof too, so nothing is saved until a bitmap is displayed.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bitmap = drawable.getBitmap();

        // Writes a copy of the currently displayed bitmap under fixed title and description
        // strings.
        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "title", "description");

        Toast.makeText(getContext(), "二维码保存到相册", Toast.LENGTH_LONG).show();

    }


}

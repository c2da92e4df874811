/*
 * Shows the show_img layout in a dialog with the ShowImageDialog style and sends a request for the
 * stored order id when the image is tapped. getCodeImage builds a WebService over
 * ActivityGetInterface with orderId as its only argument. On completion it shows a toast and
 * closes the dialog. The close icon or a touch outside also dismisses it. orderId is fixed in the
 * constructor and reused on every tap.
 */
package com.prireno.mxn.widget.imagedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.tool.ToastUtil;
import com.prireno.mxn.webinterface.ActivityGetInterface;

public class ImageDialog extends Dialog {
    Context context;

    private ImageView imageView;

    private ImageView iv_close;

    private String orderId;

    public ImageDialog(Context context, String orderId) {
        super(context, R.style.ShowImageDialog);
        this.context = context;
        this.orderId = orderId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_img);
        imageView = findViewById(R.id.imageView);
        iv_close = findViewById(R.id.iv_close);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        // Moves the window 40 pixels on y from its gravity position, and onWindowAttributesChanged
        // hands the edited attributes back to the window.
        lp.y = 40;
        onWindowAttributesChanged(lp);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeImage();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog.this.dismiss();
            }
        });
    }

    private void getCodeImage() {
        ActivityGetInterface baseInterface = new ActivityGetInterface();
        // The context is the one given to the constructor, not the dialog's own; getWebData at the
        // end of this expression starts the request.
        new WebService<Integer>(context, baseInterface, new Object[]{orderId}) {

            @Override
            public void onError(int code, String msg) {
            }

            // The Integer result is never checked, so any completion counts as success.
            @Override
            public void onComplete(Integer result) {
                ToastUtil.show(ImageDialog.this.context, "领取成功");
                ImageDialog.this.dismiss();
            }
        }.getWebData();
    }

}

/*
 * Shows a customer-contact dialog with a phone row and a WeChat row. Tapping the phone row or its
 * text opens the dialer with phone filled in. Tapping the WeChat row or its text copies wechat to
 * the clipboard and shows a toast. Both values are fixed field initialisers, and the dialog closes
 * on a touch outside.
 */
package com.prireno.mxn.widget.kefudialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prireno.mxn.R;

public class KefuDialog extends Dialog {
    Context context;

    private LinearLayout ll_phone;
    private LinearLayout ll_wechat;

    private TextView tv_phone;
    private TextView tv_wechat;

    /**
     * The dialer uses phone and the clipboard uses wechat, so changing one value does not change
     * the other.
     */
    private String phone = "13900001234";
    private String wechat = "13900001234";


    public KefuDialog(Context context) {
        super(context, R.style.ShowImageDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_kefu);

        ll_phone = findViewById(R.id.ll_phone);
        ll_wechat = findViewById(R.id.ll_wechat);
        tv_phone = findViewById(R.id.tv_phone);
        tv_wechat = findViewById(R.id.tv_wechat);

        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        // Moves the window 20 pixels on y from its gravity position, half the offset the image
        // dialogs use.
        lp.y = 20;
        onWindowAttributesChanged(lp);

        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // it is started through the constructor's context.
                Uri uri = Uri.parse("tel:" + phone);
                Intent mIntent = new Intent(Intent.ACTION_DIAL);
                mIntent.setData(uri);
                context.startActivity(mIntent);
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(wechat, context);
            }
        });
        // Repeats the row's dial code, so a change to how the number is dialled must be made in
        // both listeners.
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + phone);
                Intent mIntent = new Intent(Intent.ACTION_DIAL);
                mIntent.setData(uri);
                context.startActivity(mIntent);
            }
        });
        // Also repeats the row's copy action; both go through copyContentToClipboard with wechat.
        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(wechat, context);
            }
        });
    }

    /**
     * Replaces the system's primary clip with a plain-text clip labelled "Label" holding content,
     * then shows a short toast. It uses the context passed in rather than the field, so callers
     * may supply any context.
     */
    public void copyContentToClipboard(String content, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clipData);

        Toast.makeText(context, "客服微信已复制到剪贴板，快去联系吧！", Toast.LENGTH_SHORT).show();
    }

}

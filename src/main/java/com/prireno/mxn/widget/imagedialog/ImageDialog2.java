/*
 * Shows a dialog with a countdown and a share button, both taken from a SpellInfo. The remaining
 * seconds live in surplusTime as a decimal string. mHandler parses it, takes off one second per
 * tick and redraws hours, minutes and seconds until it reaches 0. onCreate queues the first tick
 * and onStop removes any pending ones. onStart requeues only when no tick is waiting and time is
 * left, so one tick chain runs at a time. Tapping the invitation image shares SpellInfo's title,
 * image and URL through WxShareUtils.shareMiniProgram2 on a new thread.
 */
package com.prireno.mxn.widget.imagedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.tiktokorder.SpellInfo;
import com.prireno.mxn.tool.WxShareUtils;

//拼团邀请
public class ImageDialog2 extends Dialog {
    Context context;

    private ImageView iv_close;

    private ImageView iv_invitation;

    private TextView tv_num;
    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_second;

    private SpellInfo spellInfo;

    /**
     * Must parse as a long, because every tick and onStart call Long.parseLong on it; a
     * non-numeric value throws NumberFormatException.
     */
    private String surplusTime;

    public ImageDialog2(Context context, SpellInfo spellInfo) {
        super(context, R.style.ShowImageDialog);
        this.context = context;
        this.spellInfo = spellInfo;
        surplusTime = spellInfo.surplusTime;
    }

    // 每秒倒计时一次，直到剩余时间为 0
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only positive values are decremented, so the count stops at 0. For example "5"
            // becomes "4", shows as 0, 0, 4, and the next tick is queued; at "0" it is drawn once
            // more and the chain ends.
            if (Long.parseLong(surplusTime) > 0) {
                surplusTime = Long.parseLong(surplusTime) - 1 + "";
            }
            longToString(Long.parseLong(surplusTime));
            if (Long.parseLong(surplusTime) > 0) {
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Splits a second count into hours, minutes and seconds without zero padding or a 24-hour
     * wrap. For example 3725 gives 62 minutes, so hour 1 and minute 2, with second 5, shown as
     * "1", "2", "5". The text views must already be bound by onCreate.
     */
    public void longToString(long longSecond) {
        String minuterStr, hourStr, secondStr;
        long minuter = longSecond / 60;// 转换分钟
        long hour = minuter / 60;// 转换小时
        minuter = minuter % 60;
        secondStr = String.valueOf(longSecond % 60);// 剩余秒
        hourStr = String.valueOf(hour);
        minuterStr = String.valueOf(minuter);
        tv_hour.setText(hourStr);
        tv_minute.setText(minuterStr);
        tv_second.setText(secondStr);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_img2);
        tv_num = findViewById(R.id.tv_num);
        tv_hour = findViewById(R.id.tv_hour);
        tv_minute = findViewById(R.id.tv_minute);
        tv_second = findViewById(R.id.tv_second);
        iv_invitation = findViewById(R.id.iv_invitation);
        iv_close = findViewById(R.id.iv_close);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 40;
        onWindowAttributesChanged(lp);
        // The starting time is not drawn at once; the fields first change on this tick, one second
        // later, already showing one second less.
        mHandler.sendEmptyMessageDelayed(0, 1000);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageDialog2.this.dismiss();
            }
        });
        iv_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCodeImage();
            }
        });
        tv_num.setText(spellInfo.surplusNumber);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart follows onCreate when the dialog is shown, and the tick queued there makes
        // hasMessages true, so a second chain running at double speed is not started.
        if (!mHandler.hasMessages(0) && Long.parseLong(surplusTime) > 0) {
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onStop() {
        // Clears every pending tick, so the count pauses while the dialog is stopped; surplusTime
        // keeps its value and onStart resumes from it.
        mHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    private void getCodeImage() {
        // Each tap starts a new thread. spellInfo.xcxShare must be non-null or this thread throws.
        new Thread() {

            @Override
            public void run() {
                super.run();
                WxShareUtils.shareMiniProgram2(context, spellInfo.xcxShare.title, spellInfo.xcxShare.titleImg, spellInfo.xcxShare.shareUrl);
            }
        }.start();
    }

}

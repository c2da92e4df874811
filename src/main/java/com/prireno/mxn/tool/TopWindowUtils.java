/*
 * Shows a message in a popup across the top of an activity and hides it after 5 seconds. One
 * static PopupWindow is built on the first show and reused after that. Each show restarts the
 * timer through a static Handler whose message dismisses the popup, and dismiss hides it at once,
 * which needs an earlier show call.
 */
package com.prireno.mxn.tool;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prireno.mxn.R;

public class TopWindowUtils {
    private static PopupWindow popupWindow;

    public static void show(Activity activity, CharSequence msg) {
        // Built only once, with the first activity's inflater, so later activities reuse this
        // content view.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.top_window, new LinearLayout(activity));

            popupWindow.setContentView(view);
            // 设置弹窗宽度填满
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置弹窗高度为内容的高度
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出层类型: a panel on the activity's own window, which needs no overlay permission
            popupWindow.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            popupWindow.setAnimationStyle(R.style.PopupTopAnim);
        }

        // The text is set after showing, on the tv view inside the reused content.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        ((TextView) popupWindow.getContentView().findViewById(R.id.tv)).setText(msg);
        // The empty listener makes the content clickable, so taps on it do nothing.
        popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // 5秒后自动关闭
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 5000);
    }

    public static void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Scales by the system density and truncates: 10 dp at density 2.75 gives 27 px.
     */
    private static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class; any
     * message it gets dismisses the popup.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            popupWindow.dismiss();
        }
    };
}

package com.raldaren.emilibrary.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类. Subclasses set isFullScreen and isPortrait before calling super.onCreate, which
 * applies them; the activity is also kept by BaseApplication while it lives.
 */
public class BaseActivity extends AppCompatActivity {

    /** 全屏 (hides the status bar) */
    protected boolean isFullScreen = false;
    /** 竖屏; false locks the screen to landscape */
    protected boolean isPortrait = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only window flags are set here, so subclasses may still request window features after
        // super.onCreate, as long as no content has been set.
        if (isFullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().pushActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().popActivity(this);
        }
    }
}

// Stand-in for NBZxing's scanner view (package com.ailiwean.core), not the real library: the camera is a device and is not
// rebuilt, so this view opens none and shows nothing. Decoding hands on to ZXing (com.google.zxing:core): each frame given
// to onFrame is searched for a QR code; while armed by synchLifeStart, the first code found disarms the view and goes to
// resultBack on the main thread, so a screen scans one code per synchLifeStart.
package com.ailiwean.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ailiwean.core.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public abstract class ScanView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean armed;

    public ScanView(Context context) {
        super(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts (or restarts after a result) scanning for the given screen. */
    public void synchLifeStart(Activity activity) {
        armed = true;
    }

    /** Called on the main thread with the text of the code found. */
    protected abstract void resultBack(Result result);

    /**
     * One camera frame. Returns true when it held a QR code that was handed to resultBack.
     */
    public boolean onFrame(Bitmap frame) {
        if (!armed) {
            return false;
        }
        String text = decode(frame);
        if (text == null) {
            return false;
        }
        armed = false;
        final Result result = new Result(text);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultBack(result);
        } else {
            mainHandler.post(() -> resultBack(result));
        }
        return true;
    }

    private static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(binary, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}

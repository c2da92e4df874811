package com.prireno.mxn.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 点击防抖与图片工具
 */
public class Utils {

    private static final int MIN_CLICK_INTERVAL = 1000;
    private static final int MIN_DOUBLE_CLICK_INTERVAL = 500;

    private static long sLastClickTime;
    private static long sLastDoubleClickTime;

    /** True when a second has passed since the last click it let through, so this click may act. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime >= MIN_CLICK_INTERVAL) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }

    /** True when this click follows the previous one within half a second, so it should be dropped. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean tooFast = now - sLastDoubleClickTime < MIN_DOUBLE_CLICK_INTERVAL;
        sLastDoubleClickTime = now;
        return tooFast;
    }

    /** Downloads and decodes an image; call off the main thread. Null when it cannot be had. */
    public static Bitmap returnBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The bitmap as JPEG, its quality lowered until the bytes fit in maxKb kilobytes. */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}

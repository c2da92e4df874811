/*
 * Feeds QR bitmaps built with ZXing straight into CusScanView.onFrame, so no camera is involved.
 * The activity's private orderId, type and page fields are then read by reflection to see what a
 * scan left behind. One test scans order JSON; the other scans a plain link first and then order
 * JSON, and the order must still be read. qrCode turns a ZXing bit matrix into a bitmap, and field
 * reads a declared field by name.
 */
package com.prireno.mxn.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.scan.CusScanView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The write-off scanner reads the order a customer's QR code carries.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void aScannedOrderCodeGivesTheScreenItsOrder() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        CusScanView scanner = activity.findViewById(R.id.zxingview);

        // onFrame must return true for the frame; the JSON's orderId, type and page values are
        // then compared with the fields once the looper has run.
        assertTrue(scanner.onFrame(qrCode("{\"orderId\":\"88\",\"type\":\"2\",\"merchantId\":\"7\",\"page\":\"0\"}")));
        // Runs posted main-thread work so that fields set from the scan result are in place before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("88", field(activity, "orderId"));
        assertEquals("2", field(activity, "type"));
        assertEquals("0", field(activity, "page"));
    }

    @Test
    public void aCodeThatIsNoOrderLeavesTheScannerScanning() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        CusScanView scanner = activity.findViewById(R.id.zxingview);

        // This frame carries a link, not order JSON; what matters is that the order frame after it
        // is still handled.
        assertTrue(scanner.onFrame(qrCode("https://example.com/shop/7")));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scanner.onFrame(qrCode("{\"orderId\":\"88\",\"type\":\"2\",\"merchantId\":\"7\",\"page\":\"0\"}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("88", field(activity, "orderId"));
    }

    private static Bitmap qrCode(String text) throws Exception {
        // 240 by 240 is the requested size, and the loops below read the size back from the matrix
        // rather than assuming it.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Pixels are stored row by row: bit (x, y) goes to index y * width + x, black
                // where the bit is set and white elsewhere.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        // The stride equals the width because the pixel array has no padding between rows.
        bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
        return bitmap;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not on a superclass.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}

/*
 * Reads a frame or the duration of a video through MediaMetadataRetriever, with one method that
 * passes straight to ThumbnailUtils. Each retriever method opens its own retriever, reads one
 * value and releases it. Failures are caught, so callers get null or 0 rather than an exception.
 * The methods are independent statics with no shared state.
 */
package com.prireno.mxn.tool;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;

import java.util.HashMap;

/**
 * 功能描述:获取视频的缩略图与时长<br>
 */
public class VideoTools {
    /**
     * param path 路径<br>
     * 功能描述:获取本地视频的缩略图<br>
     */
    public static Bitmap getVideoThumbnail(String path) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            // getFrameAtTime() is given no time, so the retriever chooses which frame to return;
            // if it fails, bitmap stays null.
            bitmap = media.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release runs in finally, so the native retriever is freed even when
                // setDataSource throws.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 功能描述: 获取网络视频的缩略图<br>
     *
     * @param url
     *            网络路径
     * @return 图片
     * <li>Bitmap</li>
     */
    public static Bitmap createNetVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // From API 14 the overload with an empty header map is used for the URL; older
            // platforms use the single-argument form.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // 取第 10 秒附近的关键帧
            bitmap = retriever.getFrameAtTime(10000000L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {

            }
        }

        // The frame was requested at 10000000 microseconds (10 s) with OPTION_CLOSEST_SYNC, so it
        // is the nearest sync frame, not the exact 10 s mark; null on any caught failure.
        return bitmap;
    }

    /**
     * 功能描述: 获取视频时长<br>
     *
     * @param path
     *            本地地址或网络地址
     * @return 时长（毫秒）
     * <li>int</li>
     */
    public static int getVideoDuration(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // 获得长度
        int duration = 0;
        try {
            media.setDataSource(path);
            // The duration comes back as a millisecond string, e.g. "125400" becomes 125400; a
            // null or non-numeric value makes parseInt throw, which is caught and leaves 0.
            duration = Integer.parseInt(media
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
        }
        // This sits outside the try, so it runs after a failed read as well.
        try { media.release(); } catch (Exception e) { }
        return duration;
    }
    /**
     * kind MINI_KIND: 512 x 384，MICRO_KIND: 96 x 96
     */
    public static Bitmap getVideoThumbnail1(String path, int kind) {
        // kind selects the output size listed above; this path does not use
        // MediaMetadataRetriever.
        return ThumbnailUtils.createVideoThumbnail(path, kind);
    }
}

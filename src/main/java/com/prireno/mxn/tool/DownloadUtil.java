/*
 * Downloads a URL to a file in a fixed folder on external storage, using a new thread for each
 * call. save streams the response into the file and reports progress. The thread then reports
 * success, or on any IOException deletes the partial file and reports failure. Every listener call
 * is posted to the main thread through one shared handler, and a null listener hears nothing.
 */
package com.prireno.mxn.tool;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载: saves network files into the app's folder on external storage (手机根目录/棉晓南), each
 * on its own thread. The listener hears on the main thread.
 */
public class DownloadUtil {

    private static DownloadUtil sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that threads calling get at the same time still share one instance and its
     * handler.
     */
    public static synchronized DownloadUtil get() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public interface DownloadListener {
        void onDownloadSuccess(String savePath);

        /** percent of the file received so far, 0 to 100 */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * Fire-and-forget: with no listener the download still runs, but nothing hears its progress,
     * success or failure.
     */
    public void download(String url, String fileName) {
        downloadByListener(url, fileName, null);
    }

    /**
     * fileName is the saved file's name; one that is only an extension (".jpg") gets the current
     * time in milliseconds in front, so each such download keeps its own file.
     */
    public void downloadByListener(final String url, String fileName, final DownloadListener listener) {
        File dir = new File(Environment.getExternalStorageDirectory(), "棉晓南");
        // Any name not starting with a dot is used as given, so a second download under the same
        // name overwrites the earlier file.
        final File file = new File(dir, fileName.startsWith(".") ? System.currentTimeMillis() + fileName : fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    save(url, file, listener);
                    notifySuccess(listener, file.getPath());
                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                    notifyFailed(listener);
                }
            }
        }).start();
    }

    private void save(String url, File file, final DownloadListener listener) throws IOException {
        // Creates the folder on first use; its result is not checked, so a failure here shows up
        // as an IOException when the file is opened.
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 fails the download before anything is written, and the
            // thread then reports failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // getContentLength gives -1 when the server sends no length, and every progress value
            // is then 0.
            long total = connection.getContentLength();
            long received = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    received += count;
                    // For example, 50,000 of 200,000 bytes gives 50000 * 100 / 200000 = 25.
                    // Multiplying in long before dividing keeps small fractions from rounding down
                    // to 0.
                    final int percent = total > 0 ? (int) (received * 100 / total) : 0;
                    // Posts only when the whole percent changes, so the main thread gets one post
                    // per percent rather than one per 8 KB read.
                    if (listener != null && percent != lastPercent) {
                        lastPercent = percent;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloading(percent);
                            }
                        });
                    }
                }
            }
        } finally {
            // Runs whether the copy succeeds or throws, after the try-with-resources has closed
            // both streams.
            connection.disconnect();
        }
    }

    /**
     * Success and failure are posted on the same handler after the last progress post, so the
     * listener hears them last.
     */
    private void notifySuccess(final DownloadListener listener, final String path) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadSuccess(path);
            }
        });
    }

    private void notifyFailed(final DownloadListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }
}

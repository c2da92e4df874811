package com.prireno.mxn.tool;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 图片保存到相册: downloads an image into the app's folder (DownloadUtil) and has the media scanner
 * add it to the gallery.
 */
public class ImageDownLoaderManager {

    private final Context mContext;

    public ImageDownLoaderManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /** suffix is the saved file's extension, such as ".jpg". */
    public void doDwon(String url, String suffix) {
        DownloadUtil.get().downloadByListener(url, suffix, new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {
                MediaScannerConnection.scanFile(mContext, new String[]{savePath}, null, null);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
            }
        });
    }
}

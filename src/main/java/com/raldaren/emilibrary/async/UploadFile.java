/*
 * Uploads each entry of a file map as its own multipart request on a new thread, then hands the
 * unboxed successful results to selectPath on the UI thread. Every request carries the whole
 * textMap plus a one-entry file map, so three files mean three formUpload calls. Results and error
 * toasts are posted with runOnUiThread, which requires the context to be an Activity. upload shows
 * a CustomDialog while this runs; uploadNoProgress shows none.
 */
package com.raldaren.emilibrary.async;

import android.app.Activity;
import android.content.Context;

import com.raldaren.emilibrary.net.HttpOperation;
import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.L;
import com.raldaren.emilibrary.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @param <T>
 *            返回类型
 */
public abstract class UploadFile<T> {
    /**
     * 网络接口
     */
    private WebInterfaceBase<T> mInterface;
    /**
     * 文件路径
     */
    private Map<String, String> fileMap;
    /**
     * Text fields sent unchanged with every file's request.
     */
    private Map<String, Object> textMap;
    private CustomDialog mPd;
    private Context mContext;
    /**
     * 进度提示文字
     */
    private String mMessage = "正在上传文件...";

    public UploadFile(Context context, WebInterfaceBase<T> wI,
                      Map<String, Object> textMap, Map<String, String> fileMap) {
        mContext = context;
        mInterface = wI;
        this.textMap = textMap;
        this.fileMap = fileMap;
    }


    public void upload() {
        // With no file map nothing is uploaded and selectPath gets null, not an empty list,
        // directly on the caller's thread, so implementations must handle both.
        if (fileMap == null) {
            selectPath(null);
        } else {

            mPd = new CustomDialog(mContext);
            mPd.show(mMessage);
            // The thread is not kept, so the upload cannot be cancelled from this class.
            new Thread(new Runnable() {
                public void run() {
                    final List<T> resultList = new ArrayList<T>();
                    // Files are sent one after another on this one thread, in the map's iteration
                    // order, which is also the order of the results in resultList.
                    for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                        // A fresh one-entry map per file keeps each request to a single file, e.g.
                        // {"img": "/sdcard/a.jpg"} for one entry.
                        Map<String, String> tempMap = new HashMap<>();
                        tempMap.put(entry.getKey(), entry.getValue());
                        // The URL comes from the interface's getUrl, not from NetConfig as in
                        // FormUpLoadFile.
                        final String result = HttpOperation.formUpload(mInterface.getUrl(), textMap, tempMap);

                        // The status is checked here on the worker thread; only the unboxing and
                        // the list update run on the UI thread.
                        if (OperationJson.isReturnSuccess(result) == 0) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    T t = mInterface.unboxJson(result);
                                    L.d(t);
                                    // resultList is touched only on the UI thread.
                                    resultList.add(t);
                                }
                            });
                        } else {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String errorInfo = OperationJson.returnMessage(result, FailInfo.getInstance().getFailInfo());
                                    ToastUtils.showMsg(mContext, errorInfo);
                                    // A failed file is left out, and the remaining files still
                                    // upload.
                                }
                            });
                        }
                        // Every raw response, success or not, is logged.
                        L.d(result);
                    }
                    // selectPath runs once, after every file, with the files that succeeded (an
                    // empty list when none did).
                    selectPathOnUiThread(resultList);
                    mPd.cancel();
                }
            }).start();

        }
    }

    /**
     * 不显示进度条
     */
    public void uploadNoProgress() {
        // As in upload, a null file map calls selectPath(null) synchronously.
        if (fileMap == null) {
            selectPath(null);
        } else {

            // Only successful responses are unboxed and added, and the context must be an
            // Activity.
            new Thread(new Runnable() {
                public void run() {
                    final List<T> resultList = new ArrayList<T>();
                    for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                        Map<String, String> tempMap = new HashMap<>();
                        tempMap.put(entry.getKey(), entry.getValue());
                        final String result = HttpOperation.formUpload(mInterface.getUrl(), textMap, tempMap);
                        L.d(result);
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Here the status is checked on the UI thread, and a failing file
                                // returns early so nothing is added for it.
                                if (OperationJson.isReturnSuccess(result) != 0) {
                                    ToastUtils.showMsg(mContext, OperationJson.returnMessage(result, FailInfo.getInstance().getFailInfo()));
                                    return;
                                }
                                T t = mInterface.unboxJson(result);
                                L.d(t);
                                resultList.add(t);
                            }
                        });
                    }
                    // As in upload, selectPath runs once, after every file, with the files that
                    // succeeded.
                    selectPathOnUiThread(resultList);
                }
            }).start();

        }
    }


    /**
     * @param images 传入字符串集合
     * @return 返回图片名称集合
     */
    public static List<String> getImgNames(List<String> images) {
        // Returns a new list holding the same strings in the same order; a null input gives null
        // and an empty one an empty list.
        if (images != null) {
            List<String> imgList = new ArrayList<>();
            for (String s : images) {
                imgList.add(s);
            }
            return imgList;
        } else {
            return null;
        }
    }

    /**
     * Hands the files that succeeded to selectPath on the UI thread, after the results posted
     * before it.
     */
    private void selectPathOnUiThread(final List<T> resultList) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectPath(resultList);
            }
        });
    }

    /**
     * @param list 当图片上传完成后执行此方法
     */
    public abstract void selectPath(List<T> list);

}

package com.raldaren.emilibrary.async;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raldaren.emilibrary.net.HttpOperation;
import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件上传: each file of fileMap goes in its own multipart request to the interface's URL, with
 * textMap's fields, and each reply is handled on the main thread as it arrives: code 0 gives
 * onComplete with the unboxed result, anything else a toast and onError, as WebService does.
 *
 * @param <T> 返回类型
 */
public abstract class FetchUploadBase<T> {

    private WebInterfaceBase<T> mInterface;
    private Map<String, Object> textMap;
    private Map<String, String> fileMap;
    private Context mContext;
    private CustomDialog mPd;
    private String mMessage = "正在上传文件...";
    private String mNetError = "网络异常";

    public FetchUploadBase(Context context, WebInterfaceBase<T> wI,
                           Map<String, Object> textMap, Map<String, String> fileMap) {
        mContext = context;
        mInterface = wI;
        this.textMap = textMap;
        this.fileMap = fileMap;
    }

    /**
     * A null or empty fileMap uploads nothing. The progress dialog shows only for a live Activity.
     */
    public void upload() {
        if (fileMap == null || fileMap.isEmpty()) {
            return;
        }
        if (mContext instanceof Activity && !((Activity) mContext).isDestroyed()) {
            mPd = new CustomDialog(mContext);
            mPd.show(mMessage);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                    Map<String, String> tempMap = new HashMap<>();
                    tempMap.put(entry.getKey(), entry.getValue());
                    final String result = HttpOperation.formUpload(mInterface.getUrl(), textMap, tempMap);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handleResult(result);
                        }
                    });
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPd != null) {
                            mPd.cancel();
                        }
                    }
                });
            }
        }).start();
    }

    private void handleResult(String s) {
        if (s == null) {
            ToastUtils.showMsg(mContext, mNetError);
            onError(-1, mNetError);
        } else if (OperationJson.isReturnSuccess(s) == 0) {
            onComplete(mInterface.unboxJson(s));
        } else {
            String errorInfo = OperationJson.returnMessage(s, FailInfo.getInstance().getFailInfo());
            if (!TextUtils.isEmpty(errorInfo)) {
                ToastUtils.showMsg(mContext, errorInfo);
            }
            onError(OperationJson.isReturnSuccess(s), errorInfo);
        }
    }

    /**
     * @param result 每个文件上传成功后执行
     */
    public abstract void onComplete(T result);

    /**
     * 上传失败或服务端返回错误时执行; does nothing unless overridden.
     */
    public void onError(int code, String message) {
    }
}

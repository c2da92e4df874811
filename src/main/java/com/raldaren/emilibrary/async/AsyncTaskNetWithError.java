/*
 * Runs one request like AsyncTaskNet but always shows a CustomDialog while it runs. onPostExecute
 * cancels the dialog, unboxes the JSON into complete on status 0, and otherwise toasts the
 * server's message and calls onMessageError.
 */
package com.raldaren.emilibrary.async;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.widget.CustomDialog;

/**
 * 网络操作异步类
 */
public abstract class AsyncTaskNetWithError<T> extends AsyncTask<Object, Void, String> {

    /**
     * 网络 数据
     */
    private WebInterfaceBase<T> mInterface;
    private Object[] mObj;
    private Context mContext;
    private CustomDialog mPd;
    private String mMessage = "加载中...";
    private String mNetError = "网络异常";

    public AsyncTaskNetWithError(WebInterfaceBase<T> wI, Object[] obj, Context context) {
        mInterface = wI;
        mObj = obj;
        mContext = context;
    }

    public void setMessage(String message, String netError) {
        this.mMessage = message;
        this.mNetError = netError;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // There is no Activity check here, so the dialog is created for any context and mPd is set
        // by the time onPostExecute runs.
        mPd = new CustomDialog(mContext);
        mPd.show(mMessage);
    }


    @Override
    protected String doInBackground(Object... objects) {
        return mInterface.getJson(mObj);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        mPd.cancel();
        if (s != null) {
            if (OperationJson.isReturnSuccess(s) == 0) {
                complete(mInterface.unboxJson(s));
            } else {
                String errorInfo = OperationJson.returnMessage(s, FailInfo.getInstance().getFailInfo());

                if (!TextUtils.isEmpty(errorInfo)) {
                    ToastUtils.showMsg(mContext, errorInfo);
                }
                // A non-zero status reaches onMessageError with the message read via FailInfo,
                // even when that message is empty and no toast was shown.
                onMessageError(OperationJson.isReturnSuccess(s), errorInfo);
            }
        } else {
            // A null response only shows the toast; onMessageError is not called, so callers hear
            // nothing about network failures.
            ToastUtils.showMsg(mContext, mNetError);
        }

    }


    /**
     * @param data 当获得json，解析完毕时执行
     */
    public abstract void complete(T data);

    /**
     * @param code 服务端返回错误时执行
     */
    public abstract void onMessageError(int code, String message);


}

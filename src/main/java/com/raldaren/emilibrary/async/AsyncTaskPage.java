/*
 * Runs one request without any dialog: doInBackground calls getJson with the constructor's
 * parameters, and onPostExecute unboxes the result into complete on status 0 or toasts and calls
 * onMessageError otherwise.
 */
package com.raldaren.emilibrary.async;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * 网络操作异步类
 */
public abstract class AsyncTaskPage<T> extends AsyncTask<Object, Void, String> {


    /**
     * 网络 数据
     */
    private WebInterfaceBase<T> mInterface;
    private Object[] mObj;
    private Context mContext;
    /**
     * Only the network error text is kept, and there is no setter for it, so it stays at its
     * default.
     */
    private String mNetError = "网络异常";

    public AsyncTaskPage(WebInterfaceBase<T> wI, Object[] obj, Context context) {
        mInterface = wI;
        mObj = obj;
        mContext = context;
    }


    @Override
    protected String doInBackground(Object... objects) {
        return mInterface.getJson(mObj);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        if (s != null) {
            if (OperationJson.isReturnSuccess(s) == 0) {
                complete(mInterface.unboxJson(s));
            } else {
                String errorInfo = OperationJson.returnMessage(s, FailInfo.getInstance().getFailInfo());

                if (!TextUtils.isEmpty(errorInfo)) {
                    ToastUtils.showMsg(mContext, errorInfo);
                }

                // Non-zero statuses are passed through unchanged, with the message read via
                // FailInfo's field name.
                onMessageError(OperationJson.isReturnSuccess(s), errorInfo);
            }
        } else {
            ToastUtils.showMsg(mContext, mNetError);

            // Code -1 marks a null response, one that produced no JSON at all.
            onMessageError(-1, "网络异常");

        }

    }

    /**
     * @param data 当获得json，解析完毕时执行
     */
    public abstract void complete(T data);

    /**
     * @param code 请求失败或返回错误时执行
     */
    public abstract void onMessageError(int code, String message);


}

/*
 * Handles a response the way AsyncTaskNet does, with a CustomDialog shown only for a live
 * Activity, but with two different status rules. Success is a status of 1 rather than 0, and
 * status 500105 goes to onMessageError plus a broadcast instead of a toast.
 */
package com.raldaren.emilibrary.async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.widget.CustomDialog;

/**
 * 网络操作异步类
 */
public abstract class AsyncTaskStreamNet<T> extends AsyncTask<Object, Void, String> {

    /**
     * 网络 数据
     */
    private WebInterfaceBase<T> mInterface;
    private Object[] mObj;
    private Context mContext;
    private CustomDialog mProgressDialog;
    private String mMessage = "加载中...";
    private String mNetError = "网络异常";

    public AsyncTaskStreamNet(WebInterfaceBase<T> wI, Object[] obj, Context context) {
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
        // Without a live Activity mProgressDialog stays null, hence the null check before cancel.
        if(mContext !=null && mContext instanceof Activity  && !((Activity) mContext).isDestroyed()){
            mProgressDialog =new CustomDialog(mContext);
            mProgressDialog.show(mMessage);
        }

    }


    @Override
    protected String doInBackground(Object... objects) {
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }

        if (s != null) {
            if (OperationJson.isReturnSuccess(s) ==1) {
                complete(mInterface.unboxJson(s));
            } else if(500105 ==OperationJson.isReturnSuccess(s)) {
                onMessageError(500105, "SESSION过期");
                Intent intent=new Intent(mContext.getPackageName()+".session");
                // Receivers registered for that action learn of the expired session; the task
                // itself does nothing more.
                mContext.sendBroadcast(intent);


            }else{
                String errorInfo = OperationJson.returnMessage(s, FailInfo.getInstance().getFailInfo());

                if (!TextUtils.isEmpty(errorInfo)) {
                    ToastUtils.showMsg(mContext, errorInfo);
                }

                // Every other status, including 0, takes this path with the message read via
                // FailInfo.
                onMessageError(OperationJson.isReturnSuccess(s), errorInfo);
            }
        } else {
            ToastUtils.showMsg(mContext, mNetError);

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
